/*
 * Receives the account-binding result and posts a ToastAndFinishTask to the UI thread, passing the
 * success flag as its third argument.
 */
package com.landeza.wxapi;

import app.common.AccountManager;

class LoginCallback implements AccountManager.BindCallback {
	
	final WXEntryActivity.AuthThread owner;

	LoginCallback(WXEntryActivity.AuthThread thread) {
		owner = thread;
	}

	@Override
	public void onResult(boolean result, String msg) {
		owner.activity.runOnUiThread(new ToastAndFinishTask(this, msg, result));
	}
}
