/*
 * Runs for a RefreshTask of the gift task activity and ends the list's pull-to-refresh state if
 * the list exists.
 */
package com.landeza.activity;

class GiftTaskRefreshRunnable implements Runnable {

    final ZYTVGiftMyTaskActivity.RefreshTask timerTask;
    
    GiftTaskRefreshRunnable(ZYTVGiftMyTaskActivity.RefreshTask timerTask) {
        this.timerTask = timerTask;
    }
    
    @Override
    public void run() {
        if (timerTask.outer.listView != null) {
            // stop the refreshing state of the list view
            timerTask.outer.listView.onRefreshComplete();
        }
    }

}
