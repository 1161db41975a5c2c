/*
 * Result callback for a paid gift send started in $40. onResult does no view work itself and hands
 * the result to the owner's runOnUiThread, wrapped in $40$1$1.
 */
package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPortraitInteractionProxy$40$1 implements CreditService.ResultCallback{
    final ZYTVLandPortraitInteractionProxy$40 listener;

    ZYTVLandPortraitInteractionProxy$40$1(ZYTVLandPortraitInteractionProxy$40 listener){
        this.listener = listener;
    }
    @Override
    public void onResult(final String result) {
        listener.proxy.mOwner.runOnUiThread(new ZYTVLandPortraitInteractionProxy$40$1$1(this,result));
    }
}
