/*
 * After the user confirms the login prompt, starts the login screen from the owner activity.
 * Cancelling does nothing.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVPortraitInteractionProxy$6$2 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy$6 outer;

    ZYTVPortraitInteractionProxy$6$2(ZYTVPortraitInteractionProxy$6 outer) {
        this.outer = outer;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        outer.proxy.mOwner.startActivity(new Intent(outer.proxy.mOwner, ZYTVLoginActivity.class));
    }
}
