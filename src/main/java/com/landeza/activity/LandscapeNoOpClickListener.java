/*
 * Click listener whose onClick is empty, so a view it is attached to reacts to taps with no
 * effect.
 */
package com.landeza.activity;

import android.view.View;

class LandscapeNoOpClickListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;

    LandscapeNoOpClickListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; the stored activity is never read.
     */
    @Override
    public void onClick(View v) {
    }
}
