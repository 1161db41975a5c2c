/*
 * Sends one heartbeat log entry as a GET with fixed logver, itemtype and itemid values plus the
 * caller's jsoninfo, logging both the parameters and the response. The callback always receives an
 * empty string, whether or not the request succeeded.
 */
package com.landeza.assistant;

import android.util.Log;

import app.common.HttpUtils;

import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

class HeartbeatReporter implements Runnable {
    final LiveApiClient owner;
    final String jsonInfo;
    final LiveApiClient.StringCallback callback;

    HeartbeatReporter(LiveApiClient owner, String jsonInfo, LiveApiClient.StringCallback callback) {
        this.owner = owner;
        this.jsonInfo = jsonInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("logver", "v1");
        params.put("itemtype", "moyun_android");
        params.put("itemid", "heartbeat");
        params.put("jsoninfo", jsonInfo);
        Log.i("TAG", "##report param: " + params);
        try {
            // Any exception from the request is swallowed, so a failed report cannot stop the
            // callback below.
            Log.i("TAG", "##report result: " + HttpUtils.getWithParams("http://log.streaming.example/report.gif", params, RequestHeaders.getHeaderString(), ""));
        } catch (Exception ignored) {
        }
        if (callback != null) {
            // The reply is never passed on, only an empty string.
            callback.onResult("");
        }
    }
}
