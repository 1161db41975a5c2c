/*
 * Submits the chosen type, match, screen mode and cover URL, with the signed-in account's cid, as
 * query parameters of one GET request. The reply is not parsed: run passes the raw response string
 * to the callback, and nothing is reported when the callback is null.
 */
package com.landeza.assistant;

import java.util.HashMap;
import java.util.Map;

import app.common.AccountManager;
import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class CoverSubmitTask implements Runnable {
  private final LiveApiClient.StringCallback callback;
  private final String coverUrl;
  private final String match;
  private final String screenMode;
  private final String type;

  private final LiveApiClient owner;

  CoverSubmitTask(LiveApiClient owner, String type, String match, String screenMode, String coverUrl, LiveApiClient.StringCallback callback) {
    this.owner = owner;
    this.type = type;
    this.match = match;
    this.screenMode = screenMode;
    this.coverUrl = coverUrl;
    this.callback = callback;
  }

  @Override
  public void run() {
    String responseStr;
    Map<String, String> map = new HashMap<String, String>();
    map.put("type", type);
    map.put("match", match);
    // The cid is looked up at run time, so an account change between building and running the task
    // changes which cid is sent.
    String cid = AccountManager.getInstance().getAccountName();
    map.put("cid", cid);
    map.put("screenMode", screenMode);
    map.put("coverUrl", coverUrl);
    responseStr = HttpUtils.getWithParams(ApiUrls.LiveConfig.CHOOSE_TYPE_URL,
        map, RequestHeaders.getHeaderString(), "");

    if (callback != null) {
      callback.onResult(responseStr);
    }
  }
}
