/*
 * Click listener that calls show() on the proxy's breakedEggUtil; while that field is null the
 * click does nothing, with no toast, unlike $5.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$47 implements View.OnClickListener{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$47(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onClick(View v) {
        //砸蛋
        if(proxy.breakedEggUtil!=null){
            proxy.breakedEggUtil.show();
        }
    }
}
