/*
 * Posts an empty form to the thank-info endpoint and reports its rebackNumber as a count.
 */
package com.landeza.assistant;

import app.common.HttpUtils;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RebackNumberFetcher implements Runnable {
    final LiveApiClient owner;
    final LiveApiClient.CountCallback callback;

    RebackNumberFetcher(LiveApiClient owner, LiveApiClient.CountCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        String result = HttpUtils.postForm(ApiUrls.LiveConfig.THANK_INFO_URL, params, RequestHeaders.getHeaderString());
        // 0 is reported when the reply is not JSON or lacks an integer rebackNumber.
        int count = 0;
        try {
            JSONObject json = new JSONObject(result);
            count = json.getInt("rebackNumber");
        } catch (JSONException ignored) {
        }
        // A null callback discards the count.
        if (callback != null) {
            callback.onCount(count);
        }
    }
}
