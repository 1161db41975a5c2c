/*
 * Reports the result of a send-gift request. On success it shows a thank-you toast, and the
 * returned amount is shown as the coin balance and stored in AccountManager. On failure it shows
 * the returned message and fetches the account info again.
 */
package app.gift;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

class SendGiftResultListener implements GiftWindow.SendGiftCallback {

    final PortraitNewSendGiftClickListener parent;

    @Override
    public void onSendGiftResult(boolean success, String s, int i) {
        if (success) {
            ToastUtil
                    .showToast(DeviceInfo.getInstance().getAppContext(),
                            "赠送礼物成功,感谢您对主播的支持!");
            parent.window.portraitCoinText.setText(i + "");
            AccountManager.getInstance().setMoney(i);
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                    s);
            AccountManager.getInstance().fetchAccountInfo();
        }
    }

    SendGiftResultListener(PortraitNewSendGiftClickListener sendgiftclicklistener3) {
        parent = sendgiftclicklistener3;
    }
}
