/*
 * Sends player statistics events to a remote log endpoint on background threads. Each report
 * overload builds a small JSON payload from a cid, an optional time count and an optional isSystem
 * string, then starts a new WorkerThread so the HTTP request runs off the caller's thread. The
 * worker adds fixed log fields, the device UUID from DeviceInfo and the event type as itemid
 * before calling HttpUtils.getRequest. The public KEY_ constants hold event-type strings for the
 * type argument.
 */
package com.tortabex;

import app.common.DeviceInfo;
import app.common.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerStatisticsUtils {
	public final static String KEY_CHANGE_DATA_PLAY_TIME = "change_data_play_time";
	public final static String KEY_TRY_PLAY_TIME = "try_play_time";
	public final static String KEY_USER_CHANGE_DATA_PLAY = "user_change_data_play";
	public final static String KEY_TRY_PLAY = "try_play";
	
	public final static String KEY_TRY_GET_CHANNEL_INFO = "try_get_channel_info";
	public final static String KEY_CHANNEL_INFO_GET_TIME = "channel_info_get_time";
	public final static String KEY_CHANNEL_ERROR = "channel_error";
	
	public final static String KEY_CHANNEL_FORBIDDEN = "channel_forbidden";
	public final static String KEY_CHANNEL_NOT_LIVE = "channel_not_live";
	
	private static PlayerStatisticsUtils mInstance = null;
	
	private PlayerStatisticsUtils() {
		super();
	}

	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static PlayerStatisticsUtils instance() {
		PlayerStatisticsUtils obj;
		if (mInstance == null) {
			obj = new PlayerStatisticsUtils();
			mInstance = obj;
		} else {
			obj = mInstance;
		}
		return obj;
	}
	
	/**
	 * Puts count under "time" and cid under "cid", then starts one new thread per call, so the
	 * method returns before the request is sent.
	 */
	public void report(long count, String type, String cid) {
		JSONObject jsonObject =new JSONObject();
		try {
			jsonObject.put("time", count);
			jsonObject.put("cid", cid);
		} catch (JSONException e) {
		}
		WorkerThread mThread = new WorkerThread(type, jsonObject.toString());
		mThread.start();
	}
	
	/**
	 * Same payload as the two-field report, plus isSystem as a string field.
	 */
	public void report(long count, String type, String cid, String isSystem) {
		JSONObject jsonObject =new JSONObject();
		try {
			jsonObject.put("time", count);
			jsonObject.put("cid", cid);
			jsonObject.put("isSystem", isSystem);
		} catch (JSONException e) {
		}
		WorkerThread mThread = new WorkerThread(type, jsonObject.toString());
		mThread.start();
	}
	
	/**
	 * Omits the "time" field and sends only cid and isSystem.
	 */
	public void report(String type, String cid, String isSystem) {
		JSONObject jsonObject =new JSONObject();
		try {
			jsonObject.put("cid", cid);
			jsonObject.put("isSystem", isSystem);
		} catch (JSONException e) {
		}
		WorkerThread mThread = new WorkerThread(type, jsonObject.toString());
		mThread.start();
	}
	
	public void report(String type, String cid) {
		JSONObject jsonObject =new JSONObject();
		try {
			jsonObject.put("cid", cid);
		} catch (JSONException e) {
		}
		WorkerThread mThread = new WorkerThread(type, jsonObject.toString());
		mThread.start();
	}
	
	/**
	 * Inner class that carries one event's type and serialized JSON from the report call to run.
	 */
	class WorkerThread extends Thread {
		private String mItemId = "";
		private String mJson = "";
		public WorkerThread(String mItemId, String mJson) {
			super();
			this.mItemId = mItemId;
			this.mJson = mJson;
		}
		@Override
		public void run() {
			// Sends the event type as itemid and the JSON text as a single jsoninfo parameter.
			Map<String, String> params = new HashMap<String, String>();
			params.put("logver", "v1");
			params.put("itemtype", "android_player_statistics3");
			params.put("localId", DeviceInfo.getInstance().getUuid());
			params.put("itemid", mItemId);
			params.put("jsoninfo", mJson);
			// Prints every outgoing parameter set to standard output.
			System.out.println("-----player stat----->" + params.toString());
			HttpUtils.getRequest("http://log.stats.example/report.gif", params);
		}
	}
}
