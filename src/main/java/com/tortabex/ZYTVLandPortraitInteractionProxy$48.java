package com.tortabex;

import android.view.View;

import er.StatisticsUtil;
import er.ToastUtils;
import er.UserManager;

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
        // The event is logged before the login check, so every tap is counted.
        HashMap<String,String> pro = new HashMap<>();
        pro.put("from","SampleApp");
        StatisticsUtil.onEvent(proxy.mOwner,"click_freeGift","竖屏免费礼物",pro);
        if (UserManager.getInstance().isLogin()) {
            // Only a positive count sends. showBubbling(1) runs first, so it shows whatever
            // sendFreeGift() later does.
            if (proxy.currentFreeGiftNum > 0) {
                proxy.showBubbling(1);
                proxy.sendFreeGift();
            } else {
                ToastUtils.showToast(proxy.mOwner, "持有免费礼物数量不足");
            }
        }else {
            ToastUtils.showConfirmDialog(proxy.mOwner, proxy.mContentView, "发送免费礼物需要登录哦..", "取消", "登录", new ZYTVLandPortraitInteractionProxy$48$1(this));
        }
    }
}
