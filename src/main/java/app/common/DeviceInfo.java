/*
 * Holds the app context and device facts in one lazily created instance. init stores the
 * application context and registers a lifecycle tracker that records the last resumed activity and
 * forgets it when that activity is destroyed. Getters that read resources, preferences or the
 * channel go through the stored context, so they need init first. Version data comes from the
 * package manager, the device id from preferences, and the promo lists from string-array
 * resources. Hardware decoding needs both the server flag and the local flag set.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import com.landeza.R;

import app.channel.ChannelHelper;

/**
 * App-wide context and device data. init(Context) must run first (ZYTVApplication.onCreate).
 */
public class DeviceInfo {

    /**
     * The one instance shared by all getInstance callers.
     */
    private static DeviceInfo instance;

    private Context appContext;
    private String uuid;
    private Activity topActivity;
    /**
     * Starts false, so hardware decoding stays off until setGlobalMediaCodec(true).
     */
    private boolean globalMediaCodec = false;
    /**
     * Starts true; only setLocalMediaCodec(false) turns it off.
     */
    private boolean localMediaCodec = true;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed, so holding it does not keep an
        // activity alive.
        appContext = context.getApplicationContext();
        // Only an Application can register lifecycle callbacks; with any other context topActivity
        // stays null.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new TopActivityTracker());
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Registers a receiver for the app's own broadcasts, which no other app may send to it: not
     * exported from Android 13, and before that behind the app's signature permission.
     */
    public static Intent registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        // The permission name is built from the package name, and the receiver gets only
        // broadcasts whose sender holds it.
        return context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.APP_BROADCAST", null);
    }

    public Resources getResources() {
        return appContext.getResources();
    }

    /** The last resumed activity that is not yet destroyed, or null. */
    public Activity getTopActivity() {
        return topActivity;
    }

    /** Created once and kept in prefs "user_common_data"/"device_id". */
    public synchronized String getUuid() {
        // Read from preferences at most once per process and then cached; synchronized so two
        // first callers cannot create two different ids.
        if (uuid == null) {
            uuid = PrefsHelper.getString(appContext, PrefsHelper.USER_COMMON_DATA, PrefsHelper.DEVICE_ID, "");
            // An empty stored value counts as absent, so a new random UUID is made and saved.
            if (StringUtil.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                PrefsHelper.putString(appContext, PrefsHelper.USER_COMMON_DATA, PrefsHelper.DEVICE_ID, uuid);
            }
        }
        return uuid;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        // "" when the package info or its versionName is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            // Any failure, including a context not yet set, gives null, so both version getters
            // fall back to their defaults.
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Market channel from the manifest. */
    public String getChannel() {
        return ChannelHelper.getChannel(appContext);
    }

    public String getDeviceType() {
        return Build.MODEL;
    }

    public String getUserAgent() {
        // Example: versionName 5.2 on Android 13 with model M1 ends in "/5.2 (Android 13; M1)".
        return "ZhangYu_Android/" + getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** The "push" switch of the general settings screen. */
    public boolean isPushEnabled() {
        return PrefsHelper.getBoolean(appContext, PrefsHelper.USER_GENERAL_SETTING_DATA, PrefsHelper.ENABLE_PUSH_NORMAL, true);
    }

    /** The server allows hardware decoding and it has not failed on this device. */
    public boolean isHardwareDecodeEnabled() {
        // With the defaults (false and true), this stays false until the server flag is set.
        return globalMediaCodec && localMediaCodec;
    }

    public void setGlobalMediaCodec(boolean enable) {
        globalMediaCodec = enable;
    }

    public void setLocalMediaCodec(boolean enable) {
        localMediaCodec = enable;
    }

    /** Resume counts (as strings) at which the rating dialog is offered. */
    public ArrayList getPromoResumeCounts() {
        return getArray(R.array.promo_resume_counts);
    }

    public ArrayList getPromoTitles() {
        return getArray(R.array.promo_titles);
    }

    public ArrayList getPromoMessages() {
        return getArray(R.array.promo_messages);
    }

    private ArrayList getArray(int id) {
        // Arrays.asList is fixed-size; the copy lets callers add or remove items.
        return new ArrayList(Arrays.asList(getResources().getStringArray(id)));
    }

    private class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
            // The last resumed activity wins; a paused one stays recorded until another resumes or
            // it is destroyed.
            topActivity = activity;
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is still the recorded one, so destroying an
            // older activity keeps a newer one recorded.
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    }
}
