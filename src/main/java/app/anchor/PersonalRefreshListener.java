/*
 * On each pull-to-refresh, stamps the loading header with the current time and schedules the
 * fragment's refresh timeout, replacing any pending one so only one is active.
 */
package app.anchor;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class PersonalRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final PersonalFragment fragment;

    PersonalRefreshListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onRefresh(PullToRefreshBase refreshView) {
        // Formats the current time only, abbreviated, after the last-updated prefix.
        String str = "上次更新于" + DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
        // Cancels and drops the old task and timer first, so a second pull within 4 s restarts the
        // countdown instead of firing twice.
        if (this.fragment.refreshTask != null) {
            this.fragment.refreshTask.cancel();
            fragment.refreshTask = null;
        }

        if (this.fragment.refreshTimer != null) {
            this.fragment.refreshTimer.cancel();
            this.fragment.refreshTimer.purge();
            this.fragment.refreshTimer = null;
        }

        // A cancelled Timer cannot schedule again, so a new one is made each time; the 4000 ms
        // delay matches REFRESH_DELAY_MS.
        this.fragment.refreshTimer = new Timer();
        this.fragment.refreshTask = fragment.new RefreshTimerTask();
        this.fragment.refreshTimer.schedule(fragment.refreshTask, 4000L);
    }

}
