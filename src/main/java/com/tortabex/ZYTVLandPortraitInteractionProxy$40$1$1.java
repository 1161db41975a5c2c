package com.tortabex;

import model.GiftRecord;

import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$40$1$1 implements Runnable{
    final ZYTVLandPortraitInteractionProxy$40$1 this$2;
    final String val$result;
    ZYTVLandPortraitInteractionProxy$40$1$1(ZYTVLandPortraitInteractionProxy$40$1 this$2, String result){
        this.this$2 = this$2;
        this.val$result = result;
    }

    @Override
    public void run() {
        // This runs on the UI thread. The record reads the gift and count current when the result
        // arrives, so a change made while the request is pending is what gets recorded.
        this$2.this$1.proxy.sendGiftResult(val$result, GiftRecord.create(
                this$2.this$1.proxy.currentGift.getId(),
                this$2.this$1.proxy.currentGift.getName(),
                this$2.this$1.proxy.p_currentSelectedNum,
                this$2.this$1.proxy.currentGift.getPicture(),
                AccountManager.getInstance().getUid(),
                AccountManager.getInstance().getUserName(),
                AccountManager.getInstance().getFigureUrl()));

    }
}
