/*
 * Posted to the UI thread by RefreshTimerTask to end the pull-to-refresh animation. The null check
 * skips this step when the list view is absent.
 */
package com.landeza.activity;

class ExpiredPropsRefreshRunnable implements Runnable {
	final ExpiredPropsView.RefreshTimerTask owner;
	ExpiredPropsRefreshRunnable(ExpiredPropsView.RefreshTimerTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		if(owner.propsView.listView != null) owner.propsView.listView.onRefreshComplete();
	}
}
