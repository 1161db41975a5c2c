// Stand-in for the Sina Weibo SDK's SsoHandler: authorize completes with no Weibo app, with a local identity (uid = 10 digits from the MD5 of ANDROID_ID + package, random access_token, expires_in 90 days) posted to onComplete on the main looper; onActivityResult has nothing to handle.
package app.weibo.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.weibo.WeiboAuthCallback;
import app.weibo.WeiboConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class WeiboSsoAuth {

    private final Activity activity;

    public WeiboSsoAuth(Activity activity, WeiboConfig config) {
        this.activity = activity;
    }

    public void authorize(final WeiboAuthCallback listener) {
        final Bundle values = new Bundle();
        String seed = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID) + activity.getPackageName();
        try {
            BigInteger digest = new BigInteger(1, MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8")));
            values.putString("uid", String.format("%010d", digest.mod(BigInteger.TEN.pow(10))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "7776000");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
