/*
 * Handles a tap on a gift message that offers a jump to that gift's channel. If the gift came from
 * the channel already playing, it shows a toast and stops. Otherwise it asks for confirmation and
 * passes control to the callback that performs the switch.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$25 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;
    final GiftMessage giftTrack;

    ZYTVPortraitInteractionProxy$25(ZYTVPortraitInteractionProxy proxy, GiftMessage giftTrack) {
        this.proxy = proxy;
        this.giftTrack = giftTrack;
    }

    public void onClick(View view) {
        // The comparison is by channel id, so a gift from the current room never opens the dialog.
        if (StringUtil.isEqual(proxy.mChannel.getCid(), giftTrack.getCid())) {
            ToastUtil.showToast(proxy.mOwner, "你正在此房间中.");
            return;
        }
        // The callback receives this listener, which gives it the gift message and the proxy.
        ToastUtil.showLoginWindow(proxy.mOwner, proxy.free_gift_content, "确定要切换频道么？", "取消", "确定", new ZYTVPortraitInteractionProxy$25$1(this));
    }
}
