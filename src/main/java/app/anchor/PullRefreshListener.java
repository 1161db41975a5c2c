/*
 * Handles a pull on the playbill list by stamping the current time as the last-updated label and
 * broadcasting a refresh-all request. It then arms a one-shot timer that runs the fragment's
 * RefreshTimerTask 9000 ms later. Any earlier task and timer are cancelled first, so repeated
 * pulls keep only one pending refresh.
 */
package app.anchor;

import android.content.Intent;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final PlaybillFragment fragment;

    PullRefreshListener(PlaybillFragment playbillfragment)
    {
        fragment = playbillfragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase)
    {
        String label = "上次更新于" + DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        Intent intent = new Intent();
        intent.setAction("action_refresh_data");
        intent.putExtra("reason", "reason_refresh_all");
        fragment.getActivity().sendBroadcast(intent);
        // The old task is cancelled before its timer so it cannot fire after a newer pull.
        if(fragment.refreshTask != null)
        {
            fragment.refreshTask.cancel();
            fragment.refreshTask = null;
        }
        if(fragment.refreshTimer != null)
        {
            // A cancelled Timer cannot schedule again, so a new one is created below; purge
            // removes the cancelled tasks from its queue.
            fragment.refreshTimer.cancel();
            fragment.refreshTimer.purge();
            fragment.refreshTimer = null;
        }
        fragment.refreshTimer = new Timer();
        fragment.refreshTask = fragment.new RefreshTimerTask();
        fragment.refreshTimer.schedule(fragment.refreshTask, 9000L);
    }
}
