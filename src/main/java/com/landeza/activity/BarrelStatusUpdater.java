/*
 * Applies one barrel status result to the broadcasting screen. It sets the barrel name, the opened
 * and task flags, and the countdown timer, then redraws the wine icon and its texts to match. A
 * non-null status marks the task as not refreshable. A null one marks it refreshable and keeps any
 * name already shown.
 */
package com.landeza.activity;

import android.util.Log;
import android.view.View;

import com.landeza.R;
import com.landeza.assistant.CaskInfo;

import app.common.StringUtil;

class BarrelStatusUpdater implements Runnable {

    final CaskInfo status;
    final BarrelStatusListener listener;

    BarrelStatusUpdater(BarrelStatusListener listener, CaskInfo status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        if (status != null) {
            listener.activity.barrelName = status.getCaskName();
            // Only the status "running" counts as opened. A later "success" forces this back to
            // false.
            listener.activity.barrelOpened = "running".equals(status.getStatus());
            listener.activity.wineNotificationText.setText(status.getCurrentNumber() + "");
            Log.i("TAG", "## current barrel mission " + status.getCaskName() + " " + status.getTotalNumber());
            if ("success".equals(status.getStatus())) {
                // The cask id picks the name resource. Only "jin" also marks the wine task as
                // done, and any other id gets the brown name.
                if ("tong".equals(status.getCaskId())) {
                    listener.activity.barrelName = listener.activity.getString(R.string.barrel_name_silver);
                } else if ("yin".equals(status.getCaskId())) {
                    listener.activity.barrelName = listener.activity.getString(R.string.barrel_name_gold);
                } else if ("jin".equals(status.getCaskId())) {
                    listener.activity.barrelName = listener.activity.getString(R.string.barrel_name_gold);
                    listener.activity.wineTaskDone = true;
                } else {
                    listener.activity.barrelName = listener.activity.getString(R.string.barrel_name_brown);
                }
                listener.activity.barrelOpened = false;
                listener.activity.hongbaoSending = false;
            }
            // The hongbaoSending flag keeps a second timer from starting while one is already
            // counting. The timer's onFinish and a "success" status clear it.
            if (listener.activity.barrelOpened && !listener.activity.hongbaoSending) {
                // The difference is passed to CountDownTimer as milliseconds. For example, 90000
                // gives 90 one-second ticks before onFinish.
                final long countDownTime = status.getEtime() - status.getServerTime();
                listener.activity.countDownTimer = new BarrelCountDownTimer(this, countDownTime, 1000l);
                listener.activity.countDownTimer.start();
                listener.activity.hongbaoSending = true;
            }
            // The task stays non-refreshable whenever a status arrived, whatever its content.
            listener.activity.wineTaskRefreshable = false;
        } else {
            listener.activity.wineTaskRefreshable = true;
            if (StringUtil.isEmpty(listener.activity.barrelName)) {
                // The default name is used only when no earlier name exists.
                listener.activity.barrelName = "酒桶任务";
            }
        }
        listener.activity.wineText.setText(listener.activity.barrelName);
        if (listener.activity.barrelOpened) {
            listener.activity.wineImage.setImageResource(R.drawable.wine_on);
            listener.activity.wineNotificationText.setVisibility(View.VISIBLE);
        } else {
            listener.activity.wineImage.setImageResource(R.drawable.wine_off);
            listener.activity.wineNotificationText.setVisibility(View.GONE);
            // The null check covers the case where no countdown has been started yet. Cancelling a
            // timer that has already finished is harmless.
            if (listener.activity.countDownTimer != null) {
                listener.activity.countDownTimer.cancel();
            }
            listener.activity.wineTimeText.setVisibility(View.GONE);
        }
    }
}
