package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$3 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$3(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    public void onClick(View view) {
        // Sharing needs title, image, description and id from the channel; until it loads, a wait
        // toast is shown.
        if (this$0.mChannel != null) {
            SharePopup.getInstance().showLandscapeWindow(this$0.mOwner, this$0.package_keys, this$0.popup_window_mask, this$0.mChannel.getCname(), this$0.mChannel.getThumbUrl(), this$0.mChannel.getAnchorNotice(), this$0.mChannel.getCid());
            return;
        }
        ToastUtil.showToast(this$0.mOwner, "节目信息获取中，请稍后..");
    }
}
