// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): every static call is recorded in memory (calls, in order) and nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {

    /**
     * Baidu's StatService has no such field. It is the stub's only output, and iterating it needs
     * the list's lock, as Collections.synchronizedList requires.
     */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String call) {
        calls.add(call);
    }

    public static void setAppKey(String appKey) {
        record("setAppKey " + appKey);
    }

    public static void setAppChannel(Context context, String channel, boolean withManifest) {
        record("setAppChannel " + channel + " " + withManifest);
    }

    public static void setOn(Context context, int exceptionLog) {
        record("setOn " + exceptionLog);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        record("onEvent " + eventId + " " + label + " " + count);
    }

    public static void onPageStart(Context context, String pageName) {
        record("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("onPageEnd " + pageName);
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Fragment fragment) {
        record("onPause " + fragment.getClass().getName());
    }

    public static void onResume(Fragment fragment) {
        record("onResume " + fragment.getClass().getName());
    }
}
