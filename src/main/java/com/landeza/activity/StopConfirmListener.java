package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;

class StopConfirmListener implements View.OnClickListener {
    final LandscapeBroadcastingActivity activity;

    StopConfirmListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Sends the hongbao only while NetworkUtil.isFastClick() is false; otherwise the click is
        // ignored.
        if (!NetworkUtil.isFastClick()) {
            activity.sendHongbao();
        }
    }
}
