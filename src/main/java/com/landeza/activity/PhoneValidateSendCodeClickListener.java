package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;
import app.common.StringUtil;

/**
 * 手机认证界面:获取验证码按钮监听器
 */
class PhoneValidateSendCodeClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVPhoneNumValidateActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    PhoneValidateSendCodeClickListener(ZYTVPhoneNumValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 当前可以发送验证码
        if (activity.canSendCode) {

            // Trimmed, and only checked for emptiness; the number's format is not validated here.
            String phoneNumber = activity.phoneText.getText().toString().trim();

            // 手机号码有效
            if (StringUtil.isNotEmpty(phoneNumber)) {

                // 网络有效
                if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {

                    // 请求发送验证码
                    activity.new SendCodeTask().execute(new String[] {phoneNumber});

                    // 60s内不可重复发送请求
                    activity.countdown = 60;
                    // countdown is set before message MSG_COUNTDOWN is sent, so the handler starts from
                    // 60. The request goes out first, so even a failed send still waits out the
                    // countdown.
                    activity.countdownHandler.obtainMessage(ZYTVPhoneNumValidateActivity.MSG_COUNTDOWN).sendToTarget();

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
