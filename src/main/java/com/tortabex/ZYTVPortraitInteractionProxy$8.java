package com.tortabex;

import android.content.Intent;

import app.common.NetworkUtil;
import app.common.ToastUtil;

import com.landeza.activity.ZYTVMainActivity;

class ZYTVPortraitInteractionProxy$8 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy this$0;
    final String val$fromPage;

    ZYTVPortraitInteractionProxy$8(ZYTVPortraitInteractionProxy proxy, String fromPage) {
        this$0 = proxy;
        val$fromPage = fromPage;
    }

    public void onNegativeButtonClick() {
        // Cancelling from an external web entry opens the main activity so the user stays in the
        // app.
        if ((val$fromPage != null) && ("from_outside_wap".equals(val$fromPage))) {
            this$0.mOwner.startActivity(new Intent(this$0.mOwner, ZYTVMainActivity.class));
        }
        // Independently of the entry point, cancelling also closes this screen unless it is a repeated tap.
        if (!NetworkUtil.isFastClick()) {
            this$0.mOwner.finish();
        }
    }

    public void onPositiveButtonClick() {
    }
}
