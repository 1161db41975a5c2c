package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$16 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$16(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        // Cancels the pending BUCKETS_SWITCH_FADE_UP message, then shows the detail view and hides the collapsed
        // view and mission status.
        if (this.proxy.bucketsHandler.hasMessages(ZYTVPortraitInteractionProxy.BUCKETS_SWITCH_FADE_UP))
            this.proxy.bucketsHandler.removeMessages(ZYTVPortraitInteractionProxy.BUCKETS_SWITCH_FADE_UP);
        this.proxy.buckets_breviary_content.setVisibility(View.GONE);
        this.proxy.buckets_detail_content.setVisibility(View.VISIBLE);
        this.proxy.p_buckets_mission_status.setVisibility(View.GONE);
    }
}
