package com.landeza.activity;

import app.common.ToastUtil;

/**
 * "跳过" closes the tip dialog; "取消" keeps it open.
 */
class TipConfirmCallback implements ToastUtil.ConfirmDialogCallback {

	final YingchaoActivity activity;

	TipConfirmCallback(YingchaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositive() {
	}

	@Override
	public void onNegative() {
		if (activity.tipDialog != null) {
			activity.tipDialog.dismiss();
		}
	}
}
