package com.tortabex;

import gift.GiftTrack;

import util.RoomNavigator;
import util.StringUtils;
import util.ToastUtils;

import java.util.ArrayList;

class ZYTVLandPortraitInteractionProxy$54$1 implements ToastUtils.ConfirmDialogCallback {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy$54 outer;

	ZYTVLandPortraitInteractionProxy$54$1(ZYTVLandPortraitInteractionProxy$54 this$1) {
		this.outer = this$1;
	}

	@Override
	public void onPositiveButtonClick() {
		// Port play mode switches channel inside the current owner. Any other mode enters the room
		// through the navigator and finishes the owner.
		if (StringUtils.isEqual("port", outer.giftTrack.getPlayMode())) {
			outer.proxy.mOwner.changeChannelInternal(outer.giftTrack.getChannel());
		} else {
			RoomNavigator.getInstance().enterRoom(outer.proxy.mOwner, outer.giftTrack.getChannel(), "from_portrait_player");
			outer.proxy.mOwner.finish();
		}

		// Queued gift tracks are dropped only when a track is showing and an animator exists.
		if ((outer.proxy.isGiftTrackShowing) && (outer.proxy.giftTrackAnimator != null)) {
			outer.proxy.giftTrackAnimator.stop();
			synchronized (outer.proxy.trackList) {
				outer.proxy.trackList = new ArrayList<GiftTrack>();
			}
		}
		outer.proxy.cleanChatList();
		
	}

	@Override
	public void onNegativeButtonClick() {
		
	}


}
