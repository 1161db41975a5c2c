// Stand-in for the Tongdun device-fingerprint SDK (cn.tongdun.android.shell.FMAgent): onEvent(Context) returns a local fingerprint, the MD5 of the device's ANDROID_ID, Build.MODEL and the app package; nothing is sent anywhere.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public class FMAgent {

    private static Context appContext;

    public static void init(Context context, boolean production) {
        appContext = context.getApplicationContext();
    }

    public static String onEvent(Context context) {
        Context c = context != null ? context : appContext;
        String ids = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID) + "|" + Build.MODEL + "|" + c.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(ids.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
