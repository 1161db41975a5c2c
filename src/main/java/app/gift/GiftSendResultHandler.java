/*
 * Receives the outcome of a gift send started by the portrait send button. On success it shows a
 * thank-you toast and writes the returned money value to both the coin label and AccountManager.
 * On failure it shows the returned message and has AccountManager fetch account info again.
 */
package app.gift;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

class GiftSendResultHandler implements GiftWindow.SendGiftCallback {

    final PortraitSendGiftClickListener parent;

    GiftSendResultHandler(PortraitSendGiftClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSendGiftResult(boolean success, String message, int money) {
        if (success) {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "赠送礼物成功,感谢您对主播的支持!");
            //更新礼物币
            parent.host.portraitCoinText.setText(money + "");
            //写入本地数据
            AccountManager.getInstance().setMoney(money);
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), message);
            AccountManager.getInstance().fetchAccountInfo();
        }
    }
}
