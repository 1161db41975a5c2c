package com.landeza.activity;

class RefreshRunnable2 implements Runnable {
	final ExpiredPropsView.RefreshTimerTask owner;
	RefreshRunnable2(ExpiredPropsView.RefreshTimerTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		// Runs on the UI thread. Does nothing if listView is null.
		if(owner.propsView.listView != null) owner.propsView.listView.onRefreshComplete();
	}
}
