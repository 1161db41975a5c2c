/*
 * Background task that posts an application form to the channel-apply endpoint with the shared
 * request headers and reports the server's ret code and desc to the callback.
 * LiveApiClient.submitApplication builds it and runs it on its thread pool, so the blocking HTTP
 * call and the callback both happen off the caller's thread.
 */
package com.landeza.assistant;

import app.common.HttpUtils;
import app.common.StringUtil;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ApplySubmitter implements Runnable {
    final LiveApiClient owner;
    final String name;
    final String phone;
    final String cardNo;
    final String bankCard;
    final String img1;
    final String img2;
    final String img3;
    final String desc;
    final String category;
    /**
     * May be null; the result is then dropped.
     */
    final LiveApiClient.TaskResultCallback callback;

    ApplySubmitter(LiveApiClient owner, String name, String phone, String cardNo, String bankCard, String img1, String img2, String img3, String desc, String category, LiveApiClient.TaskResultCallback callback) {
        this.owner = owner;
        this.name = name;
        this.phone = phone;
        this.cardNo = cardNo;
        this.bankCard = bankCard;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.desc = desc;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("name", name);
        params.put("phone", phone);
        params.put("cardNo", cardNo);
        // bankCard is the only optional field: it is left out of the form when
        // StringUtil.isNotEmpty rejects it, while every other field is always sent, even if null.
        if (StringUtil.isNotEmpty(bankCard)) {
            params.put("bankCard", bankCard);
        }
        params.put("img1", img1);
        params.put("img2", img2);
        params.put("img3", img3);
        params.put("desc", desc);
        params.put("category", category);
        // Blocking POST on the executor thread; the raw body is parsed below.
        String result = HttpUtils.postForm(ApiUrls.CHANNEL_APPLY_URL, params, RequestHeaders.getHeaderString());
        try {
            JSONObject json = new JSONObject(result);
            // optInt gives -1 when "ret" is absent or not numeric, and optString gives "" for a
            // missing desc, so a JSON body without these keys still reaches the callback.
            int code = json.optInt("ret", -1);
            String resultDesc = json.optString("desc");
            if (callback != null) {
                callback.onResult(code, resultDesc);
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is reported as -1 with a fixed failure message, the
            // same code as a missing ret.
            if (callback != null) {
                callback.onResult(-1, "申请失败,请稍后重试");
            }
        }
    }
}
