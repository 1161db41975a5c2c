/*
 * Sends analytics events in the background. report stamps the caller's map with the device id, a
 * millisecond timestamp and the user id, then copies every entry into a JSON object. It hands the
 * JSON text to a new WorkerThread, which wraps it with fixed log version, item type and platform
 * id parameters and issues an HTTP GET through HttpUtils.
 */
package com.tortabex;

import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.AccountManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EyeShotReportUtils {
	
	private static EyeShotReportUtils mInstance = null;
	private final static String ITEM_TYPE_EVENT="event";
	//平台类型
	private final static String ITEM_ID="zy_android";
	
	private EyeShotReportUtils() {
		
	}
	
	/**
	 * Creates the single instance on the first call and returns that same object on later calls.
	 */
	public static EyeShotReportUtils instance(){
		if(mInstance==null){
			mInstance=new EyeShotReportUtils();
		}
		return mInstance;
	}
	
	public void report(Map<String, String> map){
		if(map!=null){
			try {
				// The caller's map is changed in place, and these three keys overwrite any values
				// it already holds.
				map.put("device_id", DeviceInfo.getInstance().getUuid());
				map.put("ctime", System.currentTimeMillis() + "");
				map.put("uid", AccountManager.getInstance().getUid());
				JSONObject obj = new JSONObject();
				Set<Entry<String,String>> set=map.entrySet();
				Iterator<Entry<String,String>> it=set.iterator();
				while(it.hasNext()){
					Entry<String,String> entry=it.next();
					obj.put(entry.getKey(),entry.getValue());
				}
				new WorkerThread(obj.toString()).start();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	class WorkerThread extends Thread{
		private String mJson="";
		public WorkerThread(String json){
			this.mJson=json;
		}
		
		@Override
		public void run() {
			Map<String, String> statParams = new HashMap<String, String>();
			statParams.put("logver", "v1");
			statParams.put("itemtype", ITEM_TYPE_EVENT);
			statParams.put("itemid", ITEM_ID);
			statParams.put("jsoninfo", mJson);
			System.out.println("-----eyeshot_player stat----->"+statParams.toString());
			HttpUtils.getRequest("http://log.stats.example/report.gif", statParams);
		}
	}
}
