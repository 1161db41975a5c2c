/*
 * Toggles the anchor details panel between shown and gone on each tap.
 */
package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$9 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$9(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onClick(View view) {
        if (proxy.anchor_details.getVisibility() == View.VISIBLE) {
            proxy.anchor_details.setVisibility(View.GONE);
            return;
        }
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        proxy.anchor_details.setVisibility(View.VISIBLE);
    }
}
