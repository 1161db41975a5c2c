/*
 * Handler for the send-code button. It starts an SmsCodeTask with the phone number and picture
 * code only when canSendCode is true.
 */
package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;
import app.common.StringUtil;

class RegisterVerifyClick implements View.OnClickListener {
	final ZYTVRegisterActivity activity;
	RegisterVerifyClick(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if( activity.canSendCode == true) {
			String phone = activity.phoneInput.getText().toString().trim();
			String code = activity.picCodeInput.getText().toString().trim();		
			// Both fields are trimmed first. An empty phone or an empty picture code stops with a
			// toast.
			if (!StringUtil.isNotEmpty(phone)) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号码");
				return;
			}
			if (!StringUtil.isNotEmpty(code)) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输图片验证码");
				return;
			}
			// With no connection, no task is created and a network toast is shown instead.
			if(NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
				activity.new SmsCodeTask(phone,code).execute();
			} else {
				ToastUtil.showToast(activity.getApplicationContext(), "网络连接断开,请检查您的网络..");
			}
		} else {
			// Reached while canSendCode is false. The user is asked to wait before requesting
			// another code.
			ToastUtil.showToast(activity.getApplicationContext(), "请稍后再发送验证码");
		}
		
	}
}
