/*
 * Handles an alarm broadcast that carries a "cid" extra. When cid is non-empty, it posts a
 * notification whose tap opens ZYTVVideoPlayerActivity with that cid and isFromFyzb set to false.
 * The notification text uses the titleUp and titleDown extras. An empty or missing cid posts
 * nothing.
 */
package com.landeza.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import app.common.StringUtil;

import com.tortabex.ZYTVVideoPlayerActivity;
import com.landeza.R;

//接受闹钟情况。显示通知
public class AlarmReceiver extends BroadcastReceiver {

	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		String cid = intent.getStringExtra("cid");
		System.out.println("-----NOTIFICATION---->AlarmReceiver  cid = "+cid);
		if (StringUtil.isNotEmpty(cid)) {
			Intent mIntent = new Intent(context, ZYTVVideoPlayerActivity.class);
			mIntent.setAction("com.landeza.receiver.callzytvplayer");
			mIntent.putExtra("isFromFyzb", false);
			mIntent.putExtra("cid", cid);
			// Request code 1 with FLAG_UPDATE_CURRENT means every alarm reuses one PendingIntent,
			// and its extras are replaced by the latest cid. FLAG_IMMUTABLE keeps the receiving
			// app from changing the intent.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					context, 1, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	
		    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		    String titleUp = intent.getStringExtra("titleUp");
		    String titleDown = intent.getStringExtra("titleDown");
		    String contentTextString = "您预约的节目"+StringUtil.nullToEmpty(titleUp)
		    		+ StringUtil.nullToEmpty(titleDown) + "开播了！";
		    builder.setContentTitle("海豚直播开播提醒")
		            .setContentText(contentTextString)
		            .setSmallIcon(R.drawable.ic_launcher)
		            .setDefaults(Notification.DEFAULT_ALL)
		            .setContentIntent(pendingIntent)
		            .setAutoCancel(true)
		    		.setSubText("点击进入播放...");
		    // The fixed id 1 makes a newer reminder replace any earlier one still shown, instead
		    // of stacking.
		    notificationManager.notify(1, builder.build());
		}
		
	}
}
