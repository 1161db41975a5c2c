/*
 * Click handler that flips one stored view between VISIBLE and GONE each time any view using it is
 * clicked.
 */
package com.landeza.activity;

import android.view.View;

class ToggleViewClickListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;
    final View view;

    ToggleViewClickListener(LandscapeBroadcastingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // VISIBLE becomes GONE, which frees its layout space; INVISIBLE and GONE both become
        // VISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
