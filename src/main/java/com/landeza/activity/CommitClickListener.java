package com.landeza.activity;

import android.view.View;

import com.landeza.activity.DeviceUtil;
import com.landeza.activity.DialogUtil;
import com.landeza.activity.SessionManager;
import util.StringUtils;

class CommitClickListener implements View.OnClickListener {

    final UserBindPhoneActivity activity;

    CommitClickListener(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.codeEdit.getText().toString().trim();
        // Both trimmed fields must be non-empty before the network is checked.
        if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(phone)) {
            if (DeviceUtil.isNetworkAvailable(SessionManager.getInstance().getAppContext())) {
                // BindPhoneTask receives the phone first, then the code.
                activity.new BindPhoneTask().execute(phone, code);
            } else {
                DialogUtil.showToast(activity.getApplicationContext(), "网络连接断开,请检查您的网络..");
            }
        } else {
            DialogUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号码和验证码");
        }
    }
}
