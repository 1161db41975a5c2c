/*
 * Handles the buttons of the main screen's rating dialog. Feedback opens ZYTVFeedbackActivity and
 * appraise opens the store page, and both first write -1 to key_resume_count in the ui_parameter
 * preferences. Cancel does nothing, so the stored count stays as it was.
 */
package com.landeza.activity;

import android.content.Intent;
import android.net.Uri;

import app.common.ToastUtil;
import app.common.PrefsHelper;

/**
 * 主界面:评价弹出窗按钮事件监听器
 */
class MainDialogCallback implements ToastUtil.MarketDialogCallback {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainDialogCallback(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFeedback() {
        PrefsHelper.putInt(activity, "ui_parameter", "key_resume_count", -1);
        Intent intent = new Intent(activity, ZYTVFeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAppraise() {
        PrefsHelper.putInt(activity, "ui_parameter", "key_resume_count", -1);
        try {
            // Opens the store page through a market URI. If no app can handle it, startActivity
            // throws, and the empty catch drops the error so the main screen keeps running.
            Uri uri = Uri.parse("market://details?id=com.landeza");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
