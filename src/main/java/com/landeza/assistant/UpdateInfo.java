/*
 * Carries an update check result, whether the version is out of date, a download URL and a
 * message, filled from JSON by fromJson.
 */
package com.landeza.assistant;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo {
    private boolean isOutDate;
    private String downloadUrl;
    private String msg;

    /**
     * Returns null only for a null argument; otherwise keys are read in order and the first
     * missing one stops the copy, so a reply lacking "downloadUrl" still returns an instance with
     * isOutDate set and downloadUrl and msg null.
     */
    public static UpdateInfo fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }
        UpdateInfo updateInfo = null;
        try {
            updateInfo = new UpdateInfo();
            updateInfo.setOutDate(jsonObject.getBoolean("isOutDate"));
            updateInfo.setDownloadUrl(jsonObject.getString("downloadUrl"));
            updateInfo.setMsg(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return updateInfo;
    }

    public boolean isOutDate() {
        return isOutDate;
    }

    public void setOutDate(boolean isOutDate) {
        this.isOutDate = isOutDate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
