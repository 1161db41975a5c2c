/*
 * UI-thread step of the playbill fragment's refresh timeout: it completes the pull-to-refresh when
 * the fragment still holds a list.
 */
package app.anchor;

/**
 * 计时结束后结束下拉刷新的Runnable。
 */
class OuterRefreshRunnable implements Runnable {
	final PlaybillFragment.RefreshTimerTask task;

	OuterRefreshRunnable(PlaybillFragment.RefreshTimerTask refreshTimerTask) {
		task = refreshTimerTask;
	}

	public void run() {
		if (task.fragment.pullToRefreshList != null) {
			task.fragment.pullToRefreshList.onRefreshComplete();
		}
	}
}
