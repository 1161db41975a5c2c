/*
 * Click listener that ignores the clicked view and shows a prompt through ToastUtil.showPrompt for
 * the held activity, passing true.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVLandPlayerActivityClickListener implements View.OnClickListener {

    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivityClickListener(ZYTVLandPlayerActivity activity_export_accessor) {
        this.activity = activity_export_accessor;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showPrompt(this.activity, true);
    }

}
