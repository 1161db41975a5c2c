/*
 * Handles the response to turning a subscription on. The returned message is always toasted. Only
 * a valid response switches the button to the "on" background. The view must be an ImageView, or
 * the cast fails.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.ImageView;

import app.follow.FollowManager;

import com.landeza.R;

import app.common.ToastUtil;

class SubscribeOnCallback implements FollowManager.OpenAlertCallback {
	final ChannelBroadcastingActivity.SubscribeClickListener owner;
	final View view;
	SubscribeOnCallback(ChannelBroadcastingActivity.SubscribeClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	@Override
	public void onResponse(boolean valid, String data) {
		ToastUtil.showToast(owner.activity, data);
		if(valid) {
			((ImageView)view).setBackgroundResource(R.drawable.subscribe_btn_on_selector);
		}
	}
}
