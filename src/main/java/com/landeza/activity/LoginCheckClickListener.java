package com.landeza.activity;

import android.view.View;

class LoginCheckClickListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	LoginCheckClickListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	/**
	 * sendHongbao is called only when DeviceUtil.isReady() returns false.
	 */
	public void onClick(View view) {
		if (!AppHelper.DeviceUtil.isReady()) {
			activity.sendHongbao();
		}
	}
}
