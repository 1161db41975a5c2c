/*
 * Handles a tap on a gift-track entry by asking the user to confirm a channel switch. Unlike the
 * same-channel check elsewhere, it never compares the entry's cid with the current channel, so
 * confirming on the current channel's own entry still runs the switch. The switch path is the
 * same: change channel in place for non-"port" entries, or relaunch the player and finish for
 * "port" ones.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

// 礼物条目点击事件
class ZYTVLandPlayerActivity$23 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;
	final GiftMessage giftTrack;

	ZYTVLandPlayerActivity$23(ZYTVLandPlayerActivity activity2,
			GiftMessage giftTrack2) 
	{
		activity = activity2;
		giftTrack = giftTrack2;
	}
	
	@Override
	public void onClick(View v) 
	{
		ToastUtil.showLoginWindow(activity, activity.l_Title, "确定要切换频道么？", "取消", "确定",new ToastUtil.LoginWindowCallback()
		{
			
			@Override
			public void onPositiveButtonClick() 
			{
				if(!StringUtil.isEqual("port", giftTrack.getScreenMode()))
				{
					if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE)
					{
						activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
					}
					
					activity.changeChannelInternal(giftTrack.getCid());
				}
				else
				{
					PlayerLauncher.getInstance().playChannel(activity, giftTrack.getCid(), "from_portrait_player");
					activity.finish();
				}
				
				// Runs after either branch: cancels the running track animation and swaps
				// trackList for a new empty list, dropping gift messages still queued.
				if (activity.isGiftTrackShowing && activity.trackAnimator != null) 
				{
					activity.trackAnimator.cancel();
					synchronized (activity.trackList) {
						activity.trackList = new ArrayList<GiftMessage>();
					}
				}
			}

			@Override
			public void onNegativeButtonClick() {}
		});
	}

}
