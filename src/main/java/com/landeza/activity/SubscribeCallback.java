package com.landeza.activity;

/**
 * Handles the follow reply on the anchor homepage.
 */
class SubscribeCallback implements FollowHelper.FollowManager.FollowCallback {
                        final AnchorFollowClickListener clickHandler;

    SubscribeCallback(AnchorFollowClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
                        
					@Override
					public void onResponse(boolean success, String msg) {
						// The label changes only on success, but the message is always shown.
						if (success) {
						clickHandler.activity.followButton.setText("取消关注");}
						AppHelper.DialogUtil.showToast(clickHandler.activity.getApplicationContext(), msg);
					}
                
}
