/*
 * Result callback for a package item send started in $40. It moves the result onto the owner's UI
 * thread with runOnUiThread, wrapped in $40$2$1.
 */
package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPortraitInteractionProxy$40$2 implements CreditService.ResultCallback{
    final ZYTVLandPortraitInteractionProxy$40 listener;

    ZYTVLandPortraitInteractionProxy$40$2(ZYTVLandPortraitInteractionProxy$40 listener){
        this.listener = listener;
    }
    @Override
    public void onResult(final String result) {
        listener.proxy.mOwner.runOnUiThread(new ZYTVLandPortraitInteractionProxy$40$2$1(this,result));
    }
}
