/*
 * UI-thread step of MyPackageView.RefreshTimerTask. It ends the list's pull-to-refresh state when
 * the list view exists.
 */
package com.landeza.activity;

class PackageRefreshRunnable implements Runnable {
	
	final MyPackageView.RefreshTimerTask task;
	
	PackageRefreshRunnable(
			MyPackageView.RefreshTimerTask task) {
		this.task = task;
	}
	
	
	@Override
	public void run() {
		if (task.outer.listView != null) {
			task.outer.listView.onRefreshComplete();
		}
	}
	
}
