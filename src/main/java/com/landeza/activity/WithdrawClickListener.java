/*
 * Guards the withdraw button. Each tap passes a chain of checks and starts a WithdrawTask only
 * when all of them pass; otherwise it shows a toast or sends the user to log in, bind a phone or
 * bind WeChat.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class WithdrawClickListener implements OnClickListener {

	final WithdrawView owner;
	
	WithdrawClickListener(WithdrawView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Checks run in this order: a fast repeat tap, then network, login, a pending account
		// refresh, WeChat binding, phone binding, and finally the amount.
		if (NetworkUtil.isFastClick()) {
			return;
		}
		if (!NetworkUtil.isNetworkConnected(owner.activity)) {

			ToastUtil.showToast(owner.activity, "网络连接异常,请检查网络状态");
			return;
		}
		if (AccountManager.getInstance().isLoggedIn()) {

			if (AccountManager.getInstance().isFetchingAccountInfo()) {
				ToastUtil.showToast(owner.activity, "正在更新账户信息,请稍后再试.");
				return;
			}

			if (AccountManager.getInstance().hasWxOpenId()) {
				if (AccountManager.getInstance().hasPhone()) {
					String amount = owner.withdrawEdit.getText().toString();
					try {
						// Empty or non-numeric input throws here and reaches the catch's toast.
						// The bounds check is inclusive: with minValue 1 and maxValue 200, inputs
						// of 0 or 201 are refused while 1 and 200 pass.
						int intValue = Integer.parseInt(amount);
						if (intValue < owner.minValue || intValue > owner.maxValue) {
							ToastUtil.showToast(owner.activity, "提现金额必须在" + owner.minValue + "至"
									+ owner.maxValue + "元之间");
						} else {
							// A withdrawal already in flight blocks a second one until
							// WithdrawTask clears withdrawing.
							if (owner.withdrawing) {
								ToastUtil.showToast(owner.activity, "正在提现,请稍后再试.");
							} else {
								owner.new WithdrawTask(intValue).execute();
							}
						}
					} catch (Exception e) {
						ToastUtil.showToast(owner.activity, "请输入正确的提现金额");
					}
				} else {
					ToastUtil.showToast(owner.activity, "为了更好的为您服务,提现请绑定手机.");
					Intent intent = new Intent(owner.activity,
							UserBindPhoneActivity.class);
					owner.activity.startActivity(intent);
				}
			} else {
				ToastUtil.showConfirmDialog(owner.activity, "提示", "提现需要绑定微信哦！",
						"取消", "绑定", false,
						new WeChatBindCallback(this));
			}
		} else {
			Intent intent = new Intent(owner.activity, ZYTVLoginActivity.class);
			owner.activity.startActivity(intent);
		}

	}
}
