/*
 * Handles a pull on the anchor tab. It stamps the pull header with the current time, starts a new
 * background load of the anchor list, and replaces any pending completion timer with a fresh one
 * that ends the refresh state after nine seconds. It reads and writes the tab view's refreshTimer
 * and refreshTask fields, so the listener and the tab view share that timer state.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class BodyBuildingAnchorRefreshListener implements
PullToRefreshBase.OnRefreshListener {
    
    final BodyBuildingAnchorTabView tabView;
    
    BodyBuildingAnchorRefreshListener(BodyBuildingAnchorTabView tabView) {
        this.tabView = tabView;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Do work to refresh the list here.
        String label = "上次更新于"
                + DateUtils.formatDateTime(tabView.activity, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        tabView.new LoadAnchorsTask().execute(new Void[0]);

        // schedule a task to complete the pull-to-refresh after 9s.
        if (tabView.refreshTask != null) {
            tabView.refreshTask.cancel();
            tabView.refreshTask = null;
        }

        // The old timer is cancelled and purged before a new one is made, so repeated pulls leave
        // only one completion task pending.
        if (tabView.refreshTimer != null) {
            tabView.refreshTimer.cancel();
            tabView.refreshTimer.purge();
            tabView.refreshTimer = null;
        }
        // A fresh Timer is required because a cancelled Timer throws IllegalStateException if
        // asked to schedule again.
        tabView.refreshTimer = new Timer();
        tabView.refreshTask = tabView.new RefreshTimerTask();
        tabView.refreshTimer.schedule(tabView.refreshTask,
                9000L);

    }
}
