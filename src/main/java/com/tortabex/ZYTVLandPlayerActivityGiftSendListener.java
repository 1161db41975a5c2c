/*
 * Handles the quick beer-gift action for the player activity. After a fast-click guard, it loads
 * the beer gift. When the gift, the gift list and the current channel are all available, it opens
 * the portrait gift window and sends one beer gift to the channel's uid. If any of these is
 * missing, it shows a toast and stops.
 */
package com.tortabex;

import app.gift.GiftWindow;

import util.BarrelView.GiftSendListener;
import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVLandPlayerActivityGiftSendListener implements GiftSendListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivityGiftSendListener(ZYTVLandPlayerActivity activity_export_accessor) {
        this.activity = activity_export_accessor;
    }

    @Override
    public void sendBeerGift() {
        // A tap that isFastClick reports as too quick does nothing at all.
        if (!NetworkUtil.isFastClick()) {
            this.activity.getBeerGift();
            // getBeerGift is expected to fill beerGift; if it is still null, only the toast at the
            // end runs.
            if (this.activity.beerGift != null) {
                if (GiftWindow.getInstance().isGiftListReady()) {
                    if (this.activity.currentChannel != null) {
                        // The window is shown before the send, with the activity's title, the
                        // channel name, the chat content list and the mask view.
                        GiftWindow.getInstance().showPortraitWindow(this.activity, this.activity.p_Title, this.activity.currentChannel.getCname(),
                                this.activity.channelId, this.activity.chatDistrictViewProxy.getChatContentList(),
                                this.activity.p_vp_under_mask);
                        // The quantity is 1, and the callback toasts the returned message whatever
                        // the success flag or money value is.
                        GiftWindow.getInstance().sendGift(AccountManager.getInstance().getAccountName(), this.activity.currentChannel.getUid(),
                                this.activity.beerGift.getId(), this.activity.channelId, this.activity.beerGift.isDiscount(), 1,
                                new GiftWindow.SendGiftCallback() {
                                    @Override
                                    public void onSendGiftResult(boolean success, String message, int money) {
                                        ToastUtil.showToast(activity, message);
                                    }
                                });
                        return;
                    }
                    ToastUtil.showToast(this.activity.getApplicationContext(), "节目信息正在获取中,请稍后再试");
                    return;
                }
                ToastUtil.showToast(this.activity.getApplicationContext(), "礼物数据正在准备中,请稍后再试");
                // Gift data is not ready yet, request it for this channel
                GiftWindow.getInstance().loadGiftList(this.activity.channelId, "");
                return;
            }
            ToastUtil.showToast(this.activity, "礼物数据正在准备中,请稍后再试");
        }
    }
}
