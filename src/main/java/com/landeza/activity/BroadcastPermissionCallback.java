/*
 * Reacts to the runtime permission result on the broadcast preparation screen. A grant needs no
 * action here; a denial shows a toast first and then starts the settings intent.
 */
package com.landeza.activity;

import app.common.ToastUtil;
import util.RuntimePermissionHelper;

/**
 * Without camera and microphone permission the app settings page is opened.
 */
class BroadcastPermissionCallback implements RuntimePermissionHelper.PermissionCallback {

    final PrepareBroadcastingActivity activity;

    BroadcastPermissionCallback(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
        ToastUtil.showToast(activity, "直播需要相机和麦克风权限，请在设置中开启");
        // The intent comes from the activity's own helper, so that method decides where settings
        // opens.
        activity.startActivity(activity.createAppSettingsIntent());
    }
}
