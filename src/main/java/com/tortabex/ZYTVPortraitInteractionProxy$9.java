package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$9 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$9(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    public void onClick(View view) {
        // Toggles details: VISIBLE hides them (GONE); any other state shows them.
        if (this$0.anchor_details.getVisibility() == View.VISIBLE) {
            this$0.anchor_details.setVisibility(View.GONE);
            return;
        }
        this$0.anchor_details.setVisibility(View.VISIBLE);
    }
}
