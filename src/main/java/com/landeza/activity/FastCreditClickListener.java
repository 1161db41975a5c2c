package com.landeza.activity;

import android.view.View;

import app.common.ToastUtil;

/**
 * Opens the Zhima certify page in Alipay; without Alipay the user is asked to install it.
 */
class FastCreditClickListener implements View.OnClickListener {

	final SesameCreditResultActivity activity;

	FastCreditClickListener(SesameCreditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isAlipayInstalled()) {
			activity.openAlipay(activity.url);
		} else {
			ToastUtil.showToast(activity, "请先安装支付宝客户端");
		}
	}
}
