/*
 * Sends one key-event string with the device uuid and channel to the keylog endpoint through
 * DebugConfig.send, so the request runs on its own thread and the reply is dropped.
 */
package app.report;

import java.util.HashMap;
import java.util.Map;

import com.landeza.ApiUrls;

import app.common.DeviceInfo;

/**
 * Key events ("playstart_<cid>", "playover_<cid>_<seconds>") sent to KEYLOG_URL.
 */
public class KeylogReporter {

    public static void reportKeylog(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrls.RequestParamKeys.STR_KEY, key);
        params.put(ApiUrls.RequestParamKeys.LOCAL_ID_KEY, DeviceInfo.getInstance().getUuid());
        params.put(ApiUrls.RequestParamKeys.CHANNEL_KEY, DeviceInfo.getInstance().getChannel());
        DebugConfig.send(ApiUrls.MobileUrls.KEYLOG_URL, params);
    }
}
