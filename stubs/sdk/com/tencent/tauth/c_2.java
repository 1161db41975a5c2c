// Stand-in for the Tencent QQ SDK (com.tencent.tauth): c_2, the obfuscated twin of Tencent used for sharing: e(Activity, Bundle, b_2) accepts the share with no QQ app and posts a(JSON {"ret":0}) on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private c_2(String appId) {
        this.appId = appId;
    }

    /** createInstance */
    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    /** shareToQQ */
    public void e(Activity activity, Bundle params, final b_2 listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
        } catch (JSONException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
    }

    /** onActivityResult: no QQ activity is ever started, so there is nothing to handle. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** releaseResource */
    public void b() {
        handler.removeCallbacksAndMessages(null);
    }

    /** handleResultData: results are delivered directly, never through an Intent. */
    public static boolean b(Intent data, b_2 listener) {
        return false;
    }
}
