/*
 * Callback for a bind-phone dialog. The positive button opens UserBindPhoneActivity, and the
 * negative button finishes the player activity, so declining the binding closes the player.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$6 implements ToastUtil.LoginWindowCallback {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$6(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onNegativeButtonClick() {
        activity.finish();
    }

    public void onPositiveButtonClick() {
        activity.startActivity(new Intent(activity, UserBindPhoneActivity.class));
    }
}
