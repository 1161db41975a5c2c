/*
 * Posts an empty form to the thank-user URL and reports the reply's "ret" code and "desc" message
 * to the callback.
 */
package com.landeza.assistant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class StatusFetchTask implements Runnable {
  private final LiveApiClient.TaskResultCallback callback;
  private final LiveApiClient owner;

  StatusFetchTask(LiveApiClient owner, LiveApiClient.TaskResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void run() {
    String responseStr;
    Map<String, String> map = new HashMap<String, String>();
    responseStr = HttpUtils.postForm(ApiUrls.LiveConfig.THANK_USER_URL, map, RequestHeaders.getHeaderString());

    JSONObject jsonObject;
    int resultCode = Integer.MIN_VALUE;
    String msg = "";
    try {
      jsonObject = new JSONObject(responseStr);
      resultCode = jsonObject.getInt("ret");
      msg = jsonObject.getString("desc");
    } catch (JSONException e) {
      // Resetting here matters when "ret" parsed but "desc" is missing: a reply {"ret":0} gives
      // the callback Integer.MIN_VALUE and "" rather than 0 with no message.
      resultCode = Integer.MIN_VALUE;
    }
    //proc result
    if (callback != null) {
      callback.onResult(resultCode, msg);
    }
  }
}
