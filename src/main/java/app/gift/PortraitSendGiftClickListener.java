/*
 * Sends the current portrait selection when the send button is tapped. It checks, in order, that
 * an item is selected, that the user is logged in and that the count is non-zero. It then calls
 * sendGift or usePropItem on the host according to the entry mode.
 */
package app.gift;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class PortraitSendGiftClickListener implements View.OnClickListener {

    final GiftWindow host;
    final String userId;
    final String giftId;
    final View anchor;

    PortraitSendGiftClickListener(GiftWindow host, String userId, String giftId, View anchor) {
        this.host = host;
        this.userId = userId;
        this.giftId = giftId;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        if (host.portraitPropIndex == -1) {
            ToastUtil.showToast(host.context, "请选择礼物");
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                if (host.portraitSelectedNum == 0) {
                    ToastUtil.showToast(host.context, "请输入礼物个数");
                } else {
                    // Mode 0 sends the selected giftList entry with its discount flag and this
                    // listener's giftId; any other mode uses the selected propList entry. Results
                    // come back to GiftSendResultHandler or SendPropResultHandler.
                    if (host.portraitNumEntryMode == 0) {
                        //发送礼物
                        host.sendGift(AccountManager.getInstance().getAccountName(), userId, host.giftList.get(host.portraitPropIndex).getId(), giftId, host.giftList.get(host.portraitPropIndex).isDiscount(), host.portraitSelectedNum, new GiftSendResultHandler(PortraitSendGiftClickListener.this));
                    } else {
                        //发送道具
                        host.usePropItem(AccountManager.getInstance().getAccountName(), userId, GiftWindow.propList.get(host.portraitPropIndex).getPropId(), host.portraitSelectedNum, new SendPropResultHandler(PortraitSendGiftClickListener.this));
                    }
                }
            } else {
                // For a logged-out user, the gift popup is closed before the login prompt appears
                // on the anchor view.
                host.giftPopup.dismiss();
                ToastUtil.showLoginWindow(host.context, anchor, "送礼物需要先登录哦..", "取消", "登录", new PortraitSendGiftLoginCallback(this));
            }
        }
    }
}
