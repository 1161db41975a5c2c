/*
 * Runs on the UI thread after a paid gift send returns, and passes the raw result string and a
 * GiftRecord to the proxy's sendGiftResult.
 */
package com.tortabex;

import model.GiftRecord;

import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$40$1$1 implements Runnable{
    final ZYTVLandPortraitInteractionProxy$40$1 callback;
    final String result;
    ZYTVLandPortraitInteractionProxy$40$1$1(ZYTVLandPortraitInteractionProxy$40$1 callback, String result){
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // The record is built from currentGift, p_currentSelectedNum and the logged-in account's
        // uid, name and figure URL at run time, so it reflects the proxy's fields now, not when
        // the send started.
        callback.listener.proxy.sendGiftResult(result, GiftRecord.create(
                callback.listener.proxy.currentGift.getId(),
                callback.listener.proxy.currentGift.getName(),
                callback.listener.proxy.p_currentSelectedNum,
                callback.listener.proxy.currentGift.getPicture(),
                AccountManager.getInstance().getUid(),
                AccountManager.getInstance().getUserName(),
                AccountManager.getInstance().getFigureUrl()));

    }
}
