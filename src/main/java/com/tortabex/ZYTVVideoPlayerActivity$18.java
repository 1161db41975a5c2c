/*
 * Landscape gift button handler. It first clears overlays through ToNoneOverlay(true). Then,
 * unless the click is a fast repeat, it opens the landscape gift window with both channel ids and
 * the chat content list, or shows a toast while channel data is missing.
 */
package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.gift.GiftWindow;

class ZYTVVideoPlayerActivity$18
    implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$18(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // The overlay is cleared even when the click is then ignored as a fast repeat.
        this.activity.ToNoneOverlay(true);
        if (!NetworkUtil.isFastClick())
        {
            if (this.activity.currentChannel == null)
            {
                ToastUtil.showToast(this.activity, "节目信息获取中，请稍后再试。");
            }
            else
            {
                GiftWindow.getInstance().showLandscapeWindow(this.activity, this.activity.l_Title, this.activity.currentChannel.getCid(), this.activity.channelId, this.activity.chatDistrictViewProxy.getChatContentList(), new ZYTVVideoPlayerActivity$18$1(this));
            }
        }
    }
}
