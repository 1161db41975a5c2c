/*
 * Receives the outcome of the QQ login started by LoginQqClickListener and posts it, with its
 * message, to the UI thread as a LoginQqResultRunnable.
 */
package com.landeza.activity;

import app.common.AccountManager;

/**
 * 登陆界面:QQ登陆结果回调
 */
class LoginQqCallback implements AccountManager.ThirdPartyCallback {

    /** 外层监听器 */
    final LoginQqClickListener   parent;

    /**
     * 构造函数
     * 
     * @param parent 外层监听器
     */
    LoginQqCallback(LoginQqClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean ret, String message) {
        parent.activity.runOnUiThread(new LoginQqResultRunnable(this, message, ret));
    }

}
