/*
 * Reads the channel's online and favorite counts, stores them on the LiveApiClient, and reports
 * the stored values to the callback. A failed or empty fetch keeps the previous counts, and the
 * callback still runs with them.
 */
package com.landeza.assistant;

import android.util.Log;

import app.common.HttpUtils;
import app.common.StringUtil;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class OnlineCountFetcher implements Runnable {
    final LiveApiClient owner;
    final LiveApiClient.OnlineCountCallback callback;

    OnlineCountFetcher(LiveApiClient owner, LiveApiClient.OnlineCountCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        // Called with an empty parameter map, so the request is identified only by the URL and
        // headers.
        String result = HttpUtils.getWithParams(ApiUrls.CHANNEL_INFO_URL, params, RequestHeaders.getHeaderString(), "");
        try {
            if (StringUtil.isNotEmpty(result)) {
                JSONObject json = new JSONObject(result);
                // optLong gives 0 when a key is missing, so a JSON reply without "online" resets
                // that count to 0.
                owner.online = json.optLong("online", 0);
                owner.favorite = json.optLong("favorite", 0);
                Log.i("TAG", "## online people: " + owner.online + "___favorite:" + owner.favorite);
            }
        } catch (Exception ignored) {
        }
        if (callback != null) {
            // Reports the owner's fields rather than local values, i.e. the latest stored counts.
            callback.onOnlineChanged(owner.online, owner.favorite);
        }
    }
}
