/*
 * Confirm-dialog callback from the settings screen. A positive answer copies a fixed number to the
 * system clipboard and shows a toast. A negative answer does nothing.
 */
package com.landeza.activity;

import android.content.ClipboardManager;
import android.content.Context;

import app.common.ToastUtil;

class SettingsCopyQqCallback implements ToastUtil.ConfirmDialogCallback {
	final ZYTVSettingsActivity.SettingsClickListener owner;
	SettingsCopyQqCallback(ZYTVSettingsActivity.SettingsClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onPositive() {
		ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("100000001");
        ToastUtil.showToast(owner.activity, "QQ号码已复制到剪切板");
	}

	@Override
	public void onNegative() {
		
	}
	
}
