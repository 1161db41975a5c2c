/*
 * Opens the registration screen from the login screen after logging a click_regiest statistics
 * event.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

import app.stats.StatHelper;

/**
 * 登陆界面:注册按钮监听器
 */
class LoginRegisterClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginRegisterClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(),
                "click_login_regiest", "click_regiest");

        Intent intent = new Intent(activity, ZYTVRegisterActivity.class);
        // Started for a result with request code 12375, so the login activity's onActivityResult
        // receives this code when registration returns.
        activity.startActivityForResult(intent, 12375);
    }
}
