/*
 * On the UI thread, dismisses the broadcasting screen's connecting dialog.
 */
package com.landeza.activity;

class DelayedRefreshTask implements Runnable {

    final DelayedRefreshRunnable owner;

    DelayedRefreshTask(DelayedRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissConnectingDialog();
    }
}
