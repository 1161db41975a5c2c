/*
 * Prompt callback for binding a phone number. The positive button starts UserBindPhoneActivity
 * from the proxy's owner activity, and the negative button does nothing. Unlike $40$3, it holds
 * the proxy directly rather than an enclosing listener.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

/**
 * 绑定手机号提示框回调
 */
class ZYTVLandPortraitInteractionProxy$42 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$42(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(proxy.mOwner,UserBindPhoneActivity.class);
        proxy.mOwner.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
