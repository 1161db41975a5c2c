/*
 * Counts down a mission's remaining time and writes it, formatted by NetworkUtil.formatDuration,
 * into the activity's mission time text on each tick. When it finishes, it hides the mission bar
 * and clears barrelOpened and flagV, so that a later mission update can start a new countdown.
 */
package com.landeza.activity;

import android.os.CountDownTimer;
import android.view.View;

import app.common.NetworkUtil;

class MissionCountdownTimer extends CountDownTimer {
	
	final MissionUpdateRunnable updateTask;

	MissionCountdownTimer(MissionUpdateRunnable updateTask, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.updateTask = updateTask;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		String mText = NetworkUtil.formatDuration(millisUntilFinished);
		updateTask.listener.activity.missionTimeText.setText(mText);
	}

	@Override
	public void onFinish() {
		updateTask.listener.activity.missionStatusBar.setVisibility(View.GONE);
		updateTask.listener.activity.barrelOpened = false;
		updateTask.listener.activity.flagV = false;
	}
}
