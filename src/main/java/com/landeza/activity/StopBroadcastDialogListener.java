package com.landeza.activity;

import app.common.NetworkUtil;
import app.common.ToastUtil;

class StopBroadcastDialogListener implements ToastUtil.LoginWindowCallback {

    final PortraitBroadcastingActivity activity;

    StopBroadcastDialogListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // Confirming loads the hongbao count. It is ignored while NetworkUtil.isFastClick() is true.
        if (!NetworkUtil.isFastClick()) {
            activity.loadHongbaoCount();
        }
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
