/*
 * Moves a delayed refresh onto the UI thread so that the connecting dialog can be dismissed there.
 */
package com.landeza.activity;

class DelayedRefreshRunnable implements Runnable {

    final PortraitBroadcastingActivity activity;

    DelayedRefreshRunnable(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DelayedRefreshTask(this));
    }
}
