/*
 * Runnable that shows a fresh buckets mission in the detail view. It clears pending fade-out and
 * countdown messages on bucketsHandler, stores the remaining seconds and calls
 * updateTimerCountDown. It then writes the counts and the progress using the same 6% floor as the
 * progress-only runnable. It optionally shows the mission start icon with a delayed hide, always
 * queues the delayed switch message, and finally picks the empty bucket artwork for the cask id.
 * It does not check current visibility; it forces the detail view on.
 */
package com.tortabex;

import android.os.Message;
import android.view.View;

import app.common.StringUtil;

import com.landeza.R;

class ZYTVPortraitInteractionProxy$19 implements Runnable {
    final ZYTVPortraitInteractionProxy proxy;
    final int currentNum;
    final int totalNum;
    final String caskId;
    /**
     * endTime and serverTime share one unit, and their difference is divided by 1000 to give
     * remainingTimeSecond.
     */
    final long endTime;
    final long serverTime;
    /**
     * Chooses between showing the start icon with its delayed hide and hiding the icon at once.
     */
    final boolean shouldShowMissionStatus;

    ZYTVPortraitInteractionProxy$19(ZYTVPortraitInteractionProxy proxy, long endTime, long serverTime, int currentNum, int totalNum, boolean shouldShowMissionStatus, String caskId)
    {
        this.proxy = proxy;
            this.endTime = endTime;
            this.serverTime = serverTime;
            this.currentNum = currentNum;
            this.totalNum = totalNum;
            this.shouldShowMissionStatus = shouldShowMissionStatus;
            this.caskId = caskId;
    }

    @Override
    public void run()
    {
        // Any pending BUCKETS_CONTENT_FADE_OUT and BUCKETS_TIME_COUNT_DOWN messages are removed before the new state is drawn.
        if (this.proxy.bucketsHandler.hasMessages(ZYTVPortraitInteractionProxy.BUCKETS_CONTENT_FADE_OUT))
            this.proxy.bucketsHandler.removeMessages(ZYTVPortraitInteractionProxy.BUCKETS_CONTENT_FADE_OUT);
        if (this.proxy.bucketsHandler.hasMessages(ZYTVPortraitInteractionProxy.BUCKETS_TIME_COUNT_DOWN))
            this.proxy.bucketsHandler.removeMessages(ZYTVPortraitInteractionProxy.BUCKETS_TIME_COUNT_DOWN);
        // For example, endTime 1,090,500 and serverTime 1,000,000 give 90, because integer
        // division drops the leftover 500.
        this.proxy.remainingTimeSecond = ((this.endTime - this.serverTime) / 1000L);
        this.proxy.updateTimerCountDown();
        this.proxy.buckets_detail_content.setVisibility(View.VISIBLE);
        this.proxy.buckets_breviary_content.setVisibility(View.GONE);
        this.proxy.p_buckets_detail_text.setText("任务进度:" + this.currentNum + "/" + this.totalNum);
        this.proxy.p_buckets_breviary_text.setText("" + this.currentNum);
        // Same rule as the progress update, so totalNum must be non-zero: 1 of 20 gives 5, shown
        // as 6; 0 of 20 stays 0; 15 of 20 gives 75.
        int i = this.currentNum * 100 / this.totalNum;
        if ((i > 0) && (i <= 6))
            this.proxy.p_buckets_progress_bar.setProgress(6);
        else if (i == 0)
            this.proxy.p_buckets_progress_bar.setProgress(0);
        else
            this.proxy.p_buckets_progress_bar.setProgress(i);
        if (this.shouldShowMissionStatus)
        {
            this.proxy.p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_start);
            this.proxy.p_buckets_mission_status.setVisibility(View.VISIBLE);
            // When the status icon is shown, a BUCKETS_MISSION_STATUS_FADE_OUT message follows 5 s later.
            Message localMessage = this.proxy.bucketsHandler.obtainMessage(ZYTVPortraitInteractionProxy.BUCKETS_MISSION_STATUS_FADE_OUT);
            this.proxy.bucketsHandler.sendMessageDelayed(localMessage, 5000L);
        }
        else
            this.proxy.p_buckets_mission_status.setVisibility(View.GONE);
        // BUCKETS_SWITCH_FADE_UP is posted 20 s later; tapping either bucket view cancels it.
        Message message = this.proxy.bucketsHandler.obtainMessage(ZYTVPortraitInteractionProxy.BUCKETS_SWITCH_FADE_UP);
        this.proxy.bucketsHandler.sendMessageDelayed(message, 20000L);
        // Only the literal ids tong, yin and jin are matched; any other id leaves the three
        // backgrounds as they were.
        if (StringUtil.isEqual(this.caskId, "tong"))
        {
            // Each branch sets the detail image, the collapsed image and the collapsed count's
            // background together, as a matching set.
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.copper_buckets_empty);
            this.proxy.p_buckets_breviary_img.setBackgroundResource(R.drawable.port_copper_buckets_empty);
            this.proxy.p_buckets_breviary_text.setBackgroundResource(R.drawable.port_cooper_buckets_text_bg);
            return;
        }
        if (StringUtil.isEqual(this.caskId, "yin"))
        {
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.silver_buckets_empty);
            this.proxy.p_buckets_breviary_img.setBackgroundResource(R.drawable.port_silver_buckets_empty);
            this.proxy.p_buckets_breviary_text.setBackgroundResource(R.drawable.port_siliver_buckets_text_bg);
            return;
        }
        if (StringUtil.isEqual(this.caskId, "jin"))
        {
            this.proxy.p_buckets_detail_img.setBackgroundResource(R.drawable.gold_buckets_empty);
            this.proxy.p_buckets_breviary_img.setBackgroundResource(R.drawable.port_gold_buckets_empty);
            this.proxy.p_buckets_breviary_text.setBackgroundResource(R.drawable.port_gold_buckets_text_bg);
        }
    }
}
