/*
 * Handles taps on an anchor homepage's follow button. A logged-in user toggles the follow state
 * through FollowManager, with a stats event logged for the chosen direction. The reply goes to
 * SubscribeCallback or UnsubscribeCallback, which update the button label. A guest is sent to the
 * login screen instead.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;
import app.common.AccountManager;
import app.common.NetworkUtil;
import app.follow.FollowManager;
import app.stats.StatHelper;

class AnchorFollowClickListener implements View.OnClickListener {
                        final ZYTVAnchorHomepageActivity activity;

    AnchorFollowClickListener(ZYTVAnchorHomepageActivity activity) {
        this.activity = activity;
    }
                        
			@Override
			public void onClick(View v) {
				// Rapid repeated taps are dropped here, before any follow state is read or any
				// request is sent.
				if (NetworkUtil.isFastClick())
					return;
				if (AccountManager.getInstance().isLoggedIn()) {
					// The direction is decided by membership in FollowManager's current list, so
					// an anchor already in it is unfollowed and any other anchor is followed.
					if (FollowManager.getInstance().getFollowList().contains(activity.anchor)) {
						StatHelper.getInstance(activity.getApplicationContext()).onEvent(
							activity.getApplicationContext(), "click_anchor_homepage", "unsubscibe_anchor");
						FollowManager.getInstance().unfollow(activity.anchor, new UnsubscribeCallback(this));
					} else {
						StatHelper.getInstance(activity.getApplicationContext()).onEvent(
							activity.getApplicationContext(), "click_anchor_homepage", "subscibe_anchor");
						FollowManager.getInstance().follow(activity.anchor, new SubscribeCallback(this));
					}
				} else {
					activity.startActivity(new Intent(activity, ZYTVLoginActivity.class));
				}
			}
}
