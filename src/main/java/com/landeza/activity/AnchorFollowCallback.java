/*
 * Receives the result of a follow request started from the all-anchors list. On success it shows a
 * confirmation toast, adds the anchor to the activity's followed collection and redraws the
 * adapter. On failure it shows the server message.
 */
package com.landeza.activity;

import app.common.ToastUtil;
import app.follow.FollowManager;
import app.model.Channel;

class AnchorFollowCallback implements FollowManager.FollowCallback {

        final ZYTVAllAnchorsActivity.ItemClickListener listener;

        final Channel anchor;

    AnchorFollowCallback(ZYTVAllAnchorsActivity.ItemClickListener cl, Channel anchor) {
        listener = cl;
        this.anchor = anchor;
    }
        
         
			@Override
			public void onResponse(boolean success, String message) {
				if (success) {
					ToastUtil.showToast(listener.outer.getApplicationContext(), "关注成功");
					// The list is only redrawn after the local collection changes, so row follow
					// states stay in step with the server reply.
					listener.outer.followedAnchors.add(anchor);
					listener.outer.adapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(listener.outer.getApplicationContext(), message);
				}
			}
}
