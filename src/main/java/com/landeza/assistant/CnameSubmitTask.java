/*
 * Sends a new cname for the signed-in account's cid as a GET request and reports the reply's "ret"
 * field to the callback as a string. The cid is read from AccountManager when run executes, not
 * when the task is built.
 */
package com.landeza.assistant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AccountManager;
import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class CnameSubmitTask implements Runnable {
  private final LiveApiClient.StringCallback callback;
  private final String cname;
  private final LiveApiClient owner;

  CnameSubmitTask(LiveApiClient owner, String cname, LiveApiClient.StringCallback callback) {
    this.owner = owner;
    this.cname = cname;
    this.callback = callback;
  }

  @Override
  public void run() {
    String responseStr;
    Map<String, String> map = new HashMap<String, String>();
    String cid = AccountManager.getInstance().getAccountName();
    map.put("cid", cid);
    map.put("cname", cname);
    responseStr = HttpUtils.getWithParams(ApiUrls.LiveConfig.UPDATE_CHANNEL_URL,
        map, RequestHeaders.getHeaderString(), "");
    // Stays "" when the reply is not JSON or lacks "ret", so the callback receives "" on failure;
    // a numeric ret such as 0 arrives as "0".
    String number = "";
      JSONObject jsonObject;
      try {
          jsonObject = new JSONObject(responseStr);
          number  = jsonObject.getString("ret");
          System.out.print("==================" + responseStr+ "===========" + number);
      } catch (JSONException e) {
          e.printStackTrace();
      }
      if (callback != null) {
      callback.onResult(number);
    }
  }
}
