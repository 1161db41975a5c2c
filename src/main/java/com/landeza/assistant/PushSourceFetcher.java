/*
 * Fetches the push source listing with a plain GET and no parameters, and passes the raw body to
 * the callback.
 */
package com.landeza.assistant;

import app.common.HttpUtils;

class PushSourceFetcher implements Runnable {
    final LiveApiClient owner;
    final LiveApiClient.PushSourceCallback callback;

    PushSourceFetcher(LiveApiClient owner, LiveApiClient.PushSourceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = HttpUtils.getRequest("http://api.streaming.example/SourceManager/push", null);
        // Unlike the other tasks, the callback is called without a null check, so one must always
        // be given.
        callback.onResult(result);
    }
}
