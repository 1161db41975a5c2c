/*
 * Answers the login prompt shown by LandscapeRechargeClickListener. The positive button starts the
 * login activity from the gift window's context, and the negative button does nothing.
 */
package app.gift;

import android.content.Intent;

import app.common.ToastUtil;
import com.landeza.activity.ZYTVLoginActivity;

class LandscapeRechargeLoginCallback implements ToastUtil.LoginWindowCallback {

    final LandscapeRechargeClickListener owner;

    LandscapeRechargeLoginCallback(LandscapeRechargeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveButtonClick() {
        this.owner.owner.context.startActivity(new Intent(this.owner.owner.context, ZYTVLoginActivity.class));
    }

    @Override
    public void onNegativeButtonClick() { }

}
