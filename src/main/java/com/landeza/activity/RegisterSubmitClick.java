/*
 * Submit handler for the register form. It reads and trims the phone, password, nickname and SMS
 * code fields.
 */
package com.landeza.activity;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.StringUtil;

class RegisterSubmitClick implements View.OnClickListener {
	final ZYTVRegisterActivity activity;
	RegisterSubmitClick(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		final String phoneNum = activity.phoneInput.getText().toString().trim();
		String password = activity.passwordInput.getText().toString().trim();
		String nickName = activity.nickNameInput.getText().toString().trim();
		String phoneCode = activity.smsCodeInput.getText().toString().trim();

		// Checks run in this order: phone, SMS code, password, then nickname. The first empty
		// field shows a toast and returns before any request is made.
		if (StringUtil.isEmpty(phoneNum)) {
			ToastUtil.showToast(activity.getApplicationContext(), "手机号码不能为空");
			return;
		}
		if (StringUtil.isEmpty(phoneCode)) {
			ToastUtil.showToast(activity.getApplicationContext(), "短信验证码不能为空");
			return;
		}
		if (StringUtil.isEmpty(password)) {
			ToastUtil.showToast(activity.getApplicationContext(), "密码不能为空");
			return;
		}
		if (StringUtil.isEmpty(nickName)) {
			ToastUtil.showToast(activity.getApplicationContext(), "昵称不能为空");
			return;
		}
		// Also passes the activity's countryCode, validateCode and sessionId. These are read at
		// click time, so they must already be set by then. The result arrives through
		// RegisterCallback.
		AccountManager.getInstance().register(nickName, password, phoneNum, activity.countryCode, phoneCode,
				activity.validateCode, activity.sessionId, new RegisterCallback(this));
		
	}

}
