/*
 * Runs when the splash timer fires. It opens the main activity and finishes the welcome screen, so
 * pressing back does not return to the welcome screen.
 */
package com.landeza.activity;

import android.content.Intent;

class WelcomeToMainRunnable implements Runnable {
	final ZYTVWelcomeActivity.SplashTimerTask owner;
	WelcomeToMainRunnable(ZYTVWelcomeActivity.SplashTimerTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.activity.startActivity(new Intent(owner.activity, ZYTVMainActivity.class));
		owner.activity.finish();
	}

}
