/*
 * Behaves the same as ZYTVLandPlayerActivity$47: while currentScreenOrientation is
 * SCREEN_PORTRAIT, a click requests SCREEN_LANDSCAPE, and otherwise it is ignored.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$48 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$48(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
            activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_LANDSCAPE);
        }
    }
}
