/*
 * In the person screen's apply-as-anchor dialog, the positive button opens ZYTVApplyAnchorActivity
 * and the negative button does nothing here.
 */
package com.landeza.activity;

import android.content.Intent;

import app.common.ToastUtil;

/**
 * 个人中心:申请主播弹窗按钮事件
 */
class PersonApplyAnchorCallback implements ToastUtil.ConfirmDialogCallback {

    /** 所属界面 */
    final ZYTVPersonActivity   activity;

    PersonApplyAnchorCallback(ZYTVPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {

        Intent intent = new Intent(activity, ZYTVApplyAnchorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onNegative() {
    }
}
