package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$14
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$14(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Opens the resolution picker only when a channel is loaded and it has more than one quality.
     */
    public void onClick(View view)
    {
        if (this.this$0.currentChannel == null)
        {
            ToastUtil.showToast(this.this$0, "节目信息获取中，请稍后.");
            return;
        }
        if (this.this$0.currentChannel.isSystemChannel())
        {
            ToastUtil.showToast(this.this$0, "抱歉，该频道只有一种清晰度。");
            return;
        }
        this.this$0.showResolutionWindow();
    }
}
