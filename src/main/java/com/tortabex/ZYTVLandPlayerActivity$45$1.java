/*
 * Callback for the bind-phone dialog shown by the send path in ZYTVLandPlayerActivity$45. The
 * positive button opens UserBindPhoneActivity, and the negative button does nothing, so the user
 * stays in the player.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$45$1 implements ToastUtil.LoginWindowCallback {
    final ZYTVLandPlayerActivity$45 listener;

    ZYTVLandPlayerActivity$45$1(ZYTVLandPlayerActivity$45 listener) {
        this.listener = listener;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        this.listener.activity.startActivity(new Intent(this.listener.activity, UserBindPhoneActivity.class));
    }
}
