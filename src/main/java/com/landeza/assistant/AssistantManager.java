/*
 * Lazy singleton that turns assistant requests into LiveApiClient calls. Most methods pass
 * straight through; loadCategories converts the raw list into Category objects, and updateLiveInfo
 * makes its own HTTP request on a new thread. setChannel and setTitle are aliases of
 * updateLiveInfo and updateTitle.
 */
package com.landeza.assistant;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;
import com.landeza.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AccountManager;
import app.common.HttpUtils;

/**
 * 新版开播助手: 频道授权、分类、上传节点和直播信息上报, 请求交给LiveApiClient执行
 */
public class AssistantManager {

    public interface CategoriesCallback {
        void onCategoriesLoaded(List<Category> categories);
    }

    private static AssistantManager instance;

    /**
     * Synchronized so two threads calling first at once still get a single instance.
     */
    public static synchronized AssistantManager getInstance() {
        if (instance == null) {
            instance = new AssistantManager();
        }
        return instance;
    }

    public void loadChannelInfo(UserAccount user, LiveApiClient.AuthorizeCallback callback) {
        LiveApiClient.getInstance().authorize(user, callback);
    }

    public void loadCategories(final CategoriesCallback callback) {
        LiveApiClient.getInstance().fetchLiveList(new LiveApiClient.CategoryListCallback() {
            @Override
            public void onListLoaded(List list) {
                List<Category> categories = new ArrayList<Category>();
                // Each element is cast to MatchGroup; an element of another type throws
                // ClassCastException.
                for (Object group : list) {
                    categories.add(new Category((MatchGroup) group));
                }
                // The callback gets the whole converted list in one call.
                callback.onCategoriesLoaded(categories);
            }
        });
    }

    public void requestConfig(LiveApiClient.PushSourceCallback callback) {
        LiveApiClient.getInstance().fetchPushSource(callback);
    }

    /**
     * 只上报不为null的字段
     */
    public void updateLiveInfo(final String type, final String match, final String screenMode,
                               final String coverUrl, final LiveApiClient.StringCallback callback) {
        // A new thread per call; the callback runs on that thread, so UI work must be posted by
        // the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<String, String>();
                // cid is sent on every call, whatever fields are null.
                map.put("cid", AccountManager.getInstance().getAccountName());
                if (type != null) map.put("type", type);
                if (match != null) map.put("match", match);
                if (screenMode != null) map.put("screenMode", screenMode);
                if (coverUrl != null) map.put("coverUrl", coverUrl);
                String result = HttpUtils.getWithParams(ApiUrls.LiveConfig.CHOOSE_TYPE_URL, map,
                        RequestHeaders.getHeaderString(), "");
                // The callback may be null, in which case the result is dropped.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }).start();
    }

    public void setChannel(String type, String match, String screenMode, String coverUrl,
                           LiveApiClient.StringCallback callback) {
        updateLiveInfo(type, match, screenMode, coverUrl, callback);
    }

    public void updateTitle(String title, LiveApiClient.StringCallback callback) {
        LiveApiClient.getInstance().pushStreamCode(title, callback);
    }

    public void setTitle(String title, LiveApiClient.StringCallback callback) {
        updateTitle(title, callback);
    }
}
