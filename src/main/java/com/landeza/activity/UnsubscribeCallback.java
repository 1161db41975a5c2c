/*
 * Receives the reply to an unfollow request from the anchor homepage. It sets the button label to
 * the follow text and shows the server message on every response, success or failure.
 */
package com.landeza.activity;

import app.common.ToastUtil;
import app.follow.FollowManager;

class UnsubscribeCallback implements FollowManager.UnfollowCallback {
                        final AnchorFollowClickListener clickHandler;

    UnsubscribeCallback(AnchorFollowClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
                        
					@Override
					public void onResponse(boolean success, String msg) {
						clickHandler.activity.followButton.setText("关注");
						ToastUtil.showToast(clickHandler.activity.getApplicationContext(), msg);
					}
                
}
