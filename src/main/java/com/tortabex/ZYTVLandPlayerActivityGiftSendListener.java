package com.tortabex;

import ei.GiftManager;

import er.BarrelView.GiftSendListener;
import er.NetworkUtils;
import er.ToastUtils;

class ZYTVLandPlayerActivityGiftSendListener implements GiftSendListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivityGiftSendListener(ZYTVLandPlayerActivity activity_export_accessor) {
        this.activity = activity_export_accessor;
    }

    @Override
    public void sendBeerGift() {
        // With no network this returns silently, without a toast.
        if (!NetworkUtils.isNetworkUnavailable()) {
            // getBeerGift runs first so that beerGift may be filled before it is checked for null.
            this.activity.getBeerGift();
            if (this.activity.beerGift != null) {
                if (GiftManager.getInstance().isReady()) {
                    if (this.activity.currentChannel != null) {
                        // The panel is shown before the gift is sent. Without a channel nothing is
                        // sent.
                        GiftManager.getInstance().showGiftPanel(this.activity, this.activity.p_Title, this.activity.currentChannel.getName(),
                                this.activity.channelId, this.activity.chatDistrictViewProxy.getChatContentList(),
                                this.activity.p_vp_under_mask);
                        GiftManager.getInstance().sendGift(this.activity.beerGift);
                        return;
                    }
                    ToastUtils.showToast(this.activity.getApplicationContext(), "节目信息正在获取中,请稍后再试");
                    return;
                }
                // If the manager is not ready, the user is told to retry and the gift list is
                // requested. This send is not queued.
                ToastUtils.showToast(this.activity.getApplicationContext(), "礼物数据正在准备中,请稍后再试");
                // Gift data is not ready yet, request it for this channel
                GiftManager.getInstance().requestGiftList(this.activity.channelId, "");
                return;
            }
            // A null beerGift only shows a toast and requests nothing.
            ToastUtils.showToast(this.activity, "礼物数据正在准备中,请稍后再试");
        }
    }
}
