/*
 * Callback for a login dialog. The positive button opens ZYTVLoginActivity, and the negative
 * button finishes the player activity, so declining to log in leaves the player.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$5 implements ToastUtil.LoginWindowCallback {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$5(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onNegativeButtonClick() {
        activity.finish();
    }

    public void onPositiveButtonClick() {
        activity.startActivity(new Intent(activity, ZYTVLoginActivity.class));
    }
}
