/*
 * Handles the send-code click. It requires canSendCode, a non-empty trimmed phone and a connected
 * network. Only then does it start SendCodeTask and begin a sixty-second countdown through the
 * activity's handler. Each failed check shows its own toast.
 */
package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;
import app.common.StringUtil;

class SendCodeClickListener implements View.OnClickListener {

    final UserBindPhoneActivity activity;

    SendCodeClickListener(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag blocks repeat sends while a countdown runs. This handler never sets it itself.
        if (activity.canSendCode) {
            String phone = activity.phoneEdit.getText().toString().trim();
            // Only emptiness is checked; the number's format is not.
            if (StringUtil.isNotEmpty(phone)) {
                if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
                    // The task starts first. The countdown is then reset to 60 and message MSG_COUNTDOWN
                    // goes to countdownHandler.
                    activity.new SendCodeTask().execute(phone);
                    activity.countdownSeconds = 60;
                    activity.countdownHandler.obtainMessage(UserBindPhoneActivity.MSG_COUNTDOWN).sendToTarget();
                } else {
                    ToastUtil.showToast(activity.getApplicationContext(), "网络连接断开,请检查您的网络..");
                }
            } else {
                ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号码");
            }
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), "请稍后再发送验证码");
        }
    }
}
