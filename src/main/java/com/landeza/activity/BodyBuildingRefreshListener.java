/*
 * Handles a pull-to-refresh on the body-building list. It stamps the header with the current time,
 * starts a new LoadItemsTask on the host view, and replaces any pending PollTimerTask with one due
 * 9000 ms later.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class BodyBuildingRefreshListener implements PullToRefreshBase.OnRefreshListener {
        
            final BodyBuildingTabView host;

    BodyBuildingRefreshListener(BodyBuildingTabView host) {
        this.host = host;
    }
            @Override
		public void onRefresh(PullToRefreshBase pullToRefreshBase) {
			// 更新视图
			String label = "上次更新于"
					+ DateUtils.formatDateTime(host.activity, System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
			// Update the LastUpdatedLabel
			pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			host.new LoadItemsTask().execute();
			// The old task and timer are cancelled before new ones are made, so each host keeps at
			// most one pending poll task.
			if (host.pollTask != null) {
				host.pollTask.cancel();
				host.pollTask = null;
			}

			if (host.refreshTimer != null) {
				host.refreshTimer.cancel();
				host.refreshTimer.purge();
				host.refreshTimer = null;
			}
			host.refreshTimer = new Timer();
			host.pollTask = host.new PollTimerTask();
			host.refreshTimer.schedule(host.pollTask, 9000L);

		}

}
