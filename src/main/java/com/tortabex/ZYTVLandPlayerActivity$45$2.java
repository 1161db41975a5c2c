/*
 * Callback for the login dialog that ZYTVLandPlayerActivity$45 shows when a user who is not logged
 * in sends text. The positive button opens ZYTVLoginActivity, and the negative button does
 * nothing, so the player stays open.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$45$2 implements ToastUtil.LoginWindowCallback {
    final ZYTVLandPlayerActivity$45 listener;

    ZYTVLandPlayerActivity$45$2(ZYTVLandPlayerActivity$45 listener) {
        this.listener = listener;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        this.listener.activity.startActivity(new Intent(this.listener.activity, ZYTVLoginActivity.class));
    }
}
