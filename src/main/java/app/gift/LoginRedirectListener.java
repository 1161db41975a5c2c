/*
 * Callback for the login dialog raised by the recharge click listener: the positive button opens
 * the login screen from the gift window's context, and the negative button does nothing.
 */
package app.gift;

import android.content.Intent;

import app.common.ToastUtil;

class LoginRedirectListener implements ToastUtil.LoginWindowCallback {
    final PortraitNewRechargeClickListener parent;

    LoginRedirectListener(PortraitNewRechargeClickListener rechargelistener) {
        parent = rechargelistener;
    }

    @Override
    public void onPositiveButtonClick() {
        Intent intent = new Intent(parent.window.context,
                com.landeza.activity.ZYTVLoginActivity.class);
        parent.window.context.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClick() {
    }
}
