/*
 * Applies the Weibo login outcome on the UI thread. The message is shown as a toast in every case,
 * and the login screen is finished only when login succeeded.
 */
package com.landeza.activity;

import app.common.ToastUtil;

/**
 * 登陆界面:微博登陆结果执行器
 */
class LoginWeiboResultRunnable implements Runnable {

    /** 外层回调 */
    final LoginWeiboCallback   owner;

    /** 信息 */
    final String               message;

    /** 登陆结果 */
    final boolean              success;

    /**
     * 构造函数
     */
    LoginWeiboResultRunnable(LoginWeiboCallback owner, String message, boolean success) {
        this.owner = owner;
        this.message = message;
        this.success = success;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.parent.activity.getApplicationContext(), message);
        if (success) {
            owner.parent.activity.finish();
        }
    }

}
