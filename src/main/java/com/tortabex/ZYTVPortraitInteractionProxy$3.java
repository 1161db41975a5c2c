/*
 * Opens the share window for the current channel, passing its name, thumbnail, anchor notice and
 * id. Before channel data has loaded it only shows a "please wait" toast.
 */
package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$3 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$3(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onClick(View view) {
        if (proxy.mChannel != null) {
            SharePopup.getInstance().showLandscapeWindow(proxy.mOwner, proxy.package_keys, proxy.popup_window_mask, proxy.mChannel.getCname(), proxy.mChannel.getThumbUrl(), proxy.mChannel.getAnchorNotice(), proxy.mChannel.getCid());
            // Returning here keeps the waiting toast from showing after a successful share popup.
            return;
        }
        ToastUtil.showToast(proxy.mOwner, "节目信息获取中，请稍后..");
    }
}
