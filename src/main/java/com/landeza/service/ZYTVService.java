/*
 * Service that downloads the home-screen data set and stores it in LiveStore. requestUpdate
 * throttles starts through a timestamp shared by the whole process, and each start runs loadData,
 * which fetches seven endpoints one after another on a worker thread, guarded so only one load
 * runs at a time. LiveStore's flag is true while a load is pending and false once all parsing is
 * done, after which action_update_data is broadcast. A refresh broadcast with reason
 * reason_refresh_all triggers a load directly, without the throttle check.
 */
package com.landeza.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.landeza.ApiUrls;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.model.LiveStore;

/**
 * 首页数据加载服务: 拉取首页、节目单、分类、房间、配置和充值说明, 存入LiveStore后广播action_update_data
 */
public class ZYTVService extends Service {

    private static final long UPDATE_INTERVAL = 60 * 1000L;
    /**
     * Static so the throttle applies across service instances and callers for the whole process.
     */
    private static long lastUpdateTime = 0;

    private boolean loading = false;
    private RefreshReceiver refreshReceiver;

    /**
     * force为false时, 距上次加载不足UPDATE_INTERVAL则不重新加载
     */
    public static void requestUpdate(Context context, boolean force) {
        long now = System.currentTimeMillis();
        // With the last load at 0 s, an unforced call at 30 s returns here, while one at 61 s
        // proceeds.
        if (!force && now - lastUpdateTime < UPDATE_INTERVAL) {
            return;
        }
        lastUpdateTime = now;
        // The flag is raised before the service starts, so readers see a pending load immediately.
        LiveStore.getInstance().setFlag(true);
        context.startService(new Intent(context, ZYTVService.class));
    }

    public static void start(Context context, boolean force) {
        requestUpdate(context, force);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshReceiver = new RefreshReceiver();
        DeviceInfo.registerAppReceiver(this, refreshReceiver, new IntentFilter("action_refresh_data"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadData();
        // Not recreated after being killed; BGService is the sticky entry point.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private synchronized void loadData() {
        // Guarded by the service lock, so a second start or refresh during a load is ignored
        // rather than queued.
        if (loading) {
            return;
        }
        loading = true;
        LiveStore.getInstance().setFlag(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveStore store = LiveStore.getInstance();
                // Requests run one after another on this single thread, so a slow endpoint delays
                // all those after it.
                store.parseConfig(HttpUtils.getRequest(ApiUrls.MobileUrls.CONFIG_URL, null));
                store.parseHome(HttpUtils.getRequest(ApiUrls.MobileUrls.HOME_DATA_URL, null));
                store.parseHotUsers(HttpUtils.getRequest(ApiUrls.MobileUrls.DIALECT_ALL_URL, null));
                store.parsePrograms(HttpUtils.getRequest(ApiUrls.MobileUrls.FUTURE_PROGRAMS_URL, null));
                store.parseChannelItems(HttpUtils.getRequest(ApiUrls.MobileUrls.MATCH_TYPES_URL, null));
                store.parsePlayingUsers(HttpUtils.getRequest(ApiUrls.MobileUrls.ZHANGYU_CHANNEL_URL, null));
                store.parseDescription(HttpUtils.getRequest(ApiUrls.RECHARGE_DESC_URL, null));
                store.setFlag(false);
                // The flag is cleared under the same lock that loadData holds, so a new load can
                // start once this one finishes.
                synchronized (ZYTVService.this) {
                    loading = false;
                }
                Intent intent = new Intent("action_update_data");
                intent.putExtra("reason", "reason_update_data");
                sendBroadcast(intent);
            }
        }).start();
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("reason_refresh_all".equals(intent.getStringExtra("reason"))) {
                // Resets the throttle so an unforced requestUpdate in the next minute does not
                // start a second load.
                lastUpdateTime = System.currentTimeMillis();
                loadData();
            }
        }
    }
}
