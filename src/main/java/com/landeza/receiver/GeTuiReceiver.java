/*
 * Handles push SDK broadcasts. Action 10001 carries a payload: it is acknowledged with feedback
 * code 90001, then parsed as a flat JSON object. Action 10002 only logs the client id.
 * handlePushMessage turns two payload types into notifications. zhangyuplay uses title and content
 * and opens ZYTVVideoPlayerActivity. zhangyubroadcast uses title and opens the portrait or
 * landscape player, depending on screenMode. Each type is gated by its own user preference, which
 * defaults to on. The numeric cid serves as both the PendingIntent request code and the
 * notification id.
 */
package com.landeza.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import app.common.DeviceInfo;
import app.common.PrefsHelper;
import app.common.StringUtil;

import com.igexin.sdk.PushManager;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import com.landeza.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The "action" extra selects the branch; unknown codes are ignored.
		switch (bundle.getInt("action")) {
			case 10001:
				// 获取透传数据(payload)
				byte[] payload = bundle.getByteArray("payload");
				String taskid=bundle.getString("taskid");
				String messageid=bundle.getString("messageid");
				// Feedback is sent for every 10001 message, before the payload is checked, so a
				// message with no payload is still acknowledged.
				boolean result=PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
				System.out.println("第三方回执接口调用"+(result ? "成功" : "失败"));
				if (payload != null) {
					// The bytes are decoded with the platform default charset.
					String data = new String(payload);
					// 处理推送数据
					handlePushMessage(context,null,data);
				}
				break;
			case 10002:
				// 获取ClientID(CID)
				String cid = bundle.getString("clientid");
				System.out.println("----clientid---->"+cid);
				break;
			default:
				break;
		}
	}

	/**
	 * 处理推送数据
	 */
	private void handlePushMessage(Context context, String message,
		   String dataMessage) {
		System.out.println("test----push----->"+dataMessage);
		// parsePayload returns null for malformed JSON, and the message is then dropped.
		Map<String,String> map = parsePayload(dataMessage);
		if(map != null){
			String type= map.get("type");
			// A missing or empty type ends handling. Types other than the two below fall through
			// and do nothing.
			if(StringUtil.isEmpty(type))
				return ;
				if (StringUtil.isEqual(type, "zhangyuplay")) {
					try {
						// This reads enable_push_normal from the user_general_setting_data
						// preferences, treating a never-set value as enabled.
						if (PrefsHelper.getBoolean(DeviceInfo.getInstance().getAppContext(),
								"user_general_setting_data", "enable_push_normal", true)) {
							String cid=map.get("cid");
							String title = map.get("title");
							String detail = map.get("content");
							if (!StringUtil.isEmpty(cid)) {
								NotificationManager notificationManager = (NotificationManager) context
										.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
								Intent intent = new Intent(context, ZYTVVideoPlayerActivity.class);
								intent.putExtra("cid", cid);
								intent.setAction("com.landeza.receiver.callzytvplayer");
								// cid must parse as an int, since Integer.parseInt supplies both
								// the request code and the notification id. A
								// NumberFormatException is swallowed by the catch below, so
								// nothing is posted. For example, cid "42" gives request code 42
								// and notification id 42. Repeats for the same channel replace
								// each other, while different channels stack.
								PendingIntent contextIntent = PendingIntent.getActivity(
										context, Integer.parseInt(cid), intent,
										0);
								NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
								builder.setContentTitle(title).setContentText(detail)
										.setSmallIcon(R.drawable.ic_launcher)

										.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
										.setDefaults(Notification.DEFAULT_ALL)
										.setContentIntent(contextIntent)
										.setAutoCancel(true)
										.setTicker(detail);
								notificationManager.notify(Integer.parseInt(cid), builder.build());
							}
						}
					} catch (Exception e) {
					}

					return;
				} else if (StringUtil.isEqual(type, "zhangyubroadcast")) {
					try {
						System.out.println("test----push----->"+type);
						// This branch has its own preference, enable_push_channel_broadcasting,
						// which also defaults to enabled.
						if (PrefsHelper.getBoolean(DeviceInfo.getInstance().getAppContext(),
								"user_general_setting_data", "enable_push_channel_broadcasting", true)) {
							String cid=map.get("cid");
							String title = map.get("title");
							String screenMode=map.get("screenMode");
							if (!StringUtil.isEmpty(cid)) {
								NotificationManager notificationManager = (NotificationManager) context
										.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
								Intent intent = null;
								// Only a screenMode equal to "port" picks the portrait player. Any
								// other value, including a missing one, uses
								// ZYTVVideoPlayerActivity.
								if(StringUtil.isEqual(screenMode,"port")){
									intent=new Intent(context, ZYTVPortraitPlayerActivity.class);
								}else{
									 intent = new Intent(context, ZYTVVideoPlayerActivity.class);
								}

								intent.putExtra("cid", cid);
								intent.setAction("com.landeza.receiver.callzytvplayer");
								PendingIntent contextIntent = PendingIntent.getActivity(
										context, Integer.parseInt(cid), intent,
										0);

								NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
								// Here only the title comes from the payload; the content text and
								// ticker are fixed.
								builder.setContentTitle(title).setContentText("点击进入观看")
										.setSmallIcon(R.drawable.ic_launcher)

										.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
										.setDefaults(Notification.DEFAULT_ALL)
										.setContentIntent(contextIntent)
										.setAutoCancel(true)
										.setTicker("点击进入观看");
								notificationManager.notify(Integer.parseInt(cid), builder.build());
							}
						}
					} catch (Exception e) {
					}

					return;

			}
		}

	}

	/**
	 *   * 解析数据  
	 *   */
	private Map<String,String> parsePayload(String dataMessage){
		// Each top-level key becomes a string entry: getString turns numbers and booleans into
		// text, and nested objects become their JSON text.
		Map<String,String> map=new HashMap<String,String>();
		try {
			JSONObject json=new JSONObject(dataMessage);
			Iterator<String> it=json.keys();
			while(it.hasNext()){
				String key=it.next();
				String value=json.getString(key);
				map.put(key, value);
			}
		} catch (JSONException e) {
			// Any parse failure, such as invalid JSON or a top level that is not an object,
			// returns null rather than a partial map.
			return null;
		}

		return  map;
	}

}
