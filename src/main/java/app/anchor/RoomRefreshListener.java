/*
 * Handles a pull on the room grid. Unlike the dialect list, it loads nothing itself. It sets the
 * last-update label, sends an "action_refresh_data" broadcast with reason "reason_refresh_all",
 * and leaves reloading to the receivers of that broadcast. A RoomRefreshTask scheduled for 9000 ms
 * later ends the indicator even if no new data arrives.
 */
package app.anchor;

import android.content.Intent;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Timer;

class RoomRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final RoomListFragment owner;

    RoomRefreshListener(RoomListFragment roomListFragment) {
        owner = roomListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        String label = "上次更新于" + DateUtils.formatDateTime(owner.getActivity(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // The intent names no component or package, so it is an implicit broadcast delivered to
        // any receiver registered for that action.
        Intent refreshIntent = new Intent();
        refreshIntent.setAction("action_refresh_data");
        refreshIntent.putExtra("reason", "reason_refresh_all");
        owner.getActivity().sendBroadcast(refreshIntent);

        // The old task and timer are cancelled first so an earlier pull cannot end this pull's
        // indicator.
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
        owner.refreshTask = owner.new RoomRefreshTask();
        owner.refreshTimer.schedule(owner.refreshTask, 9000L);
    }

}
