/*
 * Handles the portrait send button. In order, it checks that something is selected, that the user
 * is logged in, and that the count is nonzero, then sends. portraitNumEntryMode, set by the pager,
 * picks the path: 0 sends the gift at portraitPropIndex in giftList through sendGift, and any
 * other value uses the prop at the same index in propList through usePropItem.
 */
package app.gift;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class PortraitNewSendGiftClickListener implements View.OnClickListener {
    final GiftWindow window;
    final String cid;
    final String receiveName;
    final View anchorView;

    // 发送礼物按钮 如果当前选择礼物序号为 -1 则为未选择礼物
    @Override
    public void onClick(View view) {
        // The selection check comes before the login check, so a logged-out user with nothing
        // selected gets this toast, not the login prompt.
        if (window.portraitPropIndex == -1) {
            ToastUtil.showToast(window.context, "请选择礼物");
        } else if (AccountManager.getInstance().isLoggedIn()) {
            // A count of 0 is the state the pager sets on entering the props page, before any prop
            // is tapped.
            if (window.portraitSelectedNum == 0) {
                ToastUtil.showToast(window.context, "请输入礼物个数");
            } else if (window.portraitNumEntryMode == 0) {
                window.sendGift(
                        AccountManager.getInstance().getAccountName(),
                        cid,
                        window.giftList.get(window.portraitPropIndex)
                                .getId(),
                        receiveName,
                        window.giftList.get(window.portraitPropIndex)
                                .isDiscount(),
                        window.portraitSelectedNum,
                        new SendGiftResultListener(this));
            } else {
                // propList is read as a static field of GiftWindow, unlike giftList, which is read
                // from this window instance.
                window.usePropItem(
                        AccountManager.getInstance().getAccountName(),
                        cid,
                        GiftWindow.propList.get(window.portraitPropIndex)
                                .getPropId(), window.portraitSelectedNum,
                        new GiftSendCallback(this));
            }
        } else {
            // The popup is dismissed before the login prompt, which is anchored to anchorView.
            window.giftPopup.dismiss();
            ToastUtil.showLoginWindow(window.context, anchorView,
                    "送礼物需要先登录哦..", "取消", "登录",
                    new LoginPromptListener(this));
        }
    }

    PortraitNewSendGiftClickListener(GiftWindow giftWindow, String cid,
                           String receiveName, View view) {
        window = giftWindow;
        this.cid = cid;
        this.receiveName = receiveName;
        anchorView = view;
    }
}
