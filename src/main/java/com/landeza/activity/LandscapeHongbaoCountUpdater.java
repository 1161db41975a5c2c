/*
 * UI-thread Runnable that shows the hongbao send count in the activity's text view when there is a
 * positive count to show.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

class LandscapeHongbaoCountUpdater implements Runnable {
    final LandscapeHongbaoCountListener owner;
    final int count;

    LandscapeHongbaoCountUpdater(LandscapeHongbaoCountListener owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        // A zero or negative count leaves the view unchanged; HongbaoCountFetcher reports 0 on any
        // failure, so failures show nothing.
        if (owner.activity.hongbaoSendCountText != null && count > 0) {
            String formatted = owner.activity.getResources().getString(R.string.hongbao_send_count);
            // replaceAll treats "N" as a regex and replaces every capital N: with count 3, the
            // template "N" becomes "3".
            owner.activity.hongbaoSendCountText.setText(formatted.replaceAll("N", String.valueOf(count)));
            owner.activity.hongbaoSendCountText.setVisibility(View.VISIBLE);
        }
    }
}
