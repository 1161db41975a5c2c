/*
 * Runs after the delay set by the click in ZYTVLandPlayerActivity$44. It shows the activity's
 * barrelUtil popup, or shows a toast while barrelUtil is still null.
 */
package com.tortabex;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$44$1 implements Runnable {
    final ZYTVLandPlayerActivity$44 listener;

    ZYTVLandPlayerActivity$44$1(ZYTVLandPlayerActivity$44 listener) {
        this.listener = listener;
    }

    public void run() {
        if (this.listener.activity.barrelUtil != null) {
            this.listener.activity.barrelUtil.show();
        } else {
            ToastUtil.showToast(this.listener.activity, "\u6b63\u5728\u83b7\u53d6\u9152\u6876\u4fe1\u606f,\u8bf7\u7a0d\u540e");
        }
    }
}
