/*
 * Runs on the UI thread once a login attempt reports back, showing the message and closing the
 * entry activity. Only when login succeeded does it also send a broadcast with a fixed action, so
 * other components can react.
 */
package com.landeza.wxapi;

import android.content.Intent;

import app.common.ToastUtil;

class LoginBroadcastTask implements Runnable {
	
	final LoginResultCallback owner;
	final String message;
	final boolean loginSucceeded;
	
	LoginBroadcastTask(LoginResultCallback loginResultCallback, String message, boolean loginSucceeded) {
		owner = loginResultCallback;
		this.message = message;
		this.loginSucceeded = loginSucceeded;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.owner.activity.getApplicationContext(), this.message);
		owner.owner.activity.finish();
		if (loginSucceeded) {
			Intent intent = new Intent();
			intent.setAction("action_zytv_wx_login_succeed");
			owner.owner.activity.sendBroadcast(intent);
		}
	}
}
