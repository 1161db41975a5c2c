/*
 * Receives the outcome of AccountManager.register. It posts that outcome to the UI thread as a
 * RegisterResultRunnable, because that runnable shows a toast and may finish the activity.
 */
package com.landeza.activity;

import app.common.AccountManager;

class RegisterCallback implements AccountManager.RegisterCallback {
	final RegisterSubmitClick owner;
	RegisterCallback(RegisterSubmitClick owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(boolean state,String data) {
		owner.activity.runOnUiThread(new RegisterResultRunnable(this,data,state));
	}
}
