package com.tortabex;

import app.gift.GiftMessage;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVLandPortraitInteractionProxy$54$1 implements ToastUtil.LoginWindowCallback {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy$54 outer;

	ZYTVLandPortraitInteractionProxy$54$1(ZYTVLandPortraitInteractionProxy$54 outer) {
		this.outer = outer;
	}

	@Override
	public void onPositiveButtonClick() {
		// Port play mode switches channel inside the current owner. Any other mode enters the room
		// through the navigator and finishes the owner.
		if (StringUtil.isEqual("port", outer.giftTrack.getScreenMode())) {
			outer.proxy.mOwner.changeChannelInternal(outer.giftTrack.getCid());
		} else {
			PlayerLauncher.getInstance().playChannel(outer.proxy.mOwner, outer.giftTrack.getCid(), "from_portrait_player");
			outer.proxy.mOwner.finish();
		}

		// Queued gift tracks are dropped only when a track is showing and an animator exists.
		if ((outer.proxy.isGiftTrackShowing) && (outer.proxy.giftTrackAnimator != null)) {
			outer.proxy.giftTrackAnimator.cancel();
			synchronized (outer.proxy.trackList) {
				outer.proxy.trackList = new ArrayList<GiftMessage>();
			}
		}
		outer.proxy.cleanChatList();
		
	}

	@Override
	public void onNegativeButtonClick() {
		
	}


}
