/*
 * Click listener that opens the portrait gift window for the current channel once the gift list is
 * ready, then hides the chat and anchor views behind it.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftWindow;

import app.common.NetworkUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVPortraitInteractionProxy$13 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$13(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (this.proxy.mChannel != null)
        {
            // If the gift list is not ready, a load for this channel's cid is started and the tap
            // ends, so the user has to tap again later.
            if (!GiftWindow.getInstance().isGiftListReady())
            {
                ToastUtil.showToast(this.proxy.mOwner, "礼物数据正在准备中,请稍后再试");
                GiftWindow.getInstance().loadGiftList(this.proxy.mChannel.getCid(), "");
                return;
            }
            // The fast-click check runs after the readiness check, so a rapid tap can still start
            // a gift list load.
            if (NetworkUtil.isFastClick())
                return;
            // The window receives a clone of chatsList rather than the live list.
            GiftWindow.getInstance().showPortraitWindowWithCallback(this.proxy.mOwner, this.proxy.mContentView, this.proxy.mChannel.getUid(), this.proxy.mChannel.getCid(), (ArrayList)(this.proxy.chatsList.clone()), null, proxy.mListener);
            this.proxy.chat_content_list.setVisibility(View.INVISIBLE);
            this.proxy.anchor_details.setVisibility(View.GONE);
            this.proxy.rl_anchor_part.setVisibility(View.INVISIBLE);
        }
        else{
            ToastUtil.showToast(this.proxy.mOwner, "节目信息正在获取中,请稍后再试");
        }
    }
}
