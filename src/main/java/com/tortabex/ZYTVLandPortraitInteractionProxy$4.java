package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$4
    implements View.OnClickListener
{

    final ZYTVLandPortraitInteractionProxy this$0;

    ZYTVLandPortraitInteractionProxy$4(ZYTVLandPortraitInteractionProxy landportraitinteractionproxy)
    {
        this.this$0 = landportraitinteractionproxy;
    }

    @Override
    public void onClick(View view)
    {
        // Channel data may not be there yet. Until it is, a toast is shown instead of the program
        // info.
        if (this$0.mChannel != null)
        {
            // Besides mChannel, this needs mContentView and the owner's popup_window_mask.
            SharePopup.getInstance().showLandscapeWindow(this$0.mOwner, this$0.mContentView, this$0.mOwner.popup_window_mask, this$0.mChannel.getCname(), this$0.mChannel.getThumbUrl(), this$0.mChannel.getAnchorNotice(), this$0.mChannel.getCid());
        } else
        {
            ToastUtil.showToast(this$0.mOwner, "\u8282\u76EE\u4FE1\u606F\u83B7\u53D6\u4E2D\uFF0C\u8BF7\u7A0D\u540E..");
        }
    }
}
