/*
 * Send-code button for BindPhoneFragment. It checks the canSendCode flag, that the trimmed phone
 * number is not empty, and that the network is connected, and shows a toast for the first check
 * that fails. When all checks pass, it runs SendCodeTask with the number, sets countdownSeconds to
 * 60 and posts one MSG_COUNTDOWN_TICK to countdownHandler.
 */
package app.anchor;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;

class PhoneCodeClickListener implements View.OnClickListener {

    final BindPhoneFragment parent;

    PhoneCodeClickListener(BindPhoneFragment parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        if (parent.canSendCode) {
            String phone = parent.phoneInput.getText().toString().trim();
            if (StringUtil.isNotEmpty(phone)) {
                if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
                    parent.new SendCodeTask().execute(phone);
                    parent.countdownSeconds = 60;
                    parent.countdownHandler.obtainMessage(BindPhoneFragment.MSG_COUNTDOWN_TICK).sendToTarget();
                } else {
                    ToastUtil.showToast(parent.getActivity(), "网络连接断开,请检查您的网络..");
                }
            } else {
                ToastUtil.showToast(parent.getActivity(), "请输入正确的手机号码");
            }
        } else {
            ToastUtil.showToast(parent.getActivity(), "请稍后再发送验证码");
        }
    }
}
