/*
 * Counts down the open barrel on the broadcasting screen, once per interval. Each tick shows the
 * time left. When time runs out it hides that text and clears the opened and sending flags, so a
 * later status update can start a new countdown.
 */
package com.landeza.activity;

import android.os.CountDownTimer;
import android.view.View;

import app.common.NetworkUtil;

class BarrelCountDownTimer extends CountDownTimer {

    final BarrelStatusUpdater updater;

    BarrelCountDownTimer(BarrelStatusUpdater updater, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.updater = updater;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only the first five characters of the formatted remaining time are shown.
        String countDownTime = NetworkUtil.formatDuration(millisUntilFinished).substring(0, 5);
        updater.listener.activity.wineTimeText.setText(countDownTime);
        updater.listener.activity.wineTimeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        updater.listener.activity.wineTimeText.setVisibility(View.GONE);
        // Clearing both flags here lets the updater's start condition pass again on the next
        // status load.
        updater.listener.activity.barrelOpened = false;
        updater.listener.activity.hongbaoSending = false;
    }
}
