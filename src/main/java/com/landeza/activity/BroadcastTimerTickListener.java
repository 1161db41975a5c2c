package com.landeza.activity;

import android.widget.Chronometer;

import com.landeza.activity.DeviceUtil;

class BroadcastTimerTickListener implements Chronometer.OnChronometerTickListener {

    final PortraitBroadcastingActivity activity;

    BroadcastTimerTickListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed time comes from startTime on every tick, and it overwrites the chronometer's own
        // text.
        final String broadcastingTime = DeviceUtil.formatDuration(System.currentTimeMillis() - activity.startTime);

        activity.networkTimeChronometer.setText(broadcastingTime);
    }
}
