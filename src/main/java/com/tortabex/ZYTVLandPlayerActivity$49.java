/*
 * Makes a click behave like the system back key by calling onBackPressed on the activity.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$49 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$49(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
