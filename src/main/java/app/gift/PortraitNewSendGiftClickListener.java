package app.gift;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class PortraitNewSendGiftClickListener implements View.OnClickListener {
    final GiftWindow dialog;
    final String cid;
    final String receiveName;
    final View anchorView;

    // 发送礼物按钮 如果当前选择礼物序号为 -1 则为未选择礼物
    @Override
    public void onClick(View view) {
        if (dialog.portraitPropIndex == -1) {
            ToastUtil.showToast(dialog.context, "请选择礼物");
        } else if (AccountManager.getInstance().isLoggedIn()) {
            if (dialog.portraitSelectedNum == 0) {
                ToastUtil.showToast(dialog.context, "请输入礼物个数");
            } else if (dialog.portraitNumEntryMode == 0) {
                dialog.sendGift(
                        AccountManager.getInstance().getAccountName(),
                        cid,
                        dialog.giftList.get(dialog.portraitPropIndex)
                                .getId(),
                        receiveName,
                        dialog.giftList.get(dialog.portraitPropIndex)
                                .isDiscount(),
                        dialog.portraitSelectedNum,
                        new SendGiftResultListener(this));
            } else {
                dialog.usePropItem(
                        AccountManager.getInstance().getAccountName(),
                        cid,
                        GiftWindow.propList.get(dialog.portraitPropIndex)
                                .getPropId(), dialog.portraitSelectedNum,
                        new GiftSendCallback(this));
            }
        } else {
            // The popup is dismissed before the login prompt, which is anchored to anchorView.
            dialog.giftPopup.dismiss();
            ToastUtil.showLoginWindow(dialog.context, anchorView,
                    "送礼物需要先登录哦..", "取消", "登录",
                    new LoginPromptListener(this));
        }
    }

    PortraitNewSendGiftClickListener(GiftWindow giftWindow, String cid,
                           String receiveName, View view) {
        dialog = giftWindow;
        this.cid = cid;
        this.receiveName = receiveName;
        anchorView = view;
    }
}
