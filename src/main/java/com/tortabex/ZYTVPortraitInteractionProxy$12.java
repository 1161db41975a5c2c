package com.tortabex;

import app.gift.GiftWindow;

/**
 * Shows again the chat list and anchor part that are hidden when the gift window opens.
 */
class ZYTVPortraitInteractionProxy$12 implements GiftWindow.CallbackListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$12(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void callBack()
    {
        this.proxy.chat_content_list.setVisibility(0);
        this.proxy.rl_anchor_part.setVisibility(0);
    }
}
