/*
 * Reacts to connectivity broadcasts by checking the active network. No network shows a
 * disconnected toast. Wi-Fi broadcasts action_refresh_data with reason_refresh_all and interrupts
 * AccountManager's poll thread. Mobile networks show a slow-network hint, but only on GPRS or
 * EDGE. Every exception in these steps is swallowed, so a failure silently ends the handling at
 * that point.
 */
package com.landeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.common.AccountManager;
import app.common.ToastUtil;

/**
 * 接收网络状态变更广播，刷新界面数据
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo network = manager.getActiveNetworkInfo();
            // A null active network counts as disconnected.
            if (network == null) {
                ToastUtil.showToast(context, "网络已断开");
            } else {
                switch (network.getType()) {
                    case ConnectivityManager.TYPE_WIFI: {
                        // The refresh broadcast is implicit and names no package, so any receiver
                        // registered for action_refresh_data gets it.
                        Intent refreshDataIntent = new Intent();
                        refreshDataIntent.setAction("action_refresh_data");
                        refreshDataIntent.putExtra("reason", "reason_refresh_all");
                        context.sendBroadcast(refreshDataIntent);
                        Thread t = AccountManager.getInstance().pollThread;
                        // interrupt() breaks the poll thread out of any blocking sleep or wait.
                        // What happens next depends on how that thread handles the interrupt.
                        t.interrupt();
                    }
                    break;
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    // All five mobile types share this branch, which then checks the radio
                    // technology.
                    case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager)
                                    context.getSystemService(
                                            Context.TELEPHONY_SERVICE);
                            // Only GPRS and EDGE count as slow; any other technology shows
                            // nothing.
                            switch (telephonyManager.getNetworkType()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    ToastUtil.showToast(context, "您正在使用的网络速度较慢，建议在wifi下进行使用");
                                    break;
                                default:
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                    default:
                }
            }
        } catch (Exception ignored) {
        }
    }

}
