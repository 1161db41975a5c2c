/*
 * Receives the outcome of the Weibo login started by LoginWeiboClickListener and posts it, with
 * its message, to the UI thread as a LoginWeiboResultRunnable.
 */
package com.landeza.activity;

import app.common.AccountManager;

/**
 * 登陆界面:微博登陆结果回调
 */
class LoginWeiboCallback implements AccountManager.ThirdPartyCallback {

    /** 外层监听器 */
    final LoginWeiboClickListener   parent;

    /**
     * 构造函数
     * 
     * @param parent 外层监听器
     */
    LoginWeiboCallback(LoginWeiboClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean ret, String message) {
        parent.activity.runOnUiThread(new LoginWeiboResultRunnable(this, message, ret));
    }

}
