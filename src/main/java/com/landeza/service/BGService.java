/*
 * Background service that, on each start, asks ZYTVService for a throttled home-data refresh and
 * asks the system to recreate it if it is killed.
 */
package com.landeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台服务: 由ZYTVApplication和BootReceiver启动, 启动时预加载首页数据
 */
public class BGService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not forced, so a start within a minute of the last load does nothing.
        ZYTVService.requestUpdate(this, false);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
