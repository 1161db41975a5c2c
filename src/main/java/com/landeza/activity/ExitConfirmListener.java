package com.landeza.activity;

import app.common.NetworkUtil;
import app.common.ToastUtil;

class ExitConfirmListener implements ToastUtil.LoginWindowCallback {
    final LandscapeBroadcastingActivity activity;

    ExitConfirmListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // The activity closes only if NetworkUtil.isFastClick() is false; otherwise the confirm tap does
        // nothing.
        if (!NetworkUtil.isFastClick()) {
            activity.finish();
        }
    }

    @Override
    public void onNegativeButtonClick() {
    }
}
