/*
 * Applies a password-login outcome on the UI thread. The message is toasted in every case, and
 * only on success is a login_succeed statistics event logged and the login screen finished.
 */
package com.landeza.activity;

import app.stats.StatHelper;
import app.common.ToastUtil;

/**
 * 登陆界面:登陆结果执行器
 */
class LoginResultRunnable implements Runnable {

    /** 外层回调 */
    final LoginResultCallback   owner;

    /** 信息 */
    final String                message;

    /** 登陆结果 */
    final boolean               success;

    /**
     * 构造函数
     */
    LoginResultRunnable(LoginResultCallback owner, String message, boolean success) {
        this.owner = owner;
        this.message = message;
        this.success = success;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.parent.activity.getApplicationContext(), message);
        if (success) {
            // Unlike the QQ and Weibo result runnables, this one also records a success event
            // before finishing.
            StatHelper.getInstance(owner.parent.activity.getApplicationContext()).onEvent(
                    owner.parent.activity.getApplicationContext(), "click_login_regiest", "login_succeed");
            owner.parent.activity.finish();
        }
    }

}
