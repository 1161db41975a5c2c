/*
 * Receives the password-login outcome from AccountManager and moves it to the UI thread, wrapped
 * in a LoginResultRunnable that toasts the message and closes the screen on success.
 */
package com.landeza.activity;

import app.common.AccountManager;

/**
 * 登陆界面:登陆结果回调
 */
class LoginResultCallback implements AccountManager.PasswordLoginCallback {

    /** 外层监听器 */
    final LoginSubmitClickListener   parent;

    /**
     * 构造函数
     * 
     * @param parent 外层监听器
     */
    LoginResultCallback(LoginSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean ret, String message) {
        parent.activity.runOnUiThread(new LoginResultRunnable(this, message, ret));
    }

}
