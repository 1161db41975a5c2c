/*
 * Starts Weibo login when tapped. It logs a login_wb statistics event, then asks AccountManager to
 * log in with Weibo and passes a LoginWeiboCallback, which carries the result back to this
 * listener's activity.
 */
package com.landeza.activity;

import android.view.View;

import app.stats.StatHelper;
import app.common.AccountManager;

/**
 * 登陆界面:微博登陆监听器
 */
class LoginWeiboClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginWeiboClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(),
                "click_login_regiest", "login_wb");
        AccountManager.getInstance().loginWithWeibo(activity, new LoginWeiboCallback(this));
    }
}
