/*
 * Runs on the UI thread for PayRecordView.PayRecordRefreshTimerTask. It ends the list's refreshing
 * state if the list view is present.
 */
package com.landeza.activity;

class PayRecordRefreshRunnable implements Runnable {
	
	final PayRecordView.PayRecordRefreshTimerTask task;
		
		
	PayRecordRefreshRunnable(
			PayRecordView.PayRecordRefreshTimerTask task) {
			this.task = task;
		}
	
		@Override
		public void run() {
			if (task.outer.listView != null) {
				task.outer.listView.onRefreshComplete();
			}
		}
	
}
