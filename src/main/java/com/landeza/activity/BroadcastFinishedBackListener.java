/*
 * Closes the broadcast-finished screen when its back view is clicked.
 */
package com.landeza.activity;

import android.view.View;

class BroadcastFinishedBackListener implements View.OnClickListener {

    final BroadCastingFinishedActivity activity;

    BroadcastFinishedBackListener(BroadCastingFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
