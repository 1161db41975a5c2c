/*
 * Dismiss callback that ZYTVLandPlayerActivity$50 passes to ToastUtil.showGiftWindow. It hides the
 * popup_window_mask that was made visible just before the window opened.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$50$1 implements ToastUtil.GiftDismissCallback {
    final ZYTVLandPlayerActivity$50 task;

    ZYTVLandPlayerActivity$50$1(ZYTVLandPlayerActivity$50 task) {
        this.task = task;
    }

    public void onLotteryGiftWindowDismiss() {
        this.task.activity.popup_window_mask.setVisibility(View.GONE);
    }
}
