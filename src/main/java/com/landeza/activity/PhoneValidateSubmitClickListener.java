/*
 * Submits the phone number and verification code on the phone-validation screen. Both fields are
 * trimmed and must be non-empty, and then the network must be connected. Only then does a
 * ValidatePhoneTask start with the two values; otherwise a toast says which condition failed.
 */
package com.landeza.activity;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;
import app.common.StringUtil;

/**
 * 手机认证界面:提交验证码信息监听器
 */
class PhoneValidateSubmitClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVPhoneNumValidateActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    PhoneValidateSubmitClickListener(ZYTVPhoneNumValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Values are trimmed, so input made only of whitespace counts as empty and fails the check
        // below.
        String phoneNumber = activity.phoneText.getText().toString().trim();
        String verifyCode = activity.codeInput.getText().toString().trim();

        // 验证码、手机号码有效
        if (StringUtil.isNotEmpty(verifyCode) && StringUtil.isNotEmpty(phoneNumber)) {

            // 网络有效
            if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {

                // 提交手机号码和验证码
                activity.new ValidatePhoneTask().execute(new String[] {phoneNumber, verifyCode});

            } else {
                ToastUtil.showToast(activity.getApplicationContext(), "网络连接断开,请检查您的网络..");
            }

        } else {
            // Shown when either value is empty; the network is not checked in that case.
            ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号码和验证码");
        }
    }
}
