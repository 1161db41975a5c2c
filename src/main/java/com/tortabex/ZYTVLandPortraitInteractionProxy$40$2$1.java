package com.tortabex;

import model.GiftRecord;

import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$40$2$1 implements Runnable{
    final ZYTVLandPortraitInteractionProxy$40$2 this$2;
    final String val$result;
    ZYTVLandPortraitInteractionProxy$40$2$1(ZYTVLandPortraitInteractionProxy$40$2 this$2, String result){
        this.this$2 = this$2;
        this.val$result = result;
    }

    @Override
    public void run() {
        // The selection may have been cleared while the request was pending. In that case the
        // result is dropped and sendPackageGiftResult is not called.
        if(this$2.this$1.proxy.currentPackage!=null) {
            // The record uses the package and count current now, not those at send time.
            this$2.this$1.proxy.sendPackageGiftResult(val$result, GiftRecord.create(
                    this$2.this$1.proxy.currentPackage.getPropId(),
                    this$2.this$1.proxy.currentPackage.getPropName(),
                    this$2.this$1.proxy.p_currentSelectedNum,
                    this$2.this$1.proxy.currentPackage.getPictureUrl(),
                    AccountManager.getInstance().getUid(),
                    AccountManager.getInstance().getUserName(),
                    AccountManager.getInstance().getFigureUrl()));
        }
    }
}
