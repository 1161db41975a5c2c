package com.landeza.activity;

import android.content.DialogInterface;

import app.common.PrefsHelper;

/**
 * Once the tip dialog is closed it is not shown again.
 */
class TipDismissListener implements DialogInterface.OnDismissListener {

	final YingchaoActivity activity;

	TipDismissListener(YingchaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		PrefsHelper.putBoolean(activity, "zytv_user_data", "yingchao_tip", false);
	}
}
