/*
 * Click handler that opens the resolution chooser only when channel data is present and the
 * channel is not a system channel. In each other case it shows a toast and returns.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$14
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$14(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        if (this.activity.currentChannel == null)
        {
            ToastUtil.showToast(this.activity, "节目信息获取中，请稍后.");
            return;
        }
        if (this.activity.currentChannel.isSystemChannel())
        {
            ToastUtil.showToast(this.activity, "抱歉，该频道只有一种清晰度。");
            return;
        }
        this.activity.showResolutionWindow();
    }
}
