package com.landeza.activity;

import app.common.ToastUtil;

/**
 * "是" on the mobile network warning starts the broadcast; "否" stays on this screen.
 */
class WifiConfirmListener implements ToastUtil.ConfirmDialogCallback {

    final StartLandBroadcastingActivity activity;

    WifiConfirmListener(StartLandBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.startBroadcast();
    }

    @Override
    public void onNegative() {
    }
}
