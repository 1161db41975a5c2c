package com.tortabex;

import app.gift.GiftWindow;

/**
 * 礼物数据更新
 */
class ZYTVLandPortraitInteractionProxy$41 implements GiftWindow.GiftDataListener {
    final ZYTVLandPortraitInteractionProxy this$0;

    ZYTVLandPortraitInteractionProxy$41(ZYTVLandPortraitInteractionProxy this$0){
        this.this$0 = this$0;
    }

    @Override
    public void giftDataRefreshing(){
        // Every refresh notice from GiftWindow calls update_gifts() on the proxy.
        this.this$0.update_gifts();
    }
}
