/*
 * Handles a pull on the expired-props list. It stamps the last-updated label with the current time
 * and calls reload. It then arms a 9000 ms Timer whose task closes the refresh indicator.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class ExpiredPropsRefreshListener implements PullToRefreshBase.OnRefreshListener {
	
	final ExpiredPropsView owner;
	ExpiredPropsRefreshListener(ExpiredPropsView owner) {
		this.owner = owner;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		
		String label = "上次更新于" + DateUtils.formatDateTime(
				owner.activity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		owner.reload();
		// Any timer and task still pending from an earlier pull are cancelled first, so at most
		// one close stays scheduled.
		if(owner.refreshTask != null) {
			owner.refreshTask.cancel();
			owner.refreshTask = null;
		}
		if(owner.refreshTimer != null) {
			owner.refreshTimer.cancel();
			owner.refreshTimer.purge();
			owner.refreshTimer = null;
		}
		owner.refreshTimer = new Timer();
		owner.refreshTask = owner.new RefreshTimerTask();
		owner.refreshTimer.schedule(owner.refreshTask, 9000);
	}

    
}
