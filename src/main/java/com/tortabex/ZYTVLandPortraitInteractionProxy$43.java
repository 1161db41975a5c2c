/*
 * Callback for the low-balance prompt. The positive button opens MyWalletActivity and then logs a
 * click_recharge event tagged situation no Enough Money, which keeps these recharges apart from
 * the normal ones the button in $39 logs. The negative button does nothing.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.MyWalletActivity;

import app.stats.StatHelper;
import app.common.ToastUtil;

import java.util.HashMap;

/**
 * 余额不足提示框回调
 */
class ZYTVLandPortraitInteractionProxy$43 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$43(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onPositiveButtonClick() {
        // The wallet gets the channel's getCid() as "cid", the same as the recharge button in $39.
        proxy.mOwner.startActivity(new Intent(proxy.mOwner, MyWalletActivity.class)
                .putExtra("cid",proxy.mChannel.getCid()));
        HashMap<String,String> pro = new HashMap<>();
        pro.put("from","SampleApp");
        pro.put("situation","no Enough Money");
        StatHelper.onEvent(proxy.mOwner,"click_recharge","竖屏充值",pro);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
