package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.common.SharePopup;

class ZYTVVideoPlayerActivity$13
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$13(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Opens the landscape share popup, anchored at l_Title; with no channel loaded yet, only a
     * toast is shown.
     */
    public void onClick(View view)
    {
        if (this.this$0.currentChannel != null)
        {
            SharePopup.getInstance().showLandscapeWindow(this.this$0, this.this$0.l_Title, this.this$0.popup_window_mask, this.this$0.currentChannel.getCname(), this.this$0.currentChannel.getThumbUrl(), this.this$0.currentChannel.getAnchorNotice(), this.this$0.currentChannel.getCid());
        }
        else
        {
            ToastUtil.showToast(this.this$0, "节目信息获取中，请稍后..");
            return;
        }
    }
}
