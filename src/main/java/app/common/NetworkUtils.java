/*
 * Maps the device's current connection to a NetworkType and gives a wifi signal level.
 * getConnectionType asks ConnectivityManager for the active network and, for mobile links only,
 * defers to getMobileNetworkType. That method sorts the TelephonyManager radio type into the 2G,
 * 3G or 4G constants. getWifiSignalLevel takes a NetworkType, usually the one getConnectionType
 * returned, and reads the wifi RSSI only when that type is WIFI. All methods are static and hold
 * no state between calls.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 网络信息
 */

public class NetworkUtils {

	/**
	 * 网络类型
	 */
	public static enum NetworkType {
		/** 无网络 */
		NONE,
		/** wifi */
		WIFI,
		/** 2G移动 */
		MOBILE_E,
		/** 2G移动 */
		MOBILE_G,
		/** 3G移动 */
		MOBILE_3G,
		/** 4G移动 */
		MOBILE_4G
	}

	
	/** 
	 * 获取连接类型，无法获取ConnectivityManager时返回null
	 */
	public static NetworkType getConnectionType(Context context) {
        // Stays null only when the connectivity service is unavailable; every other path assigns a
        // value.
        NetworkType netType = null;
        
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is still connecting, counts as NONE rather than null.
            if (networkInfo != null && networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                    	netType = getMobileNetworkType(context);
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                    	netType = NetworkType.WIFI;
                        break;
                    // Connected types other than mobile and wifi, such as ethernet or bluetooth,
                    // are reported as NONE.
                    default:
                    	netType = NetworkType.NONE;
                }
            } else {
                netType = NetworkType.NONE;
            }
        }

        return netType;
    }

    /** 获取移动网络种类 */
    public static NetworkType getMobileNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        NetworkType netType = null;
        // Example: NETWORK_TYPE_EDGE gives MOBILE_E, while NETWORK_TYPE_HSPAP gives MOBILE_4G.
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            	netType = NetworkType.MOBILE_G;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
            	netType = NetworkType.MOBILE_E;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                netType = NetworkType.MOBILE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            	netType = NetworkType.MOBILE_4G;
                 break;
            // Any radio type not listed, including NETWORK_TYPE_UNKNOWN, falls back to MOBILE_3G.
            default:
                netType = NetworkType.MOBILE_3G;
                break;
        }
        return netType;
    }
	
    public static enum SignalLevel {
        /** 信号等级 */
        level_1,
        level_2,
        level_3,
        level_4
    }

    /** wifi时按RSSI计算信号等级(0-3)，其他情况返回3 */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getWifiSignalLevel(Context context, NetworkType networkType) {
        int l;
        if (networkType == NetworkType.WIFI) {
            // With 4 levels, calculateSignalLevel yields 0 to 3, the weakest RSSI giving 0 and the
            // strongest 3; the result is a plain int, not a SignalLevel.
            l = WifiManager.calculateSignalLevel(((WifiManager)
                    context.getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo().getRssi(), 4);
        } else {
            l = 3;
        }

        return l;
    }

    /**
     * Ignores context and returns 0, the lowest value getWifiSignalLevel can give.
     */
    public static int getDefaultSignalLevel(Context context) {
        return 0;
    }

}
