/*
 * Runs when a gift animation finishes: hides the animation view, clears the GIF image and marks no
 * animation as showing, then handles the next queued entry.
 */
package com.tortabex;

import android.view.View;

import com.tortabex.ZYTVLandPlayerActivity.GiftAnimTimerTask;


class GiftAnimHideRunnable implements Runnable {
    final GiftAnimTimerTask task;

    GiftAnimHideRunnable(GiftAnimTimerTask giftAnimTimerTask) {
        this.task = giftAnimTimerTask;
    }

    @Override
    public void run() {
        this.task.activity.gift_anim_content.setVisibility(View.GONE);
        this.task.activity.giftGif.setImageDrawable(null);
        this.task.activity.isGiftAnimShowing = false;
        if (this.task.activity.giftAnimEntryList.size() > 0) {
            // Only in portrait is the head entry shown; in any other orientation it is still
            // removed below without being shown.
            if (ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
                this.task.activity.showGiftAnim(this.task.activity.giftAnimEntryList.get(0));
            }
            // The size is checked again inside the lock, so remove(0) is skipped if the list is
            // empty by then.
            synchronized (this.task.activity.giftAnimEntryList) {
                if (this.task.activity.giftAnimEntryList.size() > 0) {
                    this.task.activity.giftAnimEntryList.remove(0);
                }
            }
        }
    }
}
