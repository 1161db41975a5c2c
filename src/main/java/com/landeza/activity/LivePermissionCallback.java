package com.landeza.activity;

import org.json.JSONObject;

import api.HttpCallback;

/**
 * Reads the live permission reply {ret, desc}: ret 0 may go live, any other value keeps the
 * orientation taps on the restriction notice. A failed request leaves the check pending.
 */
class LivePermissionCallback extends HttpCallback {

    final PrepareBroadcastingActivity activity;

    LivePermissionCallback(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSucceed(String result) {
        try {
            JSONObject json = new JSONObject(result);
            activity.permissionNoticeShown = json.optInt("ret", -1) != 0;
            activity.restrictionMessage = json.optString("desc", "");
            activity.permissionChecked = true;
        } catch (Exception e) {
        }
    }

    @Override
    public void OnFailed(int statusCode, String message) {
    }
}
