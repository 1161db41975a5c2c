package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.common.SharePopup;

class ZYTVVideoPlayerActivity$19
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$19(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Portrait share popup, anchored at p_Title; with no channel loaded yet, only a toast is
     * shown.
     */
    public void onClick(View view)
    {
        if (this.this$0.currentChannel != null)
        {
            SharePopup.getInstance().showPortraitWindow(this.this$0, this.this$0.p_Title, this.this$0.popup_window_mask, this.this$0.currentChannel.getCname(), this.this$0.currentChannel.getThumbUrl(), this.this$0.currentChannel.getAnchorNotice(), this.this$0.currentChannel.getCid());
        }
        else
        {
            ToastUtil.showToast(this.this$0, "节目信息获取中，请稍后..");
            return;
        }
    }
}
