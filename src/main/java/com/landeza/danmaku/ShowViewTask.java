/*
 * On the UI thread, asks the compound view to add a chat, skipping this when the view's
 * pendingChats list is null.
 */
package com.landeza.danmaku;

class ShowViewTask implements Runnable {
    final ShowViewRunnable owner;

    ShowViewTask(ShowViewRunnable showViewRun) {
        super();
        this.owner = showViewRun;
    }

    @Override
    public void run() {
        if (this.owner.view.pendingChats != null) {
            this.owner.view.addChat(this.owner.context);
        }
    }
}
