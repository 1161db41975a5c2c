/*
 * Handles the buttons of the withdraw dialog opened by WithdrawTask. The negative button copies a
 * fixed QQ number to the clipboard and confirms with a toast; the positive button does nothing.
 */
package com.landeza.activity;

import android.content.ClipboardManager;
import android.content.Context;

import app.common.ToastUtil;
import app.common.ToastUtil.LoginWindowCallback;

class WithdrawCopyQqCallback implements LoginWindowCallback {

	final WithdrawView.WithdrawTask owner;
	
	WithdrawCopyQqCallback(WithdrawView.WithdrawTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPositiveButtonClick() {
	}

	@Override
	public void onNegativeButtonClick() {
		ClipboardManager cm = (ClipboardManager) owner.outer.activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText("123456789");
		ToastUtil.showToast(owner.outer.activity, "QQ号码已复制到剪切板");
	}
}
