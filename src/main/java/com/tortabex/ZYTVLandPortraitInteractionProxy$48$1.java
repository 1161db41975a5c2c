/*
 * Login prompt callback for the free gift button in $48. The positive button opens
 * ZYTVLoginActivity from the owner, reached through outer.proxy, and the negative button does
 * nothing.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

/**
 * 没有登录时登录提示框回调
 */
class ZYTVLandPortraitInteractionProxy$48$1 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy$48 outer;

    ZYTVLandPortraitInteractionProxy$48$1(ZYTVLandPortraitInteractionProxy$48 outer){
        this.outer = outer;
    }
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(outer.proxy.mOwner, ZYTVLoginActivity.class);
        outer.proxy.mOwner.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
