package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPortraitInteractionProxy$40$1 implements CreditService.ResultCallback{
    final ZYTVLandPortraitInteractionProxy$40 this$1;

    ZYTVLandPortraitInteractionProxy$40$1(ZYTVLandPortraitInteractionProxy$40 this$1){
        this.this$1 = this$1;
    }
    @Override
    public void onResult(final String result) {
        // The result is handed to the owner's UI thread before any proxy state or views are
        // touched.
        this$1.proxy.mOwner.runOnUiThread(new ZYTVLandPortraitInteractionProxy$40$1$1(this,result));
    }
}
