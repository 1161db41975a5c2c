/*
 * Handles the confirm tap on the phone binding screen. If the account already has a phone, it only
 * reports setting action 1 to the fragment's listener. Otherwise it checks that the phone and code
 * are both non-empty after trimming and that the network is connected. It then shows the host's
 * progress indicator and runs BindPhoneTask with the phone and code in that order.
 */
package app.anchor;

import android.view.View;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;

class SendCodeClickListener implements View.OnClickListener {
    final BindPhoneFragment owner;

    SendCodeClickListener(BindPhoneFragment bindPhoneFragment) {
        owner = bindPhoneFragment;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getInstance().hasPhone()) {
            if (owner.listener != null) {
                owner.listener.onSettingAction(1);
            }
        } else {
            String phone = owner.phoneInput.getText().toString().trim();
            String code = owner.codeInput.getText().toString().trim();
            if (!StringUtil.isNotEmpty(code) || !StringUtil.isNotEmpty(phone)) {
                ToastUtil.showToast(owner.getActivity(), "请输入正确的手机号码和验证码");
            } else {
                boolean netConnected = NetworkUtil.isNetworkConnected(DeviceInfo.getInstance()
                        .getAppContext());
                if (netConnected) {
                    owner.hostActivity.setProgressVisibility(View.VISIBLE);
                    owner.new BindPhoneTask().execute(new String[] { phone, code });
                } else {
                    ToastUtil.showToast(owner.getActivity(), "网络连接断开,请检查您的网络..");
                }
            }
        }
    }

}
