package com.tortabex;

import android.view.View;

import app.common.PopupUtils;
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
            SharePopup.getInstance().showLandscapeWindow(this.this$0, this.this$0.l_Title, this.this$0.popup_window_mask, this.this$0.currentChannel.getTitle(), this.this$0.currentChannel.getImageUrl(), this.this$0.currentChannel.getShareUrl(), this.this$0.currentChannel.getRoomId());
        }
        else
        {
            PopupUtils.showToast(this.this$0, "节目信息获取中，请稍后..");
            return;
        }
    }
}
