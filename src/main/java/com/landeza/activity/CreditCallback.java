package com.landeza.activity;

import com.landeza.CreditService;

import app.common.AccountManager;
import app.common.ToastUtil;

/**
 * Result of the anchor application: on ret 0 the apply status becomes "2" and the manual review
 * page is shown; otherwise the server's message is shown.
 */
class CreditCallback implements CreditService.OrderCallback {

	static final int TYPE_MANUAL = 1;

	final SesameCreditResultActivity activity;
	final int type;

	CreditCallback(SesameCreditResultActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onResult(final int ret, final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ret == 0) {
					AccountManager.getInstance().setApplyStatus("2");
					if (type == TYPE_MANUAL) {
						activity.showManualCredit();
					}
				} else {
					ToastUtil.showToast(activity, msg);
				}
			}
		});
	}
}
