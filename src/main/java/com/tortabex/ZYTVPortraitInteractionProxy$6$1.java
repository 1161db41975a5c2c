package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.UserBindPhoneActivity;

/**
 * Phone-binding prompt callback; confirm opens UserBindPhoneActivity and cancel does nothing.
 */
class ZYTVPortraitInteractionProxy$6$1 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy$6 this$1;

    ZYTVPortraitInteractionProxy$6$1(ZYTVPortraitInteractionProxy$6 outer) {
        this$1 = outer;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        this$1.this$0.mOwner.startActivity(new Intent(this$1.this$0.mOwner, UserBindPhoneActivity.class));
    }
}
