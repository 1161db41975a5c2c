package app.gift;

import android.content.Intent;

import app.common.ToastUtil;
import com.landeza.activity.ZYTVLoginActivity;

class SendGiftLoginCallback implements ToastUtil.LoginWindowCallback {

    final SendGiftClickListener owner;

    SendGiftLoginCallback(SendGiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveButtonClick() {
        // Only opens the login screen. This callback does not retry the send, and cancel does
        // nothing.
        this.owner.owner.context.startActivity(new Intent(this.owner.owner.context, ZYTVLoginActivity.class));
    }

    @Override
    public void onNegativeButtonClick() { }

}
