/*
 * Button handler for a prompt raised while sending a gift: the positive button opens the wallet
 * screen with the task's roomId as the "cid" extra, and the negative button does nothing.
 */
package app.gift;

import android.content.Intent;

import com.landeza.activity.MyWalletActivity;

import app.common.ToastUtil;

class WalletCallback implements ToastUtil.LoginWindowCallback {

    final GiftWindow.SendGiftTask parent;

    WalletCallback(GiftWindow.SendGiftTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveButtonClick() {
        //跳转至充值页面
        parent.outer.context.startActivity(new Intent(parent.outer.context, MyWalletActivity.class).putExtra("cid", parent.roomId));
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
