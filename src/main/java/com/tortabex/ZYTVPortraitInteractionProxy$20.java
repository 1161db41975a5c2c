/*
 * Runnable that shows a finished buckets mission while the detail or collapsed view is on screen.
 * It switches to the detail view, shows the success icon, fills the progress bar and swaps in the
 * full bucket artwork for the cask id.
 */
package com.tortabex;

import android.os.Message;
import android.view.View;

import app.common.StringUtil;

import com.landeza.R;

class ZYTVPortraitInteractionProxy$20 implements Runnable {
    final ZYTVPortraitInteractionProxy proxy;
    final int currentNum;
    final int totalNum;
    final String caskId;

    ZYTVPortraitInteractionProxy$20(ZYTVPortraitInteractionProxy proxy, int currentNum, int totalNum, String caskId)
    {
        this.proxy = proxy;
            this.currentNum = currentNum;
            this.totalNum = totalNum;
            this.caskId = caskId;
    }

    @Override
    public void run()
    {
        // When both bucket views are hidden, the completion is not displayed and no fade-out is
        // queued.
        if ((this.proxy.buckets_detail_content.getVisibility() != View.VISIBLE) && (this.proxy.buckets_breviary_content.getVisibility() != View.VISIBLE))
            return;
        this.proxy.p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_succeed);
        this.proxy.p_buckets_mission_status.setVisibility(View.VISIBLE);
        this.proxy.buckets_detail_content.setVisibility(View.VISIBLE);
        this.proxy.buckets_breviary_content.setVisibility(View.GONE);
        // Only the detail text is rewritten here; the collapsed count keeps its last value.
        this.proxy.p_buckets_detail_text.setText("任务进度:" + this.currentNum + "/" + this.totalNum);
        // Progress is fixed at 100 whatever the counts are, so 9 of 10 still shows a full bar.
        this.proxy.p_buckets_progress_bar.setProgress(100);
        // Ids other than tong, yin and jin leave the detail image unchanged.
        if (StringUtil.isEqual(this.caskId, "tong"))
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.copper_buckets_full);
        else if (StringUtil.isEqual(this.caskId, "yin"))
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.silver_buckets_full);
        else if (StringUtil.isEqual(this.caskId, "jin"))
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.gold_buckets_full);
        // BUCKETS_CONTENT_FADE_OUT is queued for 10 s later, and any pending BUCKETS_TIME_COUNT_DOWN is removed afterwards.
        Message localMessage = this.proxy.bucketsHandler.obtainMessage(ZYTVPortraitInteractionProxy.BUCKETS_CONTENT_FADE_OUT);
        this.proxy.bucketsHandler.sendMessageDelayed(localMessage, 10000L);
        if (this.proxy.bucketsHandler.hasMessages(ZYTVPortraitInteractionProxy.BUCKETS_TIME_COUNT_DOWN))
            this.proxy.bucketsHandler.removeMessages(ZYTVPortraitInteractionProxy.BUCKETS_TIME_COUNT_DOWN);
    }
}
