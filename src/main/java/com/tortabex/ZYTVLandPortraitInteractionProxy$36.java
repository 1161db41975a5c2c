/*
 * Keeps a reference to the proxy it was built with, but its onClick body is empty, so a click
 * changes nothing.
 */
package com.tortabex;

import android.view.View;

/**
 * 点击时不做处理
 */
class ZYTVLandPortraitInteractionProxy$36 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$36(ZYTVLandPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View v) {
    }
}
