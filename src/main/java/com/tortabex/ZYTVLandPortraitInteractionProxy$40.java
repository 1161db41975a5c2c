/*
 * Send button handler that spends the selected paid gift or package item through CreditService.
 * isGiftPage decides which selection must be non-null. A stat event is logged, then login, a
 * nonzero count, loaded channel data and network access are checked in that order, and each
 * failure ends with a toast or a login prompt. Paid gifts go through sendGift and package items
 * through sendPackageGift; their asynchronous results return through $40$1 or $40$2, which move
 * them to the UI thread.
 */
package com.tortabex;

import android.view.View;

import com.landeza.CreditService;

import app.common.DeviceInfo;
import app.stats.StatHelper;
import app.common.ToastUtil;
import app.common.AccountManager;
import app.common.NetworkUtil;

import java.util.HashMap;

/**
 * 发送按钮
 */
class ZYTVLandPortraitInteractionProxy$40 implements View.OnClickListener{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$40(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onClick(View v) {
        // The selection tested depends on the page: on the gift page a selected package does not
        // count, and the other way round. With neither selected, only the final prompt is shown
        // and no stat is logged.
        if(proxy.isGiftPage? proxy.currentGift !=null:proxy.currentPackage !=null){
            HashMap<String,String> pro = new HashMap<>();
            pro.put("from","SampleApp");
            StatHelper.onEvent(proxy.mOwner,"click_gift","送出",pro);
            if (AccountManager.getInstance().isLoggedIn()) {
                // Zero means no count has been set, and the send is refused before any channel or
                // network work.
                if(proxy.p_currentSelectedNum==0){
                    ToastUtil.showToast(proxy.mOwner,"请输入礼物个数");
                    return;
                }
                if(proxy.mChannel==null){
                    ToastUtil.showToast(proxy.mOwner,"直播间数据加载中,请稍后");
                    return;
                }
                if (proxy.isGiftPage) {
                    if(!NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())){
                        ToastUtil.showToast(proxy.mOwner, "网络异常,请检查您的网络状态");
                        return;
                    }
                    // Passes the account uid, the channel's uid, the gift id, the channel cid, the
                    // discount flag and the count; the reply arrives later in $40$1.
                    CreditService.getInstance().sendGift(
                            AccountManager.getInstance().getUid(),
                            proxy.mChannel.getUid(),
                            proxy.currentGift.getId(),
                            proxy.mChannel.getCid(),
                            proxy.currentGift.isDiscount(),
                            proxy.p_currentSelectedNum,
                            new ZYTVLandPortraitInteractionProxy$40$1(this));
                } else {
                    if(!NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())){
                        ToastUtil.showToast(proxy.mOwner, "网络异常,请检查您的网络状态");
                        return;
                    }
                    // A package send passes the channel's getUid(), the package's getPropId() and the count.
                    CreditService.getInstance().sendPackageGift(
                            AccountManager.getInstance().getUid(),
                            proxy.mChannel.getUid(),
                            proxy.currentPackage.getPropId(),
                            proxy.p_currentSelectedNum,
                            new ZYTVLandPortraitInteractionProxy$40$2(this));
                }
            }else {
                ToastUtil.showLoginWindow(proxy.mOwner, proxy.mContentView, "送礼物需要先登录哦..", "取消", "登录", new ZYTVLandPortraitInteractionProxy$40$3(this));
            }
        }else {
            ToastUtil.showToast(proxy.mOwner,"请选择礼物");
        }
    }
}
