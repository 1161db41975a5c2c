// Stand-in for the Tencent QQ SDK (com.tencent.tauth): Tencent with its obfuscated members; login a(Activity, String, IUiListener) completes with a local identity (openid = MD5 of ANDROID_ID + package, random access_token) posted as JSON to onComplete on the main looper; c() = session valid, a(Context) = logout; shareToQQ accepts the share with no QQ app and posts onComplete(JSON {"ret":0}) on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class Tencent {

    private static final String EXPIRES_IN = "7776000";

    private final Context context;
    private final QQToken token;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent(String appId, Context context) {
        this.context = context;
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    /** isSessionValid */
    public boolean c() {
        return token.isSessionValid();
    }

    /** getQQToken */
    public QQToken i() {
        return token;
    }

    /** getOpenId */
    public String g() {
        return token.getOpenId();
    }

    /** setAccessToken */
    public void a(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** setOpenId */
    public void a(String openId) {
        token.setOpenId(openId);
    }

    /** login */
    public int a(Activity activity, String scope, final IUiListener listener) {
        final JSONObject result = new JSONObject();
        try {
            String openId = md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + context.getPackageName());
            String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            result.put("ret", 0).put("openid", openId).put("access_token", accessToken).put("expires_in", EXPIRES_IN);
            a(accessToken, EXPIRES_IN);
            a(openId);
        } catch (JSONException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
        return 0;
    }

    /** logout */
    public void a(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    /** Login completes without a QQ activity, so there is no result to handle. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
        } catch (JSONException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    public void releaseResource() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Results are delivered directly, never through an Intent. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
