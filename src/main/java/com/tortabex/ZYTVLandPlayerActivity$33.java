/*
 * Opens the landscape gift window for the current channel with its cid, channelId and the chat
 * list. While that window shows, the danmaku landscape show mode is switched off, and it is
 * switched back on when the window hides.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftWindow;

import app.common.NetworkUtil;
import app.common.ToastUtil;

// 打开礼物窗口
class ZYTVLandPlayerActivity$33 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$33(ZYTVLandPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Runs before the fast-click guard, so the overlay is cleared even for a dropped tap.
		activity.ToNoneOverlay(true);
		
		if(!NetworkUtil.isFastClick())
		{
			if(activity.currentChannel == null){
				ToastUtil.showToast(activity, "节目信息获取中，请稍后再试。");
			}else
			{
				GiftWindow.getInstance().showLandscapeWindow(activity, activity.l_Title, activity.currentChannel.getCid(), activity.channelId, activity.chatDistrictViewProxy.getChatContentList(), new GiftWindow.ShowStateListener() {

					@Override
					public void onShowStateChanged(boolean show) 
					{
						activity.switchDanmakuLandscapeShowMode(!show);
					}
				});
			}
		}
	}
}
