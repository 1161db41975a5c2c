/*
 * Reads and writes int, long and String values in one private preferences file, passing each key
 * through PrefKeyHelper after adding the wxop_ prefix. Every access reopens the file through
 * getPrefs, and each write commits synchronously before returning.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public final class PreferenceStore {

	private static SharedPreferences prefs = null;

	private static final String PREFIX = "wxop_";

	/**
	 * Key example: a caller's key count becomes wxop_count, and the stored key is whatever
	 * PrefKeyHelper derives from that for the context.
	 */
	public static int getInt2(Context context, String key, int defValue) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		return getPrefs(context).getInt(key, defValue);
	}

	public static long getLong2(Context context, String key) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		return getPrefs(context).getLong(key, 0);
	}

	/**
	 * The file name drops the trailing underscore of the prefix, so this opens .mta-wxop; the
	 * default preferences are used only if that lookup yields null.
	 */
	private static synchronized SharedPreferences getPrefs(Context context) {
		prefs = context.getSharedPreferences(".mta-" + PREFIX.substring(0, PREFIX.length() - 1), 
				Context.MODE_PRIVATE);

		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return prefs;
	}

	public static String getString2(Context context, String key, String defValue) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		return getPrefs(context).getString(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		Editor editor = getPrefs(context).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putInt(Context context, String key, int value) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		key = PrefKeyHelper.getKey(context, PREFIX + key);
		Editor editor = getPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}
}
