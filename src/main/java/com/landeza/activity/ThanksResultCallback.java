/*
 * Receives the result of the thanks request and re-posts it to the UI thread as a
 * LandscapeThanksResultRunnable, which updates the activity's thanks views.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient.TaskResultCallback;

class ThanksResultCallback implements TaskResultCallback {

    final LandscapeBroadcastingActivity activity;

    ThanksResultCallback(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final int code, final String result) {
        activity.runOnUiThread(new LandscapeThanksResultRunnable(this, code, result));
    }

}
