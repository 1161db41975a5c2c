/*
 * Click handler that asks the activity to send a hongbao. It first checks NetworkUtil.isFastClick,
 * so clicks that NetworkUtil reports as too rapid are dropped.
 */
package com.landeza.activity;

import android.view.View;
import app.common.NetworkUtil;

class LoginCheckClickListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	LoginCheckClickListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	/**
	 * sendHongbao is called only when NetworkUtil.isFastClick() returns false.
	 */
	public void onClick(View view) {
		if (!NetworkUtil.isFastClick()) {
			activity.sendHongbao();
		}
	}
}
