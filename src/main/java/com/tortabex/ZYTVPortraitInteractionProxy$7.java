/*
 * Hides the soft keyboard whenever the popup it is attached to is dismissed, however the popup was
 * closed.
 */
package com.tortabex;

import android.widget.PopupWindow;

class ZYTVPortraitInteractionProxy$7 implements PopupWindow.OnDismissListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$7(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onDismiss() {
        proxy.hideSoftKeyboard();
    }
}
