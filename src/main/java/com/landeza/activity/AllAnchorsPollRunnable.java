/*
 * Ends the pull-to-refresh animation on the all-anchors list, reached through the poll task's
 * outer activity, and does nothing while that list view is null.
 */
package com.landeza.activity;

class AllAnchorsPollRunnable implements Runnable {

        final ZYTVAllAnchorsActivity.AnchorRefreshTask pollTask;

    AllAnchorsPollRunnable(ZYTVAllAnchorsActivity.AnchorRefreshTask pt) {
        pollTask = pt;
    }
        
         
			@Override
			public void run() {
				if (pollTask.outer.pullToRefreshListView != null) {
					pollTask.outer.pullToRefreshListView.onRefreshComplete();
				}
			}
}
