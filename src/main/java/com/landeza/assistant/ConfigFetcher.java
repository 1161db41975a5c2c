/*
 * Queries the mobile config service with version, platform and app name, parses the reply with
 * UpdateInfo.fromJson, and passes the result, or null, to the callback.
 */
package com.landeza.assistant;

import app.common.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigFetcher implements Runnable {
    final LiveApiClient owner;
    final String version;
    final String platform;
    final String appName;
    final LiveApiClient.ConfigCallback callback;

    ConfigFetcher(LiveApiClient owner, String version, String platform, String appName, LiveApiClient.ConfigCallback callback) {
        this.owner = owner;
        this.version = version;
        this.platform = platform;
        this.appName = appName;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays null unless the body parses as a JSON object and fromJson returns.
        UpdateInfo updateInfo = null;
        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        params.put("platform", platform);
        params.put("appName", appName);
        String result = HttpUtils.getRequest("http://config.mobile.streaming.example/MobileConfig/zsconfig", params);
        try {
            JSONObject json = new JSONObject(result);
            updateInfo = UpdateInfo.fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null callback simply drops the result.
        if (callback != null) {
            callback.onConfigLoaded(updateInfo);
        }
    }
}
