/*
 * Runnable that opens the gift task screen, using the web view activity held by the given JsBridge
 * as the context.
 */
package com.landeza.activity;

import android.content.Intent;

class OpenGiftTaskRunnable implements Runnable {
	final ZYTVWebViewActivity.JsBridge owner;
	OpenGiftTaskRunnable(ZYTVWebViewActivity.JsBridge owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.activity.startActivity(new Intent(owner.activity,ZYTVGiftMyTaskActivity.class));
	}

}
