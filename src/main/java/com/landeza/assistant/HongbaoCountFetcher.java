/*
 * Posts a uid to the day-count endpoint and reports its directorSendCount value as an int through
 * CountCallback.
 */
package com.landeza.assistant;

import android.util.Log;

import app.common.HttpUtils;
import app.common.StringUtil;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoCountFetcher implements Runnable {
    final LiveApiClient owner;
    final String uid;
    final LiveApiClient.CountCallback callback;

    HongbaoCountFetcher(LiveApiClient owner, String uid, LiveApiClient.CountCallback callback) {
        this.owner = owner;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        // 0 is reported when the body is empty, is not JSON or lacks an integer directorSendCount,
        // so callers cannot tell "none sent" from a failure.
        int count = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        String result = HttpUtils.postForm(ApiUrls.LiveConfig.DAY_COUNT_URL, params, RequestHeaders.getHeaderString());
        Log.i("TAG", "## hongbao count result: " + result);
        // An empty body skips parsing and keeps the default 0.
        if (!StringUtil.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                count = json.getInt("directorSendCount");
            } catch (JSONException ignored) {
            }
        }
        if (callback != null) {
            callback.onCount(count);
        }
    }
}
