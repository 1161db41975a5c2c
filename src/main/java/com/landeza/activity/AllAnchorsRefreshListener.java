/*
 * Handles a pull-to-refresh on the all-anchors list. It stamps the header with the current time,
 * asks FollowManager to refresh, starts a fresh anchor load, and restarts a single delayed
 * AnchorRefreshTask through the activity's timer fields.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;
import app.follow.FollowManager;

class AllAnchorsRefreshListener implements PullToRefreshBase.OnRefreshListener {
           
            final ZYTVAllAnchorsActivity activity;

    AllAnchorsRefreshListener(ZYTVAllAnchorsActivity activity) {
        this.activity = activity;
    }
            
             @Override
		public void onRefresh(PullToRefreshBase pullToRefreshBase) {
			String label = "上次更新于"
					+ DateUtils.formatDateTime(activity, System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
			// Update the LastUpdatedLabel
			pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			FollowManager.getInstance().refresh();
			activity.new LoadAnchorsTask().execute();
			// Any earlier task and timer are cancelled first, so repeated pulls leave only one
			// pending task per activity; purge drops the cancelled entries from the old timer's
			// queue.
			if (activity.refreshTask != null) {
				activity.refreshTask.cancel();
				activity.refreshTask = null;
			}

			if (activity.refreshTimer != null) {
				activity.refreshTimer.cancel();
				activity.refreshTimer.purge();
				activity.refreshTimer = null;
			}
			activity.refreshTimer = new Timer();
			activity.refreshTask = activity.new AnchorRefreshTask();
			// One-shot schedule: the task runs once, 9000 ms after this pull, not repeatedly.
			activity.refreshTimer.schedule(activity.refreshTask, 9000L);

		}        
}
