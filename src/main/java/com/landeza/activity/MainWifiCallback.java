package com.landeza.activity;

import com.landeza.activity.DeviceUtil;
import com.landeza.activity.DialogUtil;

/**
 * 主界面:WIFI弹窗按钮事件监听器
 */
class MainWifiCallback implements DialogUtil.ToastCallback {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainWifiCallback(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Positive turns Wi-Fi on and tells the user. Negative closes the main screen instead.
     */
    @Override
    public void onPositive() {
        DeviceUtil.openWifi();
        DialogUtil.showToast(activity.getApplicationContext(), "正在为你打开WIFI");
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
