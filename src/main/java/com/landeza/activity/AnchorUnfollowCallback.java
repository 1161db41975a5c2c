/*
 * Receives the result of an unfollow request started from the all-anchors list. On success it
 * shows a confirmation toast, removes the anchor from the activity's followed collection and
 * redraws the adapter. On failure it only shows the server message.
 */
package com.landeza.activity;

import app.common.ToastUtil;
import app.follow.FollowManager;
import app.model.Channel;

class AnchorUnfollowCallback implements FollowManager.UnfollowCallback {

        final ZYTVAllAnchorsActivity.ItemClickListener listener;

        final Channel anchor;

    AnchorUnfollowCallback(ZYTVAllAnchorsActivity.ItemClickListener cl, Channel anchor) {
        listener = cl;
        this.anchor = anchor;
    }
        
         
			@Override
			public void onResponse(boolean success, String message) {
				if (success) {
					ToastUtil.showToast(listener.outer.getApplicationContext(), "取消关注成功");
					listener.outer.followedAnchors.remove(anchor);
					listener.outer.adapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(listener.outer.getApplicationContext(), message);
				}
			}
}
