/*
 * Handles a pull on the dialect list. It stamps the header with the current time as the
 * last-update label and starts a fresh DialectLoadTask. It then replaces any pending indicator
 * timer with a new one that runs DialectRefreshTask after 9000 ms. Cancelling the old task and
 * timer first keeps an earlier pull from ending the indicator of a later one.
 */
package app.anchor;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class DialectRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final DialectListFragment owner;

    DialectRefreshListener(DialectListFragment dialectListFragment) {
        owner = dialectListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        String label = "上次更新于" + DateUtils.formatDateTime(owner.getActivity(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        owner.new DialectLoadTask().execute(new Void[0]);

        if (owner.refreshTask != null) {
            owner.refreshTask.cancel();
            owner.refreshTask = null;
        }

        if (owner.refreshTimer != null) {
            owner.refreshTimer.cancel();
            owner.refreshTimer.purge();
            owner.refreshTimer = null;
        }

        // Ends the refresh indicator after a delay
        owner.refreshTimer = new Timer();
        owner.refreshTask = owner.new DialectRefreshTask();
        owner.refreshTimer.schedule(owner.refreshTask, 9000L);
    }

}
