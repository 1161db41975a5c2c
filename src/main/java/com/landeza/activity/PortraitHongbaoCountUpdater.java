/*
 * Shows the hongbao send count on the UI thread by filling the count into a string resource.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

class PortraitHongbaoCountUpdater implements Runnable {

    final PortraitHongbaoCountListener owner;

    final int count;

    PortraitHongbaoCountUpdater(PortraitHongbaoCountListener owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        // If the text view does not exist yet, nothing is done.
        if (owner.activity.hongbaoSendCountText == null) {
            return;
        }
        // A count of zero or less leaves the view as it was, hidden or showing an older count.
        if (count > 0) {
            String text = owner.activity.getResources().getString(R.string.hongbao_send_count);
            // replaceAll swaps every "N" in the resource text for the count, so a template such as
            // "sent N" becomes "sent 4".
            owner.activity.hongbaoSendCountText.setText(text.replaceAll("N", String.valueOf(count)));
            owner.activity.hongbaoSendCountText.setVisibility(View.VISIBLE);
        }
    }

}
