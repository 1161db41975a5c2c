/*
 * Click handler that dismisses the activity's hongbao popup and then clears the activity's
 * reference to it.
 */
package com.landeza.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;

    DismissDialogListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hongbaoPopup.dismiss();
        // Nulling the field after dismissal keeps a closed popup from being reused through the
        // activity.
        activity.hongbaoPopup = null;
    }
}
