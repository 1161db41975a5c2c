package com.landeza.activity;

import android.view.View;

/**
 * "返回" on the result pages closes this screen and the apply-anchor screen behind it.
 */
class ReturnCenterClickListener implements View.OnClickListener {

	final SesameCreditResultActivity activity;

	ReturnCenterClickListener(SesameCreditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ZYTVApplyAnchorActivity.instance != null) {
			ZYTVApplyAnchorActivity.instance.finish();
		}
		activity.finish();
	}
}
