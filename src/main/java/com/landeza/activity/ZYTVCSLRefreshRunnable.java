/*
 * Run for a RefreshTimerTask of the ZYTVCSL activity; it ends the list's pull-to-refresh state if
 * the list exists.
 */
package com.landeza.activity;

class ZYTVCSLRefreshRunnable implements Runnable {

    final ZYTVCSLActivity.RefreshTimerTask timerTask;
    
    ZYTVCSLRefreshRunnable(ZYTVCSLActivity.RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }
    
    @Override
    public void run() {
        if ( timerTask.outer.listView != null) {
            // stop the refreshing state of the list view
            timerTask.outer.listView.onRefreshComplete();
         }
    }

}
