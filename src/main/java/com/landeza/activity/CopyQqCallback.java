package com.landeza.activity;

import android.content.ClipboardManager;
import android.content.Context;

import com.landeza.activity.DialogUtil;
import com.landeza.activity.DialogUtil.DialogConfirmListener;

/**
 * Only the negative button acts: it copies the support QQ number to the clipboard and confirms
 * with a toast.
 */
class CopyQqCallback implements DialogConfirmListener {

	final WithdrawView.WithdrawTask owner;
	
	CopyQqCallback(WithdrawView.WithdrawTask owner) {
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
		DialogUtil.showToast(owner.outer.activity, "QQ号码已复制到剪切板");
	}
}
