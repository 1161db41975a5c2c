package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.gift.GiftWindow;

class ZYTVVideoPlayerActivity$18
    implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$18(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }

    public void onClick(View view)
    {
        // Overlays are cleared even when the click is then ignored because of a busy network.
        this.this$0.ToNoneOverlay(true);
        if (!NetworkUtil.isFastClick())
        {
            if (this.this$0.currentChannel == null)
            {
                ToastUtil.showToast(this.this$0, "节目信息获取中，请稍后再试。");
            }
            else
            {
                // The gift window gets the room, the channel id and the current chat list.
                GiftWindow.getInstance().showLandscapeWindow(this.this$0, this.this$0.l_Title, this.this$0.currentChannel.getCid(), this.this$0.channelId, this.this$0.chatDistrictViewProxy.getChatContentList(), new ZYTVVideoPlayerActivity$18$1(this));
            }
        }
    }
}
