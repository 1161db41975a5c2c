/*
 * Handles the commit click on the phone-binding screen. It reads both fields, trimmed, and starts
 * BindPhoneTask with phone and code only when both are non-empty and the network is up. Otherwise
 * a toast says what is wrong.
 */
package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;
import app.common.StringUtil;

class CommitClickListener implements View.OnClickListener {

    final UserBindPhoneActivity activity;

    CommitClickListener(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.codeEdit.getText().toString().trim();
        // Both values must be non-empty; their format is not checked here.
        if (StringUtil.isNotEmpty(code) && StringUtil.isNotEmpty(phone)) {
            if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
                // The arguments are passed in the order phone, then code.
                activity.new BindPhoneTask().execute(phone, code);
            } else {
                ToastUtil.showToast(activity.getApplicationContext(), "网络连接断开,请检查您的网络..");
            }
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号码和验证码");
        }
    }
}
