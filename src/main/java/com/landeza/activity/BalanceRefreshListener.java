/*
 * Handles a pull on the balance record list. It stamps the indicator with the current time,
 * reloads the first page, and arms a 9-second timer that ends the refresh animation whether or not
 * the load ran or returned rows.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.Timer;

class BalanceRefreshListener implements OnRefreshListener {

	final BalanceRecordView owner;
	
	BalanceRefreshListener(BalanceRecordView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
        // The label uses the current time, formatted as time only with abbreviations, in the
        // activity's locale.
        String label = "上次更新于"
                + DateUtils.formatDateTime(owner.activity, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        owner.loadRecords();
        
        // Earlier timers and tasks are dropped, so repeated pulls leave a single pending timeout
        // counted from the latest pull.
        if (owner.refreshTask != null) {
            owner.refreshTask.cancel();
            owner.refreshTask = null;
        }
        
        if (owner.refreshTimer != null) {
            owner.refreshTimer.cancel();
            owner.refreshTimer.purge();
            owner.refreshTimer = null;
        }
        
        owner.refreshTimer = new Timer();
        owner.refreshTask = owner.new RefreshTimerTask();
        owner.refreshTimer.schedule(owner.refreshTask, 9000L);
        
    }
}
