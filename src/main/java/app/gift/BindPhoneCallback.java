/*
 * Answers the two-button prompt raised while sending a gift: the positive button opens the
 * phone-binding screen with the owning gift window's context, and the negative button does
 * nothing.
 */
package app.gift;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

class BindPhoneCallback implements ToastUtil.LoginWindowCallback {

    final GiftWindow.SendGiftTask parent;

    BindPhoneCallback(GiftWindow.SendGiftTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveButtonClick() {
        parent.outer.context.startActivity(new Intent(parent.outer.context, UserBindPhoneActivity.class));
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
