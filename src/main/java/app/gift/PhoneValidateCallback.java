/*
 * Answers the prompt raised while sending a gift: the positive button opens the phone-number
 * validation screen with the gift window's context, and the negative button does nothing.
 */
package app.gift;

import android.content.Intent;

import com.landeza.activity.ZYTVPhoneNumValidateActivity;

import app.common.ToastUtil;

class PhoneValidateCallback implements ToastUtil.LoginWindowCallback {

    final GiftWindow.SendGiftTask parent;

    PhoneValidateCallback(GiftWindow.SendGiftTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveButtonClick() {
        parent.outer.context.startActivity(new Intent(parent.outer.context, ZYTVPhoneNumValidateActivity.class));
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
