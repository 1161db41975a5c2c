// Stand-in for the GeTui push SDK internals (com.igexin.push.core): CoreData, the SDK's static state read by the report tasks, plus the application context set by PushManager.initialize.
package com.igexin.push.core;

import android.content.Context;

public class CoreData {
    public static Context applicationContext;
    public static long credentialId;
    public static String credentialToken;
    public static String deviceId;
    public static int option;
    public static String phoneType;
    public static String status;
    public static String version;
}
