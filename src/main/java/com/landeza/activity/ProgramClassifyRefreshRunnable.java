/*
 * Ends the program list's pull-to-refresh state by calling onRefreshComplete on the activity's
 * listView, and skips the call when the list is null.
 */
package com.landeza.activity;

/**
 * 节目列表:刷新执行器
 */
class ProgramClassifyRefreshRunnable implements Runnable {

    /** 外层任务 */
    final ZYTVProgramClassifyInfoActivity.RefreshTimerTask   owner;

    /**
     * 构造函数
     */
    ProgramClassifyRefreshRunnable(ZYTVProgramClassifyInfoActivity.RefreshTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.listView != null) {
            owner.activity.listView.onRefreshComplete();
        }
    }

}
