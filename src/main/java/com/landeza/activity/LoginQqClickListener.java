/*
 * Starts QQ login when tapped. It logs a login_qq statistics event, then asks AccountManager to
 * log in with Tencent and passes a LoginQqCallback, which carries the result back to this
 * listener's activity.
 */
package com.landeza.activity;

import android.view.View;

import app.stats.StatHelper;
import app.common.AccountManager;

/**
 * 登陆界面:QQ登陆监听器
 */
class LoginQqClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginQqClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(),
                "click_login_regiest", "login_qq");
        AccountManager.getInstance().loginWithTencent(activity, new LoginQqCallback(this));
    }
}
