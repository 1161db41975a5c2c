package com.tortabex;

import android.widget.PopupWindow;

class ZYTVPortraitInteractionProxy$7 implements PopupWindow.OnDismissListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$7(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    /**
     * Hides the soft keyboard however the edit popup is closed.
     */
    public void onDismiss() {
        this$0.hideSoftKeyboard();
    }
}
