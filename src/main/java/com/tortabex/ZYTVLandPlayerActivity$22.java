package com.tortabex;

import android.view.View;

import gift.GiftTrack;

import util.RoomNavigator;
import util.StringUtils;
import util.ToastUtils;

import java.util.ArrayList;

// 礼物条目点击切换频道
class ZYTVLandPlayerActivity$22 implements View.OnClickListener {

   	final ZYTVLandPlayerActivity activity;
	final GiftTrack val$giftTrack;

	ZYTVLandPlayerActivity$22(ZYTVLandPlayerActivity activity2,
			GiftTrack val$giftTrack2) 
	{
		activity = activity2;
		val$giftTrack = val$giftTrack2;
	}

	@Override
	public void onClick(View v) 
	{
		// currentChannel must be non-null here, because it is read without a check.
		if(StringUtils.isEqual(activity.currentChannel.getChannelId(), val$giftTrack.getChannelId()))
		{
			ToastUtils.showToast(activity, "你正在此房间中.");
			return;
		}
		
		ToastUtils.showConfirmDialog(activity, activity.l_Title, "确定要切换频道么？", "取消", "确定",new ToastUtils.ConfirmDialogCallback()
		{
			
			@Override
			public void onPositiveButtonClick() 
			{
				// Any orientation other than "port" switches channel inside this activity, forcing
				// portrait first if the screen is landscape.
				if(!StringUtils.isEqual("port", val$giftTrack.getOrientation()))
				{
					if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE)
					{
						activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
					}
					
					activity.changeChannelInternal(val$giftTrack.getChannelId());
				}
				else
				{
					// A "port" track opens the room through the navigator and closes this player.
					RoomNavigator.getInstance().enterRoom(activity, val$giftTrack.getChannelId(), "from_portrait_player");
					activity.finish();
				}
				
				// Drops queued gift tracks from the old channel, on both branches.
				if (activity.isGiftTrackShowing && activity.trackAnimator != null) 
				{
					activity.trackAnimator.clear();
					synchronized (activity.trackList) {
						activity.trackList = new ArrayList<GiftTrack>();
					}
				}
			}

			@Override
			public void onNegativeButtonClick() {}
		});
	}

}
