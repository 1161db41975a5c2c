package com.landeza.activity;

import com.landeza.activity.DeviceUtil;
import com.landeza.activity.DialogUtil;

class StopBroadcastDialogListener implements DialogUtil.DialogConfirmListener {

    final PortraitBroadcastingActivity activity;

    StopBroadcastDialogListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // Confirming loads the hongbao count. It is ignored while DeviceUtil.isBusy() is true.
        if (!DeviceUtil.isBusy()) {
            activity.loadHongbaoCount();
        }
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
