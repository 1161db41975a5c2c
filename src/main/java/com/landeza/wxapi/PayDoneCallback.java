/*
 * Runs when the success dialog's button is pressed: closes the pay activity, then asks the account
 * manager for a refresh with a delay of 3000.
 */
package com.landeza.wxapi;

import app.common.AccountManager;
import app.common.ToastUtil;

class PayDoneCallback implements ToastUtil.SingleButtonCallback {
	
	final WXPayEntryActivity activity;

	PayDoneCallback(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick() {
		activity.finish();
		AccountManager.getInstance().scheduleRefresh(3000);
	}
}
