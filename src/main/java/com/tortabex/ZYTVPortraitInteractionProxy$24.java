/*
 * Opens a confirmation dialog on click, before any channel switch for a gift message. The confirm
 * and cancel handling is left to the callback it passes in.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$24 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;
    final GiftMessage giftTrack;

    /**
     * Stores the owning proxy and the gift message, so the dialog callback can reach both through
     * this listener.
     */
    ZYTVPortraitInteractionProxy$24(ZYTVPortraitInteractionProxy proxy, GiftMessage giftTrack) {
        this.proxy = proxy;
        this.giftTrack = giftTrack;
    }

    public void onClick(View view) {
        // Shows the channel-switch confirmation anchored on free_gift_content, with cancel and
        // confirm buttons.
        ToastUtil.showLoginWindow(proxy.mOwner, proxy.free_gift_content, "确定要切换频道么？", "取消", "确定", new ZYTVPortraitInteractionProxy$24$1(this));
    }
}
