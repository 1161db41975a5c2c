/*
 * Fetches the current cask for one cid: run posts the cid as a form field, logs the raw reply, and
 * passes CaskInfo.fromJson of it to the subscriber callback.
 */
package com.landeza.assistant;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class BarrelFetchTask implements Runnable {
  private final String cid;
  private final LiveApiClient.SubscriberCallback callback;
  private final LiveApiClient owner;

  BarrelFetchTask(LiveApiClient owner, String cid, LiveApiClient.SubscriberCallback callback) {
    this.owner = owner;
    this.cid = cid;
    this.callback = callback;
  }

  @Override
  public void run() {
    Map<String, String> map = new HashMap();
    map.put("cid", cid);
    String responseStr = HttpUtils.postForm(ApiUrls.LiveConfig.CURRENT_CASK_URL, map, RequestHeaders.getHeaderString());
    Log.i("TAG", "## current barrel " + responseStr);
    // A reply that is not a JSON object lands in the catch and the callback gets null; with a null
    // callback the reply is still fetched and logged, and the result is dropped.
    try {
      JSONObject jsonObject = new JSONObject(responseStr);
      if (callback != null)
        callback.onLoaded(CaskInfo.fromJson(jsonObject));
    } catch (JSONException e) {
      if (callback != null)
        callback.onLoaded(null);
    }
  }
}
