/*
 * Handles pull-to-refresh on the program list. It stamps the refresh header with the current time
 * and starts a LoadClassifyTask to fetch data. It then resets a 9-second timeout, whose Timer and
 * RefreshTimerTask are both held on the activity.
 */
package com.landeza.activity;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

/**
 * 节目列表:刷新监听器
 */
class ProgramClassifyRefreshListener implements PullToRefreshBase.OnRefreshListener {

    /** 所属界面 */
    final ZYTVProgramClassifyInfoActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    ProgramClassifyRefreshListener(ZYTVProgramClassifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        final String label = "上次更新于" + DateUtils.formatDateTime(activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // 发送请求，获取数据
        activity.new LoadClassifyTask().execute();

        // 清除原来的计时器
        if (activity.refreshTask != null) {
            // Any earlier task and timer are cancelled and cleared first, so repeated pulls leave
            // at most one pending timeout.
            activity.refreshTask.cancel();
            activity.refreshTask = null;
        }
        if (activity.refreshTimer != null) {
            activity.refreshTimer.cancel();
            // purge removes cancelled tasks from the old timer's queue before the timer is
            // dropped.
            activity.refreshTimer.purge();
            activity.refreshTimer = null;
        }
        // 重新计时, 9秒后执行超时任务
        activity.refreshTimer = new Timer();
        activity.refreshTask = activity.new RefreshTimerTask();
        // 9 * 1000 gives a 9000 ms delay; the Timer runs the task once, on its own background
        // thread.
        activity.refreshTimer.schedule(activity.refreshTask, 9 * 1000);
    }
}
