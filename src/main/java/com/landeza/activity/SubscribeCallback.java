/*
 * Receives the reply to a follow request from the anchor homepage. On success it sets the button
 * label to the unfollow text, and it shows the server message in every case.
 */
package com.landeza.activity;

import app.common.ToastUtil;
import app.follow.FollowManager;

class SubscribeCallback implements FollowManager.FollowCallback {
                        final AnchorFollowClickListener clickHandler;

    SubscribeCallback(AnchorFollowClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
                        
					@Override
					public void onResponse(boolean success, String msg) {
						if (success) {
						clickHandler.activity.followButton.setText("取消关注");}
						// Runs on success and on failure alike.
						ToastUtil.showToast(clickHandler.activity.getApplicationContext(), msg);
					}
                
}
