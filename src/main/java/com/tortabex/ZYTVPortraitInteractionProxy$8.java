/*
 * Handles the dialog buttons when leaving the player. Cancel returns to the main screen if the
 * player was opened from the "from_outside_wap" entry, then closes the player. Confirm does
 * nothing.
 */
package com.tortabex;

import android.content.Intent;

import app.common.NetworkUtil;
import app.common.ToastUtil;

import com.landeza.activity.ZYTVMainActivity;

class ZYTVPortraitInteractionProxy$8 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy proxy;
    /**
     * Entry-point tag compared against "from_outside_wap"; null is allowed and skips the
     * main-screen launch.
     */
    final String fromPage;

    ZYTVPortraitInteractionProxy$8(ZYTVPortraitInteractionProxy proxy, String fromPage) {
        this.proxy = proxy;
        this.fromPage = fromPage;
    }

    public void onNegativeButtonClick() {
        if ((fromPage != null) && ("from_outside_wap".equals(fromPage))) {
            // The main activity starts before finish, so a user who came from outside still has a
            // screen to land on.
            proxy.mOwner.startActivity(new Intent(proxy.mOwner, ZYTVMainActivity.class));
        }
        // Independently of the entry point, cancelling also closes this screen unless it is a repeated tap.
        if (!NetworkUtil.isFastClick()) {
            proxy.mOwner.finish();
        }
    }

    public void onPositiveButtonClick() {
    }
}
