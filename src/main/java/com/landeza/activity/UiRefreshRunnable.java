/*
 * Moves a UI refresh onto the UI thread, where PortraitRefreshUiRunnable carries it out.
 */
package com.landeza.activity;

class UiRefreshRunnable implements Runnable {

    final PortraitBroadcastingActivity activity;

    UiRefreshRunnable(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PortraitRefreshUiRunnable(this));
    }
}
