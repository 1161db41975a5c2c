/*
 * When the pay record list is pulled, stamps the header with the current time, calls
 * PayRecordView.loadData and schedules a single spinner close.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class PayRecordRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final PayRecordView owner;
	
	PayRecordRefreshListener(
			PayRecordView recordView) {
		owner = recordView;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		String label = "上次更新于"
				+ DateUtils.formatDateTime(owner.activity,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		owner.loadData();

		// The pending task and timer from an earlier pull are cancelled before new ones are made,
		// so only one delayed close is ever pending.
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
		owner.refreshTask = owner.new PayRecordRefreshTimerTask();
		// The close runs 9000 ms later, independent of when the load thread finishes.
		owner.refreshTimer.schedule(owner.refreshTask,
				9000L);
	}
	
}
