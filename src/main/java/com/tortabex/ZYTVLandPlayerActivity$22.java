/*
 * Handles a tap on a gift-track entry by offering to move to that entry's channel. If the entry's
 * cid equals the current channel's cid, it only shows a toast. Otherwise a confirm dialog opens.
 * Its positive button either switches channel inside this activity or, for entries whose screen
 * mode is "port", launches the player for that channel and closes this activity. It then stops the
 * gift-track animation and empties its queue.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

// 礼物条目点击切换频道
class ZYTVLandPlayerActivity$22 implements View.OnClickListener {

   	final ZYTVLandPlayerActivity activity;
	final GiftMessage giftTrack;

	ZYTVLandPlayerActivity$22(ZYTVLandPlayerActivity activity2,
			GiftMessage giftTrack2) 
	{
		activity = activity2;
		giftTrack = giftTrack2;
	}

	@Override
	public void onClick(View v) 
	{
		if(StringUtil.isEqual(activity.currentChannel.getCid(), giftTrack.getCid()))
		{
			ToastUtil.showToast(activity, "你正在此房间中.");
			return;
		}
		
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
					// finish() does not end this method, so the track cleanup below runs after
					// either branch.
					activity.finish();
				}
				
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
