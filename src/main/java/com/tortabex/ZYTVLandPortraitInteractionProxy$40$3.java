/*
 * Login prompt callback used by the send button in $40 for logged-out users. The positive button
 * opens ZYTVLoginActivity from the proxy's owner, and the negative button does nothing.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

/**
 * 没有登录时登录提示框回调
 */
class ZYTVLandPortraitInteractionProxy$40$3 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy$40 listener;

    ZYTVLandPortraitInteractionProxy$40$3(ZYTVLandPortraitInteractionProxy$40 listener){
        this.listener = listener;
    }
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(listener.proxy.mOwner,ZYTVLoginActivity.class);
        listener.proxy.mOwner.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
