/*
 * Order callback that hands ret and msg to ZYTVLandPlayerActivity$7$1$1 through runOnUiThread. The
 * result is therefore handled on the UI thread whatever thread reports it.
 */
package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPlayerActivity$7$1 implements CreditService.OrderCallback {
    final ZYTVLandPlayerActivity$7 listener;

    ZYTVLandPlayerActivity$7$1(ZYTVLandPlayerActivity$7 listener) {
        this.listener = listener;
    }

    public void onResult(int ret, String msg) {
        this.listener.activity.runOnUiThread(new ZYTVLandPlayerActivity$7$1$1(this, ret, msg));
    }
}
