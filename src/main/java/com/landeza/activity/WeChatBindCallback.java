package com.landeza.activity;

import com.tencent.mm.sdk.modelmsg.SendAuth.Req;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.landeza.activity.DialogUtil;
import com.landeza.activity.DialogUtil.ToastCallback;
import com.landeza.activity.SessionManager;

/**
 * Confirm-dialog handler for binding WeChat. The positive button starts a WeChat auth request; the
 * negative one does nothing.
 */
class WeChatBindCallback implements ToastCallback {

    final WithdrawClickListener owner;
    
    WeChatBindCallback(WithdrawClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        // The API object is created on first use and kept on the WithdrawView for later clicks.
        if (owner.owner.wxApi == null) {
            owner.owner.wxApi = WXAPIFactory.createWXAPI(owner.owner.activity, null);
        }
        if (owner.owner.wxApi.isWXAppInstalled()) {
            owner.owner.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            Req req = new Req();
            // Requests the user-info scope.
            req.scope = "snsapi_userinfo";
            owner.owner.wxApi.sendReq(req);
        } else {
            DialogUtil.showToast(SessionManager.getInstance().getAppContext(), "请您先安装微信..");
        }
        
    }

    @Override
    public void onNegative() {

    }


}
