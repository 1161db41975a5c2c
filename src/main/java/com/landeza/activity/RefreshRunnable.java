package com.landeza.activity;

/**
 * Runs on the UI thread when the refresh timer fires and stops the pull-to-refresh animation.
 */
class RefreshRunnable implements Runnable {

	final BalanceRecordView.RefreshTimerTask task;
	
	RefreshRunnable(BalanceRecordView.RefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.outer.listView != null) {
        	task.outer.listView.onRefreshComplete();
        }
    }
}
