package com.landeza.activity;

import android.content.Intent;
import android.view.View;

/**
 * Toggles the follow state of the anchor on the homepage. Users who are not logged in are sent to
 * the login screen.
 */
class AnchorFollowClickListener implements View.OnClickListener {
                        final ZYTVAnchorHomepageActivity activity;

    AnchorFollowClickListener(ZYTVAnchorHomepageActivity activity) {
        this.activity = activity;
    }
                        
			@Override
			public void onClick(View v) {
				// Rapid repeat taps are ignored, so one press sends one request.
				if (AppHelper.DeviceUtil.isFastDoubleClick())
					return;
				if (AppHelper.ApiClient.getInstance().isLoggedIn()) {
					// contains uses equals, so the follow state depends on how Channel defines
					// equality.
					if (FollowHelper.FollowManager.getInstance().getFollowList().contains(activity.anchor)) {
						Statistics.StatHelper.getInstance(activity.getApplicationContext()).onEvent(
							activity.getApplicationContext(), "click_anchor_homepage", "unsubscibe_anchor");
						FollowHelper.FollowManager.getInstance().unfollow(activity.anchor, new UnsubscribeCallback(this));
					} else {
						Statistics.StatHelper.getInstance(activity.getApplicationContext()).onEvent(
							activity.getApplicationContext(), "click_anchor_homepage", "subscibe_anchor");
						FollowHelper.FollowManager.getInstance().follow(activity.anchor, new SubscribeCallback(this));
					}
				} else {
					activity.startActivity(new Intent(activity, ZYTVLoginActivity.class));
				}
			}
}
