/*
 * Click listener that forwards every tap to showDanmakuEdit on the proxy passed to its
 * constructor, ignoring which view was tapped.
 */
package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$1 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$1(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        this.proxy.showDanmakuEdit();
    }
}
