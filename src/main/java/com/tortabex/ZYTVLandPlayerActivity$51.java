/*
 * Hides popup_window_mask once the popup this listener is set on is dismissed.
 */
package com.tortabex;

import android.view.View;
import android.widget.PopupWindow;

class ZYTVLandPlayerActivity$51 implements PopupWindow.OnDismissListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$51(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.popup_window_mask.setVisibility(View.GONE);
    }
}
