/*
 * Runs when a popup window closes and hides the activity's popupMask view; GONE also frees the
 * mask's layout space.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.PopupWindow;

class ZYTVCSLPopupDismissListener implements PopupWindow.OnDismissListener {

    final ZYTVCSLActivity activity;
    
    ZYTVCSLPopupDismissListener(ZYTVCSLActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        activity.popupMask.setVisibility(View.GONE);
    }

}
