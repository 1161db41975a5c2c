/*
 * Click listener whose onClick is empty, so a click on its view does nothing further.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$56 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$56(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
