/*
 * Click listener on the buckets panel that collapses it, showing the short view and taking the
 * detail view out of the layout.
 */
package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$15 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$15(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        // Cancels the pending BUCKETS_SWITCH_FADE_UP message scheduled when details appear, then switches to the
        // collapsed view.
        if (this.proxy.bucketsHandler.hasMessages(ZYTVPortraitInteractionProxy.BUCKETS_SWITCH_FADE_UP))
            this.proxy.bucketsHandler.removeMessages(ZYTVPortraitInteractionProxy.BUCKETS_SWITCH_FADE_UP);
        this.proxy.buckets_breviary_content.setVisibility(View.VISIBLE);
        this.proxy.buckets_detail_content.setVisibility(View.GONE);
        // The mission status icon is hidden as well, so it does not stay on top of the collapsed
        // view.
        this.proxy.p_buckets_mission_status.setVisibility(View.GONE);
    }
}
