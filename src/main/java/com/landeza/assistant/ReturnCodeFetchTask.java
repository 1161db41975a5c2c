/*
 * Posts an empty form to the cask-opening URL and passes the reply's integer "ret" field to the
 * callback.
 */
package com.landeza.assistant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class ReturnCodeFetchTask implements Runnable {
  private final LiveApiClient.CountCallback callback;
  private final LiveApiClient owner;
  ReturnCodeFetchTask(LiveApiClient owner, LiveApiClient.CountCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void run() {
    final Map<String, String> map = new HashMap<String, String>();
    String responseStr = HttpUtils.postForm(ApiUrls.LiveConfig.OPEN_CASK_URL, map, RequestHeaders.getHeaderString());
    // Integer.MIN_VALUE is what the callback gets when the reply is not JSON or has no integer
    // "ret", so a caller can tell it from a real code.
    int resultCode = Integer.MIN_VALUE;
    try {

      final JSONObject jsonObject = new JSONObject(responseStr);
      resultCode = jsonObject.getInt("ret");

    } catch (JSONException e) {
    }
    if (callback != null) {
      callback.onCount(resultCode);
    }
  }
}
