/*
 * Runnable that refreshes the buckets progress bar and both count texts from the counts it was
 * built with, but only while the detail or the collapsed view is visible. The mission status icon
 * is hidden in either case.
 */
package com.tortabex;

import android.view.View;

class ZYTVPortraitInteractionProxy$18 implements Runnable {
    final ZYTVPortraitInteractionProxy proxy;
    final int currentNum;
    final int totalNum;

    ZYTVPortraitInteractionProxy$18(ZYTVPortraitInteractionProxy proxy, int currentNum, int totalNum)
    {
        this.proxy = proxy;
            this.currentNum = currentNum;
            this.totalNum = totalNum;
    }

    @Override
    public void run()
    {
        // The icon is hidden before the visibility check, so it disappears even when neither
        // bucket view is showing.
        this.proxy.p_buckets_mission_status.setVisibility(View.GONE);
        if ((this.proxy.buckets_detail_content.getVisibility() == View.VISIBLE) || (this.proxy.buckets_breviary_content.getVisibility() == View.VISIBLE))
        {
            // Integer percent, so totalNum must be non-zero: 3 of 50 gives 6, 1 of 50 gives 2
            // (which the next branch raises to 6), and 40 of 50 gives 80.
            int i = this.currentNum * 100 / this.totalNum;
            // Small non-zero progress is shown as 6% so it stays visible.
            if ((i > 0) && (i <= 6))
            {
                this.proxy.p_buckets_progress_bar.setProgress(6);
                this.proxy.p_buckets_detail_text.setText("任务进度:" + this.currentNum + "/" + this.totalNum);
                this.proxy.p_buckets_breviary_text.setText("" + this.currentNum);
                return;
            }
            // Zero progress stays at 0 rather than being raised to the minimum of 6.
            if (i == 0)
            {
                this.proxy.p_buckets_progress_bar.setProgress(0);
                this.proxy.p_buckets_detail_text.setText("任务进度:" + this.currentNum + "/" + this.totalNum);
                this.proxy.p_buckets_breviary_text.setText("" + this.currentNum);
                return;
            }
            this.proxy.p_buckets_progress_bar.setProgress(i);
            this.proxy.p_buckets_detail_text.setText("任务进度:" + this.currentNum + "/" + this.totalNum);
            this.proxy.p_buckets_breviary_text.setText("" + this.currentNum);
        }
    }
}
