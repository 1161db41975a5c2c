/*
 * Builds the launch report from log version, item type and id, product id and version, channel and
 * device uuid, then hands it to DebugConfig.send.
 */
package app.report;

import java.util.HashMap;
import java.util.Map;

import com.landeza.ApiUrls;

import app.common.DeviceInfo;

/**
 * Start-up reports, run from ZYTVApplication.onCreate. Sending happens on its own thread.
 */
public class StartupTasks {

    public static void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrls.RequestParamKeys.LOG_VER_KEY, "v1");
        params.put(ApiUrls.RequestParamKeys.ITEM_TYPE_KEY, "android_start");
        params.put(ApiUrls.RequestParamKeys.ITEM_ID_KEY, "launch");
        // String concatenation turns PRODUCT_ID into text, since the map holds only strings.
        params.put(ApiUrls.RequestParamKeys.PRODUCT_KEY, "" + ApiUrls.PRODUCT_ID);
        params.put(ApiUrls.RequestParamKeys.PRODUCT_VERSION_KEY, DeviceInfo.getInstance().getVersionName());
        params.put(ApiUrls.RequestParamKeys.CHANNEL_KEY, DeviceInfo.getInstance().getChannel());
        params.put(ApiUrls.RequestParamKeys.LOCAL_ID_KEY, DeviceInfo.getInstance().getUuid());
        DebugConfig.send(ApiUrls.MobileUrls.MOBILE_REPORT_URL, params);
    }
}
