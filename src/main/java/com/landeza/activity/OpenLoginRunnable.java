/*
 * Runnable that opens the login screen, using the web view activity held by the given JsBridge as
 * the context.
 */
package com.landeza.activity;

import android.content.Intent;

class OpenLoginRunnable implements Runnable {
	final ZYTVWebViewActivity.JsBridge owner;
	OpenLoginRunnable(ZYTVWebViewActivity.JsBridge owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.activity.startActivity(new Intent(owner.activity,ZYTVLoginActivity.class));
	}
}
