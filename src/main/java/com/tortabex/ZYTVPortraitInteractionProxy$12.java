/*
 * Gift window callback that makes chat_content_list and rl_anchor_part visible again; these are
 * the two views the gift button listener sets INVISIBLE when it opens the portrait gift window.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftWindow;

class ZYTVPortraitInteractionProxy$12 implements GiftWindow.CallbackListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$12(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void callBack()
    {
        this.proxy.chat_content_list.setVisibility(View.VISIBLE);
        this.proxy.rl_anchor_part.setVisibility(View.VISIBLE);
    }
}
