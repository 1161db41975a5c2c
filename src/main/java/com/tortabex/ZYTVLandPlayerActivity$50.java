/*
 * Shows the gift window for the given key name and count. It first refreshes account info and
 * closes the barrel popup and any open gift popup, then shows the mask and the gift window.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftWindow;

import app.common.ToastUtil;
import app.common.AccountManager;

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
        AccountManager.getInstance().fetchAccountInfo();
        if (this.activity.barrelUtil != null) {
            this.activity.barrelUtil.dismiss();
        }
        // The gift popup is dismissed only when it exists and is currently showing.
        if (!(GiftWindow.getInstance().giftPopup == null || !GiftWindow.getInstance().giftPopup.isShowing())) {
            GiftWindow.getInstance().giftPopup.dismiss();
        }
        // The mask is shown before the window opens and is hidden again by the
        // ZYTVLandPlayerActivity$50$1 callback when the window closes.
        this.activity.popup_window_mask.setVisibility(View.VISIBLE);
        ToastUtil.showGiftWindow(this.activity, this.activity.popup_window_mask, this.keyName, this.keyNum, new ZYTVLandPlayerActivity$50$1(this));
    }
}
