/*
 * Button handler for the login prompt shown by PortraitRechargeClickListener: the positive button
 * starts the login activity with the gift window's context, and the negative button does nothing.
 */
package app.gift;

import android.content.Intent;

import app.common.ToastUtil;
import com.landeza.activity.ZYTVLoginActivity;

class PortraitRechargeLoginCallback implements ToastUtil.LoginWindowCallback {

    final PortraitRechargeClickListener parent;

    PortraitRechargeLoginCallback(PortraitRechargeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveButtonClick() {
        parent.host.context.startActivity(new Intent(parent.host.context, ZYTVLoginActivity.class));
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
