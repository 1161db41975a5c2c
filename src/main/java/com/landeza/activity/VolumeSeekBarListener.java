/*
 * Maps seek bar progress to a zoom level in steps of 0.1. It calls setZoom only when the level
 * actually changes.
 */
package com.landeza.activity;

import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PortraitBroadcastingActivity activity;

    VolumeSeekBarListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The integer division comes first, so 57 becomes 5 and then 0.5, and 50 to 59 all give
        // the same level.
        float level = Math.round(progress / 10) / 10F;
        // Comparing with the stored level skips repeated setZoom calls while the bar moves within
        // one step.
        if (level != activity.zoomLevel) {
            activity.setZoom(level);
            activity.zoomLevel = level;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
