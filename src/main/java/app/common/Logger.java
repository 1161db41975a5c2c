/*
 * Writes to android.util.Log under the fixed tag, except info, which takes the caller's tag; debug
 * does the same as log(String).
 */
package app.common;

import android.util.Log;

import app.report.DebugConfig;

/**
 * Log helper. log/debug/info print only while DebugConfig.isDebug(); warn and error always print.
 */
public class Logger {

    private static final String TAG = "ZYTV";

    public static void log(String msg) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void log(String msg, Exception e) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, msg, e);
        }
    }

    public static void log(Throwable e) {
        if (DebugConfig.isDebug()) {
            // The message is empty, so only the throwable and its stack trace show.
            Log.d(TAG, "", e);
        }
    }

    /**
     * Unlike log(Throwable), this prints whatever DebugConfig.isDebug() returns, at warning level.
     */
    public static void logException(Throwable e) {
        Log.w(TAG, "", e);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void info(String tag, String msg) {
        if (DebugConfig.isDebug()) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
