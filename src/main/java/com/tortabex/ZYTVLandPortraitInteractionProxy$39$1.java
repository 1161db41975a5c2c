/*
 * Callback for the login prompt that the recharge button in $39 shows to logged-out users. The
 * positive button starts ZYTVLoginActivity from the proxy's owner, and the negative button does
 * nothing.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

/**
 * 没有登录时登录提示框回调
 */
class ZYTVLandPortraitInteractionProxy$39$1 implements ToastUtil.LoginWindowCallback{
    /**
     * The proxy is reached through outer.proxy because only the enclosing listener is stored.
     */
    final ZYTVLandPortraitInteractionProxy$39 outer;

    ZYTVLandPortraitInteractionProxy$39$1(ZYTVLandPortraitInteractionProxy$39 outer){
        this.outer = outer;
    }
    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(outer.proxy.mOwner,ZYTVLoginActivity.class);
        outer.proxy.mOwner.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
