/*
 * Reports the result of a landscape gift send. On success it shows a thank-you toast and stores
 * the returned coin balance in both the landscape coin label and AccountManager. On failure it
 * shows errMsg and refetches the account info.
 */
package app.gift;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

class SendGiftFirstCallback implements GiftWindow.SendGiftCallback {

    final LandscapeSendGiftClickListener owner;

    SendGiftFirstCallback(LandscapeSendGiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSendGiftResult(boolean success, String errMsg, int coin) {
        if (success) {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "赠送礼物成功,感谢您对主播的支持!");
            this.owner.owner.landscapeCoinText.setText(coin + "");
            // The coin value from the result is trusted as the new balance, so no refetch is made
            // on success.
            AccountManager.getInstance().setMoney(coin);
            return;
        }
        ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), errMsg);
        AccountManager.getInstance().fetchAccountInfo();
    }

}
