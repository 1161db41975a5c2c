/*
 * Reads the channel value stored under the manifest meta-data key and returns it as text, or an
 * empty string when the meta-data, the key or the package lookup is missing or fails.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.landeza.ApiUrls;

/**
 * Market channel, read from the manifest meta-data BaiduMobAd_CHANNEL.
 */
public class ChannelInfo {

    public static String read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(ApiUrls.BAIDU_CHANNEL_KEY) != null) {
                // String.valueOf also covers meta-data that Android stored as a number rather than
                // as text.
                return String.valueOf(info.metaData.get(ApiUrls.BAIDU_CHANNEL_KEY));
            }
        } catch (Exception e) {
        }
        return "";
    }
}
