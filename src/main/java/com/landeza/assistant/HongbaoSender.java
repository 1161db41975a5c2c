/*
 * Posts a random red packet request with the channel id, amount and count, then reports the
 * server's ret and desc to the callback. Integer.MIN_VALUE stands for a reply that could not be
 * read.
 */
package com.landeza.assistant;

import android.util.Log;

import app.common.HttpUtils;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoSender implements Runnable {
    final LiveApiClient owner;
    final String cid;
    final String money;
    final String count;
    final LiveApiClient.TaskResultCallback callback;

    HongbaoSender(LiveApiClient owner, String cid, String money, String count, LiveApiClient.TaskResultCallback callback) {
        this.owner = owner;
        this.cid = cid;
        this.money = money;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        int ret;
        String desc = "";
        Map<String, Object> params = new HashMap<>();
        // The cid argument is sent under the form key "title".
        params.put("title", cid);
        params.put("money", money);
        params.put("count", count);
        String result = HttpUtils.postForm(ApiUrls.LiveConfig.SEND_RANDOM_REDPACKET_URL, params, RequestHeaders.getHeaderString());
        Log.i("TAG", "## hongbao send result: " + result);
        try {
            JSONObject json = new JSONObject(result);
            // Both keys are required: a reply with ret but no desc also drops into the catch.
            ret = json.getInt("ret");
            desc = json.getString("desc");
        } catch (JSONException e) {
            // MIN_VALUE overwrites any ret already parsed, and desc stays "" or whatever was read
            // before the error.
            ret = Integer.MIN_VALUE;
        }
        if (callback != null) {
            callback.onResult(ret, desc);
        }
    }
}
