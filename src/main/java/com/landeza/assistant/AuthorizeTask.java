/*
 * Background task that requests channel stream info for an account and copies two values from the
 * response into that account. The cookie is built from the account's y_id and nickname, and the
 * callback gets code 0 on success or 1 on any exception, with the same account object either way.
 */
package com.landeza.assistant;

import app.common.HttpUtils;

import com.landeza.ApiUrls;
import com.landeza.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AuthorizeTask implements Runnable {
    final LiveApiClient owner;
    final UserAccount userAccount;
    final LiveApiClient.AuthorizeCallback callback;

    AuthorizeTask(LiveApiClient owner, UserAccount userAccount, LiveApiClient.AuthorizeCallback callback) {
        this.owner = owner;
        this.userAccount = userAccount;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        // Cookie text has the form "y_id=<id>;uname=<nickname>", built without encoding.
        String cookie = "y_id=" + userAccount.getYId() + ";uname=" + userAccount.getNickname();
        try {
            String response = HttpUtils.postForm(ApiUrls.LiveConfig.CHANNEL_INFO_STREAM_URL, params, cookie);
            JSONObject json = new JSONObject(response);
            // An empty JSON object skips the updates yet is still reported as success with code 0.
            if (json.length() != 0) {
                String photoUrl = json.getString("fengyuncid");
                String streamCode = json.getString("streamCode");
                // The value is discarded, but getString throws when "cname" is missing, so such a
                // response ends up as failure code 1.
                json.getString("cname");
                if (userAccount != null) {
                    userAccount.setFigureUrl(photoUrl);
                    // streamCode from the response is stored as the account's region, and
                    // fengyuncid as its figure URL.
                    userAccount.setRegion(streamCode);
                }
            }
            callback.onAuthorized(0, userAccount, "授权成功");
        } catch (Exception e) {
            callback.onAuthorized(1, userAccount, "授权异常,请稍后再试");
        }
    }
}
