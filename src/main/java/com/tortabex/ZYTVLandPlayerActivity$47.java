/*
 * Requests SCREEN_LANDSCAPE only when the static currentScreenOrientation equals SCREEN_PORTRAIT.
 * In any other orientation the click does nothing.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$47 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$47(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
            activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_LANDSCAPE);
        }
    }
}
