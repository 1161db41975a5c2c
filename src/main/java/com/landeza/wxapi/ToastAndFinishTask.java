/*
 * Shows the bind result on the UI thread. LoginCallback passes its success flag as clearSession,
 * so account info is fetched again only after a successful bind. The activity is closed last in
 * every case.
 */
package com.landeza.wxapi;

import app.common.AccountManager;
import app.common.ToastUtil;

class ToastAndFinishTask implements Runnable {
	
	final LoginCallback owner;
	final String message;
	final boolean clearSession;

	ToastAndFinishTask(LoginCallback loginCallback, String message, boolean clearSession) {
		owner = loginCallback;
		this.message = message;
		this.clearSession = clearSession;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.owner.activity.getApplicationContext(), this.message);
		if (this.clearSession) {
			AccountManager.getInstance().fetchAccountInfo();
		}
		owner.owner.activity.finish();
	}
}
