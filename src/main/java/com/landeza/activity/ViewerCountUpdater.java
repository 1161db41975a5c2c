/*
 * Stores the count on the screen and shows it when positive. A count of zero or less hides the
 * text.
 */
package com.landeza.activity;

import android.view.View;

class ViewerCountUpdater implements Runnable {

    final ViewerCountListener owner;
    final int count;

    ViewerCountUpdater(ViewerCountListener owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        // The stored count is updated before the check, so a count of 0 is kept even though
        // nothing is shown.
        owner.activity.acknowledgmentCount = count;
        if (owner.activity.acknowledgmentCount > 0) {
            owner.activity.acknowledgmentsText.setText(Integer.toString(owner.activity.acknowledgmentCount));
            owner.activity.acknowledgmentsText.setVisibility(View.VISIBLE);
        } else {
            owner.activity.acknowledgmentsText.setVisibility(View.GONE);
        }
    }
}
