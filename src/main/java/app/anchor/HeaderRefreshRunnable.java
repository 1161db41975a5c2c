/*
 * Runs on the UI thread after the personal page's refresh timer fires, and stops the
 * pull-to-refresh spinner.
 */
package app.anchor;

/**
 * 计时结束后结束下拉刷新的Runnable。
 */
class HeaderRefreshRunnable implements Runnable {
    final PersonalFragment.RefreshTimerTask task;

    HeaderRefreshRunnable(PersonalFragment.RefreshTimerTask refreshTimerTask) {
        this.task = refreshTimerTask;
    }

    public void run() {
        // Skipped when the fragment holds no list.
        if (this.task.fragment.pullToRefreshList != null) {
            this.task.fragment.pullToRefreshList.onRefreshComplete();
        }
    }
}
