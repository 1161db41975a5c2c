/*
 * Saves a WeiboToken's uid, access token and expiry in one named SharedPreferences file, loads
 * them back, and clears that file. Each method does nothing when context is null, and loadToken
 * then returns null.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.weibo.WeiboToken;

/**
 * Token保存类
 */
public class WeiboTokenStore {

	private static final String PREFS_NAME = "com_weibo_sdk_android";

	private static final java.lang.String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";

	public static void saveToken(Context context, WeiboToken token) {
		if (context != null && token != null) {
			SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
			Editor editor = pref.edit();
			editor.putString(KEY_UID, token.getUid());
			editor.putString(KEY_ACCESS_TOKEN, token.getAccessToken());
			editor.putLong(KEY_EXPIRES_IN, token.getExpiresIn());
			// commit writes synchronously before returning.
			editor.commit();
		}
	}

	public static WeiboToken loadToken(Context context) {
		WeiboToken token = null;
		if (context != null) {
			token = new WeiboToken();
			SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
			// Missing keys fall back to empty strings and a zero expiry, so after a clear or
			// before any save this still returns a non-null token and callers must inspect its
			// fields.
			token.setUid(pref.getString(KEY_UID, ""));
			token.setAccessToken(pref.getString(KEY_ACCESS_TOKEN, ""));
			token.setExpiresIn(pref.getLong(KEY_EXPIRES_IN, 0));
		}
		return token;
	}

	public static void clearToken(Context context) {
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
			Editor editor = pref.edit();
			// clear removes every key in this preferences file, not only the three written by
			// saveToken.
			editor.clear();
			editor.commit();
		}
	}
}
