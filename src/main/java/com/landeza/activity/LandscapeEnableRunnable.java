/*
 * Posted to the UI thread by LandscapeStartRunnable; hides the broadcasting activity's progress
 * indicator.
 */
package com.landeza.activity;

class LandscapeEnableRunnable implements Runnable {
	
	final LandscapeStartRunnable parent;

	LandscapeEnableRunnable(LandscapeStartRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.hideProgress();
	}
}
