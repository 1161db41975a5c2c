// Stand-in for the app's native player/FIFO library facade (JNI in libProtobuf*.so): loads nothing and pulls no stream; createFifo posts the "fifo created" event (what 0, playUrl = the FIFO path, hwd_enable false) to FifoEventHandler.getInstance().fifoHandler, decryptVipPlayInfo passes plain {origin,high,medium} JSON through, getCurrentPlayTime counts ms since the FIFO was opened.
package com.tortabex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class FifoController {

    public static boolean debugState = false;

    static String loadedLib;
    static boolean debug;
    static String fifoName, channelId, resolution;
    static long openedAt;
    static int playerState;
    static final List<String> keys = new ArrayList<String>();

    public static void loadOurLib(String name) {
        loadedLib = name;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void getKey(Context context) {
    }

    public static synchronized void addKey(String keyUrl, String keyName, int keyNum) {
        keys.add(keyName + "|" + keyNum + "|" + keyUrl);
    }

    /** The cipher of the native library is unknown: the play info is returned as given. */
    public static String decryptVipPlayInfo(String playInfo) {
        return playInfo;
    }

    public static synchronized void createFifo(String fifo, String cid) {
        fifoName = fifo;
        channelId = cid;
        openedAt = SystemClock.elapsedRealtime();
        Bundle data = new Bundle();
        data.putString("playUrl", fifo);
        data.putBoolean("hwd_enable", false);
        try {
            Class<?> c = Class.forName("com.tortabex.FifoEventHandler");
            Object handler = c.getField("fifoHandler").get(c.getMethod("getInstance").invoke(null));
            if (handler instanceof Handler) {
                Message msg = ((Handler) handler).obtainMessage(0);
                msg.setData(data);
                msg.sendToTarget();
            }
        } catch (Exception ignored) {
        }
    }

    public static synchronized void multiStreamCreateFifo(String cid, String res) {
        channelId = cid;
        resolution = res;
        openedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void closeFifo() {
        fifoName = null;
        resolution = null;
        openedAt = 0;
        playerState = 0;
    }

    public static synchronized long getCurrentPlayTime() {
        return openedAt == 0 ? 0 : SystemClock.elapsedRealtime() - openedAt;
    }

    public static void setPlayerCard() {
        playerState = 1;
    }

    public static void setPlayerPlay() {
        playerState = 2;
    }

    public static void setPlayerVout() {
        playerState = 3;
    }
}
