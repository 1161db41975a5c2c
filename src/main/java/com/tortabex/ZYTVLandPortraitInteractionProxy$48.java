/*
 * Every click logs a click_freeGift stat event before any check. A logged-in user whose
 * currentFreeGiftNum is above zero triggers showBubbling(1) and then sendFreeGift. A count of zero
 * or less shows a toast instead, and a logged-out user gets a login prompt handled by $48$1.
 */
package com.tortabex;

import android.view.View;

import app.stats.StatHelper;
import app.common.ToastUtil;
import app.common.AccountManager;

import java.util.HashMap;

/**
 * 免费礼物
 */
class ZYTVLandPortraitInteractionProxy$48 implements View.OnClickListener{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$48(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onClick(View v) {
        HashMap<String,String> pro = new HashMap<>();
        pro.put("from","SampleApp");
        StatHelper.onEvent(proxy.mOwner,"click_freeGift","竖屏免费礼物",pro);
        if (AccountManager.getInstance().isLoggedIn()) {
            if (proxy.currentFreeGiftNum > 0) {
                proxy.showBubbling(1);
                proxy.sendFreeGift();
            } else {
                ToastUtil.showToast(proxy.mOwner, "持有免费礼物数量不足");
            }
        }else {
            ToastUtil.showLoginWindow(proxy.mOwner, proxy.mContentView, "发送免费礼物需要登录哦..", "取消", "登录", new ZYTVLandPortraitInteractionProxy$48$1(this));
        }
    }
}
