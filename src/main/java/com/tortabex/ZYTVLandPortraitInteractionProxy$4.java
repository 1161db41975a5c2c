/*
 * Share button listener that needs loaded channel data. When mChannel is set, it opens the
 * landscape share window over the owner's popup mask with the channel's name, thumbnail, anchor
 * notice and cid. Before the channel loads, it shows a fixed toast instead.
 */
package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$4
    implements View.OnClickListener
{

    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$4(ZYTVLandPortraitInteractionProxy landportraitinteractionproxy)
    {
        this.proxy = landportraitinteractionproxy;
    }

    @Override
    public void onClick(View view)
    {
        if (proxy.mChannel != null)
        {
            SharePopup.getInstance().showLandscapeWindow(proxy.mOwner, proxy.mContentView, proxy.mOwner.popup_window_mask, proxy.mChannel.getCname(), proxy.mChannel.getThumbUrl(), proxy.mChannel.getAnchorNotice(), proxy.mChannel.getCid());
        } else
        {
            ToastUtil.showToast(proxy.mOwner, "\u8282\u76EE\u4FE1\u606F\u83B7\u53D6\u4E2D\uFF0C\u8BF7\u7A0D\u540E..");
        }
    }
}
