/*
 * Answers the bind-WeChat confirm dialog shown by WithdrawClickListener. The positive choice
 * starts a WeChat authorization request with the snsapi_userinfo scope; the negative choice does
 * nothing.
 */
package com.landeza.activity;

import com.tencent.mm.sdk.modelmsg.SendAuth.Req;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.common.ToastUtil;
import app.common.ToastUtil.ConfirmDialogCallback;
import app.common.DeviceInfo;

class WeChatBindCallback implements ConfirmDialogCallback {

    final WithdrawClickListener owner;
    
    WeChatBindCallback(WithdrawClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        // The API object is created once and kept on the WithdrawView, so later confirmations
        // reuse it.
        if (owner.owner.wxApi == null) {
            owner.owner.wxApi = WXAPIFactory.createWXAPI(owner.owner.activity, null);
        }
        // When the WeChat app is not installed, no request is sent and a toast asks the user to
        // install it.
        if (owner.owner.wxApi.isWXAppInstalled()) {
            owner.owner.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            Req req = new Req();
            req.scope = "snsapi_userinfo";
            owner.owner.wxApi.sendReq(req);
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "请您先安装微信..");
        }
        
    }

    @Override
    public void onNegative() {

    }


}
