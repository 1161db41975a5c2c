package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

/**
 * 没有登录时登录提示框回调
 */
class ZYTVLandPortraitInteractionProxy$40$3 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy$40 this$1;

    ZYTVLandPortraitInteractionProxy$40$3(ZYTVLandPortraitInteractionProxy$40 this$1){
        this.this$1 = this$1;
    }
    /**
     * Only opens login. The send is not retried afterwards, so the user taps send again.
     */
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(this$1.proxy.mOwner,ZYTVLoginActivity.class);
        this$1.proxy.mOwner.startActivity(intent);
    }

    /**
     * Cancel only closes the dialog.
     */
    @Override
    public void onNegativeButtonClick() {

    }
}
