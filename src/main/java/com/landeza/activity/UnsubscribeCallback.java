package com.landeza.activity;

/**
 * Handles the unfollow reply on the anchor homepage.
 */
class UnsubscribeCallback implements FollowHelper.FollowManager.UnfollowCallback {
                        final AnchorFollowClickListener clickHandler;

    UnsubscribeCallback(AnchorFollowClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
                        
					@Override
					public void onResponse(boolean success, String msg) {
						// The label resets to "关注" whether or not the request succeeded, and the
						// message is always shown.
						clickHandler.activity.followButton.setText("关注");
						AppHelper.DialogUtil.showToast(clickHandler.activity.getApplicationContext(), msg);
					}
                
}
