/*
 * Handles a pull on the gift task list. It labels the header with the current time, asks the
 * activity to load its tasks again, and schedules a RefreshTask nine seconds later, after
 * cancelling any earlier task and timer. The timer and task live in the activity's timer and
 * refreshTask fields.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class GiftTaskRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final ZYTVGiftMyTaskActivity activity;
    
    GiftTaskRefreshListener(ZYTVGiftMyTaskActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Do work to refresh the list here.
                String label = "上次更新于"
                        + DateUtils.formatDateTime(activity, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // get gift task
                activity.loadTasks();
                // schedule a task to complete the pull-to-refresh after 9s.
                if (activity.refreshTask != null) {
                    activity.refreshTask.cancel();
                    activity.refreshTask = null;
                }

                if (activity.timer != null) {
                    activity.timer.cancel();
                    activity.timer.purge();
                    activity.timer = null;
                }
                // A new Timer is needed because a cancelled Timer throws IllegalStateException on
                // schedule. Without the cancel above, each pull would leave another timer thread
                // running.
                activity.timer = new Timer();
                activity.refreshTask = activity.new RefreshTask();
                activity.timer.schedule(activity.refreshTask,
                        9000L);
    }

}
