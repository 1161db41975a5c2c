/*
 * Receives the result of sending a hongbao and re-posts it to the UI thread as a
 * HongbaoSendRunnable, whose toast and popup changes touch views.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient.TaskResultCallback;

class HongbaoSendCallback implements TaskResultCallback {

    final LandscapeBroadcastingActivity activity;

    HongbaoSendCallback(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final int code, final String result) {
        activity.runOnUiThread(new HongbaoSendRunnable(this, code, result));
    }

}
