package com.tortabex;

import android.view.View;

import gift.GiftManager;

import util.ToastUtils;
import util.UserManager;

/**
 * Shows the lottery gift result for keyName and keyNum. Other popups are closed first so only the
 * lottery window sits over the mask.
 */
class ZYTVLandPlayerActivity$50 implements Runnable {
    final ZYTVLandPlayerActivity activity;
    final String keyName;
    final int keyNum;

    ZYTVLandPlayerActivity$50(ZYTVLandPlayerActivity activity, String keyName, int keyNum) {
        this.activity = activity;
        this.keyName = keyName;
        this.keyNum = keyNum;
    }

    public void run() {
        // User info is refreshed because the lottery can change what the user holds.
        UserManager.getInstance().refreshUserInfo();
        if (this.activity.barrelUtil != null) {
            this.activity.barrelUtil.dismiss();
        }
        // Dismisses the gift window only when it exists and is showing.
        if (!(GiftManager.getInstance().giftWindow == null || !GiftManager.getInstance().giftWindow.isShowing())) {
            GiftManager.getInstance().giftWindow.dismiss();
        }
        // The mask goes up before the window and is taken down by the dismiss callback.
        this.activity.popup_window_mask.setVisibility(View.VISIBLE);
        ToastUtils.showLotteryGiftWindow(this.activity, this.activity.popup_window_mask, this.keyName, this.keyNum, new ZYTVLandPlayerActivity$50$1(this));
    }
}
