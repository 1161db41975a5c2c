package com.tortabex;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Device checks used when the players hide the system bars.
 */
public class Utils {

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** A device without a hardware back key draws an on-screen navigation bar (4.0 and up). */
	public static boolean hasNavBar() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
				&& !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
	}

	/** Tablets on 3.0 to 4.1 have one combined system bar, which cannot be hidden, only dimmed. */
	public static boolean hasCombBar(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN;
	}
}
