/*
 * Runs on the UI thread once the refresh timeout fires and ends the pull-to-refresh indicator of
 * the record list.
 */
package com.landeza.activity;

class BalanceRefreshRunnable implements Runnable {

	final BalanceRecordView.RefreshTimerTask task;
	
	BalanceRefreshRunnable(BalanceRecordView.RefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.outer.listView != null) {
        	task.outer.listView.onRefreshComplete();
        }
    }
}
