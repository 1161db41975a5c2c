/*
 * Redraws the broadcast duration on each chronometer tick. The value is time elapsed since the
 * activity's own startTime, not the chronometer's base.
 */
package com.landeza.activity;

import android.widget.Chronometer;

import app.common.NetworkUtil;

class BroadcastTimerTickListener implements Chronometer.OnChronometerTickListener {

    final PortraitBroadcastingActivity activity;

    BroadcastTimerTickListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Wall-clock time is used, so a change to the device clock shifts the value shown.
        final String broadcastingTime = NetworkUtil.formatDuration(System.currentTimeMillis() - activity.startTime);

        activity.networkTimeChronometer.setText(broadcastingTime);
    }
}
