/*
 * Click listener that calls showExitWindow on the proxy with a null argument for every tap.
 */
package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$2 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$2(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        this.proxy.showExitWindow(null);
    }
}
