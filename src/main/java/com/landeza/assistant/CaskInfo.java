/*
 * Holds one cask record read from a JSON object, with a getter and setter for each field. fromJson
 * fills it from a server reply, and BarrelFetchTask hands that result straight to its subscriber
 * callback.
 */
package com.landeza.assistant;

import org.json.JSONException;
import org.json.JSONObject;

public class CaskInfo {

    private String id;
    private String uid;
    private String uname;
    private String date;
    /**
     * ctime, etime, expireTime and serverTime are read as JSON longs; serverTime comes from the
     * lower-case key "servertime", unlike the field name.
     */
    private long ctime;
    private long etime;
    private long expireTime;
    private long serverTime;
    private String caskId;
    private String caskName;
    /**
     * totalNumber, currentNumber and caskLevel are read with getInt, so a value that cannot be
     * taken as a number stops the parse in fromJson.
     */
    private int totalNumber;
    private int currentNumber;
    private int caskLevel;
    private String status;

    /**
     * Returns null only for a null argument. Otherwise it builds a new instance and copies
     * fourteen keys in order; the first missing or mistyped key throws, the exception is printed,
     * and the instance is still returned with the fields before that key set and the rest left at
     * null or 0. Example: a reply without "caskName" gives caskId filled but caskName and status
     * null and the three counts 0.
     */
    public static CaskInfo fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }
        CaskInfo caskInfo = null;
        try {
            caskInfo = new CaskInfo();
            // The id is read from the "_id" key, not "id".
            caskInfo.setId(jsonObject.getString("_id"));
            caskInfo.setUid(jsonObject.getString("uid"));
            caskInfo.setUname(jsonObject.getString("uname"));
            caskInfo.setDate(jsonObject.getString("date"));
            caskInfo.setCtime(jsonObject.getLong("ctime"));
            caskInfo.setEtime(jsonObject.getLong("etime"));
            caskInfo.setExpireTime(jsonObject.getLong("expireTime"));
            caskInfo.setServerTime(jsonObject.getLong("servertime"));
            caskInfo.setCaskId(jsonObject.getString("caskId"));
            caskInfo.setCaskName(jsonObject.getString("caskName"));
            caskInfo.setTotalNumber(jsonObject.getInt("totalNumber"));
            caskInfo.setCurrentNumber(jsonObject.getInt("currentNumber"));
            caskInfo.setCaskLevel(jsonObject.getInt("caskLevel"));
            caskInfo.setStatus(jsonObject.getString("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return caskInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getCaskId() {
        return caskId;
    }

    public void setCaskId(String caskId) {
        this.caskId = caskId;
    }

    public String getCaskName() {
        return caskName;
    }

    public void setCaskName(String caskName) {
        this.caskName = caskName;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public int getCaskLevel() {
        return caskLevel;
    }

    public void setCaskLevel(int caskLevel) {
        this.caskLevel = caskLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
