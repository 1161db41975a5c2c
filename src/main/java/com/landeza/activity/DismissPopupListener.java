/*
 * Click handler that closes the activity's hongbao popup and drops the activity's reference to it.
 */
package com.landeza.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;

    DismissPopupListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hongbaoPopup.dismiss();
        // Clearing the field after dismiss leaves the activity holding no closed popup.
        activity.hongbaoPopup = null;
    }
}
