package com.landeza.activity;

import app.common.ToastUtil;

/**
 * "是" on the mobile network warning starts the broadcast; "否" stays on this screen.
 */
class NetworkWarningListener implements ToastUtil.ConfirmDialogCallback {

    final StartPortBroadcastingActivity activity;

    NetworkWarningListener(StartPortBroadcastingActivity activity) {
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
