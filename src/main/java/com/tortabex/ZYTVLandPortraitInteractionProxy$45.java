/*
 * Prompt callback for phone number checking. The positive button starts
 * ZYTVPhoneNumValidateActivity from the proxy's owner, and the negative button does nothing. It
 * keeps no state besides the proxy.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVPhoneNumValidateActivity;

import app.common.ToastUtil;

/**
 * 手机号验证提示框回调
 */
class ZYTVLandPortraitInteractionProxy$45 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$45(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(proxy.mOwner, ZYTVPhoneNumValidateActivity.class);
        proxy.mOwner.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
