/*
 * In the main screen's exit dialog, the negative button finishes the main activity and the
 * positive button does nothing.
 */
package com.landeza.activity;

import app.common.ToastUtil;

/**
 * 主界面:退出弹窗按钮事件监听器
 */
class MainExitCallback implements ToastUtil.ConfirmDialogCallback {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainExitCallback(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
