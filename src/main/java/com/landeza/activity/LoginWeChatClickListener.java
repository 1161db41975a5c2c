/*
 * Starts WeChat authorization from the login screen. It logs a login_wx statistics event and
 * creates the IWXAPI on first use, keeping it on the activity. If WeChat is installed, it
 * registers the app and sends a SendAuth request for the snsapi_userinfo scope; otherwise it asks
 * the user to install WeChat.
 */
package com.landeza.activity;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.stats.StatHelper;
import app.common.ToastUtil;

/**
 * 登陆界面:微信登陆监听器
 */
class LoginWeChatClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginWeChatClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(),
                "click_login_regiest", "login_wx");

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (activity.wxApi == null) {
            // Created lazily and stored on the activity, so later taps reuse the same instance.
            activity.wxApi = WXAPIFactory.createWXAPI(activity, null);
        }

        if (activity.wxApi.isWXAppInstalled()) {
            // 将该app注册到微信
            activity.wxApi.registerApp("YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The authorization reply comes back through the WeChat SDK, not through this
            // listener.
            activity.wxApi.sendReq(req);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), "请您先安装微信..");
        }
    }
}
