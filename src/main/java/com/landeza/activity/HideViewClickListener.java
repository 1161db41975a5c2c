/*
 * Click handler that hides one stored view, chosen when the handler is built, whatever view was
 * actually clicked.
 */
package com.landeza.activity;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;
    final View view;

    HideViewClickListener(LandscapeBroadcastingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Only a VISIBLE view is changed, to GONE; an INVISIBLE or GONE view keeps its state.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}
