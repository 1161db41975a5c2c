/*
 * Every click logs a click_recharge stat event tagged situation normal before the login check, so
 * attempts by logged-out users are counted too. Logged-in users go to MyWalletActivity. Everyone
 * else gets a login prompt whose positive button, through $39$1, opens the login screen.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.MyWalletActivity;

import app.stats.StatHelper;
import app.common.ToastUtil;
import app.common.AccountManager;

import java.util.HashMap;

/**
 * 充值按钮
 */
class ZYTVLandPortraitInteractionProxy$39 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$39(ZYTVLandPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View v) {
        HashMap<String,String> pro = new HashMap<>();
        pro.put("from","SampleApp");
        pro.put("situation","normal");
        StatHelper.onEvent(proxy.mOwner,"click_recharge","竖屏充值",pro);
        if(AccountManager.getInstance().isLoggedIn()){
            Intent intent = new Intent(proxy.mOwner, MyWalletActivity.class);
            // mChannel may still be null before the channel data loads; like $4, this path checks it.
            if(proxy.mChannel != null){
                intent.putExtra("cid",proxy.mChannel.getCid());
            }
            proxy.mOwner.startActivity(intent);
        }else{
            // Passing this lets $39$1 reach the proxy's owner through this listener's proxy field.
            ToastUtil.showLoginWindow(proxy.mOwner,proxy.mContentView,"充值需要先登录哦..","取消","登录",new ZYTVLandPortraitInteractionProxy$39$1(this));
        }
    }
}
