/*
 * Starts BGService whenever any broadcast reaches this receiver, without checking the intent's
 * action.
 */
package com.landeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landeza.service.BGService;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent bgIntent=new Intent(context, BGService.class);
		context.startService(bgIntent);
	}
}
