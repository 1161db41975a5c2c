/*
 * Sends analytics events as GET requests to a report URL, each on its own thread, ignoring the
 * response. Both public entry points funnel into send, which adds the log version, event category,
 * event name, JSON details and the device UUID as query parameters.
 */
package com.landeza.service;

import com.landeza.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.common.DeviceInfo;
import app.common.HttpUtils;

/**
 * 产品统计上报(report.gif), 每次上报在新线程中发送, 不关心结果
 */
public class ProductReporter {

    /**
     * category为统计类别(itemtype), event为事件名(itemid)
     */
    public static void reportProductEvent(String category, String event) {
        send(category, event, new JSONObject());
    }

    /**
     * 播放时长上报, 开始播放时seconds为-1
     */
    public static void reportPlayEvent(String channelId, int seconds) {
        // A failed put only drops that field; the event is still sent with whatever JSON was
        // built.
        JSONObject json = new JSONObject();
        try {
            json.put("cid", channelId);
            json.put("time", seconds);
        } catch (Exception e) {
        }
        send("android_play_duration", "play_duration", json);
    }

    private static void send(String itemType, String itemId, JSONObject json) {
        // Parameters are collected on the caller's thread; only the request itself runs on the new
        // thread.
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrls.RequestParamKeys.LOG_VER_KEY, "v1");
        params.put(ApiUrls.RequestParamKeys.ITEM_TYPE_KEY, itemType);
        params.put(ApiUrls.RequestParamKeys.ITEM_ID_KEY, itemId);
        params.put(ApiUrls.RequestParamKeys.JSON_INFO_KEY, json.toString());
        params.put(ApiUrls.RequestParamKeys.LOCAL_ID_KEY, DeviceInfo.getInstance().getUuid());
        new Thread() {
            @Override
            public void run() {
                HttpUtils.getRequest(ApiUrls.MobileUrls.MOBILE_REPORT_URL, params);
            }
        }.start();
    }
}
