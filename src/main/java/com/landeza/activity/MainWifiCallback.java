/*
 * In the main screen's Wi-Fi dialog, the positive button turns Wi-Fi on through NetworkUtil and
 * tells the user so. The negative button finishes the main activity.
 */
package com.landeza.activity;

import app.common.NetworkUtil;
import app.common.ToastUtil;

/**
 * 主界面:WIFI弹窗按钮事件监听器
 */
class MainWifiCallback implements ToastUtil.ConfirmDialogCallback {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainWifiCallback(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        NetworkUtil.enableWifi();
        ToastUtil.showToast(activity.getApplicationContext(), "正在为你打开WIFI");
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
