/*
 * Fetches the category list on a pool thread and hands the callback a raw list of MatchGroup
 * entries whose first element is always a synthetic "all" entry. Parse errors are swallowed, so
 * the callback is always given at least that one entry.
 */
package com.landeza.assistant;

import app.common.HttpUtils;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryFetcher implements Runnable {
    final LiveApiClient owner;
    final LiveApiClient.CategoryListCallback callback;

    CategoryFetcher(LiveApiClient owner, LiveApiClient.CategoryListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        String result = HttpUtils.getWithParams(ApiUrls.MobileUrls.DIALECT_LIST_URL, params, RequestHeaders.getHeaderString(), "");
        List categories = new ArrayList<>();
        // The synthetic entry holds "all" as name and the localized "all" label as id, and is
        // added before any network data.
        MatchGroup allCategory = new MatchGroup();
        allCategory.setName("all");
        allCategory.setId("全部");
        categories.add(allCategory);
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MatchGroup group = new MatchGroup();
                // Each element's "title" goes into id and its "gid" into name.
                group.setId(obj.getString("title"));
                group.setName(obj.getString("gid"));
                categories.add(group);
            }
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.onListLoaded(categories);
        }
    }
}
