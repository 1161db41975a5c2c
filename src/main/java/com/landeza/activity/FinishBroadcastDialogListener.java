/*
 * Handles the confirm button of the end-broadcast dialog. It opens the finished screen with the
 * session totals, then closes the broadcasting screen. Cancel does nothing.
 */
package com.landeza.activity;

import android.content.Intent;

import app.common.NetworkUtil;
import app.common.ToastUtil;

class FinishBroadcastDialogListener implements ToastUtil.LoginWindowCallback {

    final PortraitBroadcastingActivity activity;

    FinishBroadcastDialogListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // The confirm is ignored while NetworkUtil.isFastClick() is true.
        if (!NetworkUtil.isFastClick()) {
            final Intent intent = new Intent(activity, BroadCastingFinishedActivity.class);
            // Negative totals are sent as 0.
            intent.putExtra("online", activity.rewardTotal > 0 ? activity.rewardTotal : 0);
            intent.putExtra("zyPrice", activity.giftPriceTotal);
            intent.putExtra("favorite", activity.wineCount);
            // The duration is copied as the text currently shown on the chronometer, so the
            // finished screen gets the same formatted value.
            intent.putExtra("broadcastingTime", activity.networkTimeChronometer.getText().toString());
            activity.startActivity(intent);
            activity.finish();

            // PlayTestThread starts after finish(), while the activity is closing.
            activity.new PlayTestThread().start();
        }
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
