/*
 * After the user confirms the bind-phone prompt, starts the phone-binding screen from the owner
 * activity. Cancelling does nothing.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.UserBindPhoneActivity;

class ZYTVPortraitInteractionProxy$6$1 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy$6 outer;

    ZYTVPortraitInteractionProxy$6$1(ZYTVPortraitInteractionProxy$6 outer) {
        this.outer = outer;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        outer.proxy.mOwner.startActivity(new Intent(outer.proxy.mOwner, UserBindPhoneActivity.class));
    }
}
