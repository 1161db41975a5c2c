package com.landeza.activity;

import com.landeza.activity.DeviceUtil;
import com.landeza.activity.DialogUtil;

class ExitConfirmListener implements DialogUtil.DialogConfirmListener {
    final LandscapeBroadcastingActivity activity;

    ExitConfirmListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // The activity closes only if DeviceUtil.isBusy() is false; otherwise the confirm tap does
        // nothing.
        if (!DeviceUtil.isBusy()) {
            activity.finish();
        }
    }

    @Override
    public void onNegativeButtonClick() {
    }
}
