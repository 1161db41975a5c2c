/*
 * Shows the splash layout, turns debug mode on and calls ZYTVService.requestUpdate. On first
 * launch, when user_first_launch is true or absent, it goes straight to
 * FirstLaunchNavigateActivity. Otherwise a Timer runs SplashTimerTask after SPLASH_DELAY_MS (3000
 * ms), and that task posts WelcomeToMainRunnable to the UI thread.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.Bundle;

import app.report.DebugConfig;
import app.common.PrefsHelper;
import com.landeza.R;
import com.landeza.service.ZYTVService;

import java.util.Timer;
import java.util.TimerTask;

public class ZYTVWelcomeActivity extends ZYTVBaseActivity {

	private static final int SPLASH_DELAY_MS = 3000;
	private Timer timer;
	private SplashTimerTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DebugConfig.setDebugMode(true);

		setContentView(R.layout.layout_welcome_activity);

		ZYTVService.requestUpdate(this, false);

		// check first launch
		boolean isFirstLauch = PrefsHelper.getBoolean(
				getApplicationContext(), "user_info", "user_first_launch", true);
		if (isFirstLauch) {
			startActivity(new Intent(this, FirstLaunchNavigateActivity.class));
			finish();
		} else {
			
			if(task != null){
				task.cancel();
				task = null;
			}
			if(timer != null){
				timer.cancel();
				timer.purge();
				timer = null;
			}
			timer = new Timer();
			task = new SplashTimerTask();
			timer.schedule(task, SPLASH_DELAY_MS);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels a splash task that is still waiting, so it does not run after the activity is
		// destroyed.
		if(task != null){
			task.cancel();
			task = null;
		}
		if(timer != null){
			timer.cancel();
			timer.purge();
			timer = null;
		}
		super.onDestroy();
	}

	class SplashTimerTask extends TimerTask {
		final ZYTVWelcomeActivity activity = ZYTVWelcomeActivity.this;

		@Override
		public void run() {
			runOnUiThread(new WelcomeToMainRunnable(this));
		}
	}
}
