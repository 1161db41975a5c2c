/*
 * Runs on the UI thread with the result of an order-info request. A ret of 0 opens the buy-VIP
 * dialog, and any other ret shows msg as a toast.
 */
package com.tortabex;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$7$1$1 implements Runnable {
    final ZYTVLandPlayerActivity$7$1 callback;
    final int ret;
    final String msg;

    ZYTVLandPlayerActivity$7$1$1(ZYTVLandPlayerActivity$7$1 callback, int ret, String msg) {
        this.callback = callback;
        this.ret = ret;
        this.msg = msg;
    }

    public void run() {
        if (this.ret == 0) {
            this.callback.listener.activity.ShowDialogToBuyVip();
        } else {
            ToastUtil.showToast(this.callback.listener.activity, this.msg);
        }
    }
}
