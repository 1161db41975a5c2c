/*
 * Pull-to-refresh handler for HomeAnchorFragment. It sets the last-updated label, reloads banners,
 * broadcasts action_refresh_data with reason reason_refresh_all, and restarts a one-shot
 * BannerTimerTask. The timer and refreshTask fields are shared on the fragment, so any earlier
 * pair is torn down first.
 */
package app.anchor;

import android.content.Intent;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final HomeAnchorFragment fragment;

    HomeRefreshListener(HomeAnchorFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onRefresh(PullToRefreshBase refreshView) {
        String label = "上次更新于" + DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.banner.loadBanners();
        Intent intent = new Intent();
        intent.setAction("action_refresh_data");
        intent.putExtra("reason", "reason_refresh_all");
        fragment.getActivity().sendBroadcast(intent);

        // Cancels the task and timer from an earlier pull so that task does not stay pending
        // alongside the new one.
        if (fragment.refreshTask != null) {
            fragment.refreshTask.cancel();
            fragment.refreshTask = null;
        }

        if (fragment.timer != null) {
            fragment.timer.cancel();
            fragment.timer.purge();
            fragment.timer = null;
        }
        fragment.timer = new Timer();
        fragment.refreshTask = fragment.new BannerTimerTask();
        // Runs once, 9000 ms after the pull.
        fragment.timer.schedule(fragment.refreshTask, 9000);
    }
}
