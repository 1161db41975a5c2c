package com.tortabex;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch blocker; the proxy reference is stored but never read here.
 */
class ZYTVPortraitInteractionProxy$17 implements View.OnTouchListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$17(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    // Consumes every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
