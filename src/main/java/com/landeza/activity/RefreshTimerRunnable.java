/*
 * Posted to the UI thread by the anchor tab's RefreshTimerTask when the nine-second timer fires;
 * it ends the list's refresh state if the list exists.
 */
package com.landeza.activity;

class RefreshTimerRunnable implements Runnable {

    final BodyBuildingAnchorTabView.RefreshTimerTask timerTask;
    
    RefreshTimerRunnable(BodyBuildingAnchorTabView.RefreshTimerTask timerTask) {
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
