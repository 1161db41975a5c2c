package com.landeza.activity;

import app.common.ToastUtil;

/**
 * Closes the live permission notice; without permission the broadcast is not started.
 */
class LandNoticeListener implements ToastUtil.SingleButtonCallback {

    final PrepareBroadcastingActivity activity;

    LandNoticeListener(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick() {
        ToastUtil.dismissSingleButtonDialog();
    }
}
