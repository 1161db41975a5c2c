/*
 * On each chronometer tick, formats the milliseconds elapsed since the activity's startTime with
 * NetworkUtil.formatDuration and sets that string as durationChronometer's text, in place of the
 * chronometer's own display.
 */
package com.landeza.activity;

import android.widget.Chronometer;

import app.common.NetworkUtil;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
	
	final LandscapeBroadcastingActivity activity;

	ChronometerTickListener(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		long duration = System.currentTimeMillis() - activity.startTime;
		String durationStr = NetworkUtil.formatDuration(duration);
		activity.durationChronometer.setText(durationStr);
	}
}
