/*
 * Click handler that moves the player to the next fit mode through changeToNextFitMode, then calls
 * delayFadeOut on the activity.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$52 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$52(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.changeToNextFitMode();
        activity.delayFadeOut();
    }
}
