/*
 * Handles a pull on the ZYTVCSL program list. It labels the header with the current time, starts a
 * new ProgramListLoadTask, and schedules a RefreshTimerTask nine seconds later, after cancelling
 * any earlier task and timer. The timer and task are kept in the activity's refreshTimer and
 * refreshTask fields.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class ZYTVCSLRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final ZYTVCSLActivity activity;
    
    ZYTVCSLRefreshListener(ZYTVCSLActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onRefresh(
            PullToRefreshBase refreshView) {
        // Do work to refresh the list here.
        String label = "上次更新于"
                + DateUtils.formatDateTime(activity, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.new ProgramListLoadTask().execute(new Void[0]);
        // schedule a task to complete the pull-to-refresh after 9s.
        if (activity.refreshTask != null) {
            activity.refreshTask.cancel();
            activity.refreshTask = null;
        }

        if (activity.refreshTimer != null) {
            activity.refreshTimer.cancel();
            activity.refreshTimer.purge();
            activity.refreshTimer = null;
        }
        // A cancelled Timer cannot schedule again, so a new one is created for every pull; the
        // cancel above stops the previous timer's thread.
        activity.refreshTimer = new Timer();
        activity.refreshTask = activity.new RefreshTimerTask();
        activity.refreshTimer.schedule(activity.refreshTask,
                9000L);
    }

}
