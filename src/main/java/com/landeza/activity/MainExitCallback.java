package com.landeza.activity;

import com.landeza.activity.DialogUtil;

/**
 * 主界面:退出弹窗按钮事件监听器
 */
class MainExitCallback implements DialogUtil.ToastCallback {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainExitCallback(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
    }

    /**
     * Negative exits by finishing the main screen. Positive leaves the app running.
     */
    @Override
    public void onNegative() {
        activity.finish();
    }
}
