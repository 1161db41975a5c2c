/*
 * Checks the login form and starts password login. It reads and trims the user name and password
 * and checks them in a fixed order. When every check passes, it logs a login_normal event and
 * calls AccountManager with a LoginResultCallback, which carries the result back to the UI thread.
 */
package com.landeza.activity;

import android.view.View;

import app.stats.StatHelper;
import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;

/**
 * 登陆界面:提交登陆信息监听器
 */
class LoginSubmitClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginSubmitClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String name = activity.userNameEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString().trim();

        // Checks run in the order network, name, password, and only the first failure is toasted.
        // For example, being offline with an empty name shows only the network message.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            ToastUtil.showToast(activity.getApplicationContext(), "网络连接已断开,请检查您的网络..");
        } else if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入用户名");
        } else if (StringUtil.isEmpty(password)) {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入密码");
        } else {
            StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(),
                    "click_login_regiest", "login_normal");
            AccountManager.getInstance().loginWithPassword(name, password, new LoginResultCallback(this));
        }

    }
}
