/*
 * UI-thread step after a package item send. It builds a GiftRecord from currentPackage's prop id,
 * name and picture URL, p_currentSelectedNum, and the account's uid, name and figure URL. It then
 * passes that record with the result string to sendPackageGiftResult.
 */
package com.tortabex;

import model.GiftRecord;

import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$40$2$1 implements Runnable{
    final ZYTVLandPortraitInteractionProxy$40$2 callback;
    final String result;
    ZYTVLandPortraitInteractionProxy$40$2$1(ZYTVLandPortraitInteractionProxy$40$2 callback, String result){
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // The fields are read when this runs, so if currentPackage has been cleared by then, the
        // result is dropped without calling the proxy.
        if(callback.listener.proxy.currentPackage!=null) {
            callback.listener.proxy.sendPackageGiftResult(result, GiftRecord.create(
                    callback.listener.proxy.currentPackage.getPropId(),
                    callback.listener.proxy.currentPackage.getPropName(),
                    callback.listener.proxy.p_currentSelectedNum,
                    callback.listener.proxy.currentPackage.getPictureUrl(),
                    AccountManager.getInstance().getUid(),
                    AccountManager.getInstance().getUserName(),
                    AccountManager.getInstance().getFigureUrl()));
        }
    }
}
