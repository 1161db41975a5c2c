/*
 * Downloads the match groups and turns them into MatchGroup objects for a callback. run sends one
 * GET request, walks the returned JSON array, and builds from each element a group whose details
 * are the strings of its "matchdetails" array.
 */
package com.landeza.assistant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.HttpUtils;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

class MatchListFetchTask implements Runnable {
  private final LiveApiClient.CategoryListCallback callback;
  private final LiveApiClient owner;

  MatchListFetchTask(LiveApiClient owner, LiveApiClient.CategoryListCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void run() {
    String responseStr;
    Map<String, String> map = new HashMap<String, String>();
    map.put("from", "android_moyun");
    responseStr =  HttpUtils.getWithParams(ApiUrls.MobileUrls.MATCH_TYPES_URL,
        map, RequestHeaders.getHeaderString(), "");
    ArrayList<MatchGroup> matchGroupList = new ArrayList<MatchGroup>();
    try {
      JSONArray jsonObject = new JSONArray(responseStr);
      for(int i=0;i<jsonObject.length();i++){
        JSONObject jo = jsonObject.getJSONObject(i);
        MatchGroup matchGroup = new MatchGroup();
        matchGroup.setId(jo.getString("name"));
        matchGroup.setName(jo.getString("id"));
        JSONArray jsonArray = jo.getJSONArray("matchdetails");
        List<String> details = new ArrayList<String>();
        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
          // optString reads each detail as text without throwing, so an odd detail does not end
          // the parse.
          details.add(jsonArray.optString(i1));
        }
        matchGroup.setMatchDetails(details);
        matchGroupList.add(matchGroup);
      }

    } catch (Exception e) {
    }
    // Reached after any failure too, with the groups added before it: if the third element lacks
    // "matchdetails", the callback gets the first two; a reply that is not an array gives an empty
    // list, never null.
    if (callback != null) {
      callback.onListLoaded(matchGroupList);
    }
  }
}
