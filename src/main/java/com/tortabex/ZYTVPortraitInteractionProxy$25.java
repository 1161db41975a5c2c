package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

/**
 * Click handler for a gift track that first rules out the channel being watched.
 */
class ZYTVPortraitInteractionProxy$25 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy this$0;
    final GiftMessage val$giftTrack;

    ZYTVPortraitInteractionProxy$25(ZYTVPortraitInteractionProxy proxy, GiftMessage giftTrack) {
        this$0 = proxy;
        val$giftTrack = giftTrack;
    }

    public void onClick(View view) {
        // Tapping a gift sent in the current channel only shows a toast; no switch dialog is
        // shown.
        if (StringUtil.isEqual(this$0.mChannel.getCid(), val$giftTrack.getCid())) {
            ToastUtil.showToast(this$0.mOwner, "你正在此房间中.");
            return;
        }
        ToastUtil.showLoginWindow(this$0.mOwner, this$0.free_gift_content, "确定要切换频道么？", "取消", "确定", new ZYTVPortraitInteractionProxy$25$1(this));
    }
}
