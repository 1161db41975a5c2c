package com.landeza.activity;

import com.landeza.activity.DeviceUtil;
import com.landeza.activity.DialogUtil;

class RetryConfirmListener implements DialogUtil.DialogConfirmListener {
    final LandscapeBroadcastingActivity activity;

    RetryConfirmListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // Retries requestBarrelInfo only while DeviceUtil.isBusy() is false; a tap while busy is
        // dropped.
        if (!DeviceUtil.isBusy()) {
            activity.requestBarrelInfo();
        }
    }

    @Override
    public void onNegativeButtonClick() {
    }
}
