package com.tortabex;

import android.view.View;

import gift.GiftTrack;

import util.RoomNavigator;
import util.StringUtils;
import util.ToastUtils;

import java.util.ArrayList;

// 礼物条目点击事件
class ZYTVLandPlayerActivity$23 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;
	final GiftTrack val$giftTrack;

	ZYTVLandPlayerActivity$23(ZYTVLandPlayerActivity activity2,
			GiftTrack val$giftTrack2) 
	{
		activity = activity2;
		val$giftTrack = val$giftTrack2;
	}
	
	@Override
	public void onClick(View v) 
	{
		ToastUtils.showConfirmDialog(activity, activity.l_Title, "确定要切换频道么？", "取消", "确定",new ToastUtils.ConfirmDialogCallback()
		{
			
			@Override
			public void onPositiveButtonClick() 
			{
				// Tracks not marked "port" stay in this activity. Portrait is requested first when
				// the screen is landscape.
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
					// A "port" track opens the room elsewhere and finishes this activity.
					RoomNavigator.getInstance().enterRoom(activity, val$giftTrack.getChannelId(), "from_portrait_player");
					activity.finish();
				}
				
				// Clears pending track animations and swaps in a new empty list.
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
