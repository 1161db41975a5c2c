/*
 * Hides the soft keyboard on click, then runs ZYTVLandPlayerActivity$44$1 300 ms later through a
 * new Handler bound to the current thread's looper.
 */
package com.tortabex;

import android.os.Handler;
import android.view.View;

class ZYTVLandPlayerActivity$44 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$44(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.hideSoftKeyboard();
        new Handler().postDelayed(new ZYTVLandPlayerActivity$44$1(this), 300);
    }
}
