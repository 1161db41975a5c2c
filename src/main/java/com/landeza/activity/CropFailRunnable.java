/*
 * Runs on the crop activity's UI thread after saving the cropped image fails: it hides the
 * progress bar and shows a toast asking the user to retry.
 */
package com.landeza.activity;

import android.view.View;

import app.common.ToastUtil;

class CropFailRunnable implements Runnable {

    final CropResultRunnable parentRunnable;
    
    CropFailRunnable(CropResultRunnable parentRunnable) {
        this.parentRunnable = parentRunnable;
    }
    
    @Override
    public void run() {
        parentRunnable.activity.progressBar.setVisibility(View.GONE);
        ToastUtil.showToast(parentRunnable.activity, "裁剪失败,请重试");
    }

}
