package com.landeza.activity;

import app.common.NetworkUtil;
import app.common.ToastUtil;

class RetryConfirmListener implements ToastUtil.LoginWindowCallback {
    final LandscapeBroadcastingActivity activity;

    RetryConfirmListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // Retries requestBarrelInfo only while NetworkUtil.isFastClick() is false; a tap while busy is
        // dropped.
        if (!NetworkUtil.isFastClick()) {
            activity.requestBarrelInfo();
        }
    }

    @Override
    public void onNegativeButtonClick() {
    }
}
