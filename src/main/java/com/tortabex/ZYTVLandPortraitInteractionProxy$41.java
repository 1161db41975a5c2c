package com.tortabex;

import app.gift.GiftWindow;

/**
 * 礼物数据更新
 */
class ZYTVLandPortraitInteractionProxy$41 implements GiftWindow.GiftDataListener {
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$41(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }

    @Override
    public void giftDataRefreshing(){
        // Every refresh notice from GiftWindow calls update_gifts() on the proxy.
        this.proxy.update_gifts();
    }
}
