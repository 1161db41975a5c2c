/*
 * Holds a global debug flag and reports play-session events. Opens and resumes store a start time
 * per channel id and report "open". Closes and pauses report the time since that start and drop
 * it. Loaded events report the elapsed time but keep the start. Every report is a GET built by
 * report and sent by send on a fresh thread; KeylogReporter and StartupTasks also use send.
 */
package app.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.landeza.ApiUrls;

import app.common.DeviceInfo;
import app.common.HttpUtils;

/**
 * Debug switch and play-session reports. Reports go to MOBILE_REPORT_URL on their own thread.
 */
public class DebugConfig {

    private static boolean debug = false;
    /**
     * Start times in epoch ms keyed by channel id; every access holds this map's lock.
     */
    private static final HashMap<String, Long> openTimes = new HashMap<String, Long>();

    /** Debug is on for debuggable builds until setDebug/setDebugMode change it. */
    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void setDebug(Boolean on) {
        // A null Boolean counts as off.
        debug = on != null && on.booleanValue();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void onChannelOpen(String cid) {
        start(cid);
    }

    public static void onPlayResume(String cid) {
        start(cid);
    }

    public static void onChannelClose(String cid) {
        stop(cid);
    }

    public static void onPlayPause(String cid) {
        stop(cid);
    }

    /** Time from open to the loaded channel info, in ms. */
    public static void onChannelLoaded(String cid) {
        // With no recorded open, elapsed gives 0 and the report still goes out with time 0.
        report("loaded", cid, elapsed(cid));
    }

    public static void onVipChannelOpen(String cid) {
        report("vip_loaded", cid, elapsed(cid));
    }

    private static void start(String cid) {
        synchronized (openTimes) {
            // A second open for the same cid overwrites the start, so later times count from the
            // latest open.
            openTimes.put(cid, Long.valueOf(System.currentTimeMillis()));
        }
        report("open", cid, 0);
    }

    /** Reports the watch time in ms; a close without an open is dropped. */
    private static void stop(String cid) {
        // elapsed must run before the removal below; afterwards the start would be gone and the
        // time would read 0.
        long time = elapsed(cid);
        synchronized (openTimes) {
            if (openTimes.remove(cid) == null) {
                return;
            }
        }
        report("close", cid, time);
    }

    private static long elapsed(String cid) {
        synchronized (openTimes) {
            Long start = openTimes.get(cid);
            return start == null ? 0 : System.currentTimeMillis() - start.longValue();
        }
    }

    private static void report(String itemId, String cid, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("cid", cid);
            json.put("time", time);
        } catch (Exception e) {
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrls.RequestParamKeys.LOG_VER_KEY, "v1");
        params.put(ApiUrls.RequestParamKeys.ITEM_TYPE_KEY, "android_play_session");
        params.put(ApiUrls.RequestParamKeys.ITEM_ID_KEY, itemId);
        params.put(ApiUrls.RequestParamKeys.JSON_INFO_KEY, json.toString());
        params.put(ApiUrls.RequestParamKeys.LOCAL_ID_KEY, DeviceInfo.getInstance().getUuid());
        send(ApiUrls.MobileUrls.MOBILE_REPORT_URL, params);
    }

    /** GET on a new thread; the reply is ignored. */
    static void send(final String url, final Map params) {
        // Each call gets its own thread, so reports may reach the server in any order.
        new Thread() {
            @Override
            public void run() {
                HttpUtils.getRequest(url, params);
            }
        }.start();
    }
}
