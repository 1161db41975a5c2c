/*
 * Receives the login result and posts a LoginBroadcastTask, carrying the message and success flag,
 * to the activity's UI thread.
 */
package com.landeza.wxapi;

import app.common.AccountManager;

class LoginResultCallback implements AccountManager.ThirdPartyCallback {
	
	final WXEntryActivity.AuthThread owner;

	LoginResultCallback(WXEntryActivity.AuthThread thread) {
		owner = thread;
	}

	@Override
	public void onResult(boolean result, String msg) {
		owner.activity.runOnUiThread(new LoginBroadcastTask(this, msg, result));
	}
}
