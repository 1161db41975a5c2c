/*
 * Click handler for the landscape share button. With a current channel it opens the landscape
 * share popup anchored to l_Title, passing the channel's name, thumbnail URL, anchor notice and
 * id. Without a channel it shows a wait toast.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.common.SharePopup;

class ZYTVVideoPlayerActivity$13
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$13(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        if (this.activity.currentChannel != null)
        {
            SharePopup.getInstance().showLandscapeWindow(this.activity, this.activity.l_Title, this.activity.popup_window_mask, this.activity.currentChannel.getCname(), this.activity.currentChannel.getThumbUrl(), this.activity.currentChannel.getAnchorNotice(), this.activity.currentChannel.getCid());
        }
        else
        {
            ToastUtil.showToast(this.activity, "节目信息获取中，请稍后..");
            return;
        }
    }
}
