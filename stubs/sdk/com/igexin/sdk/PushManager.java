// Stand-in for the GeTui push SDK (com.igexin.sdk): PushManager with no push server: initialize() makes or reloads the client id (LocalStore) and broadcasts it to the app as the SDK does (action "com.igexin.sdk.action."+PUSH_APPID meta-data, extras action=10002, clientid); tags and feedback are kept in memory.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.igexin.push.core.CoreData;
import com.igexin.push.util.LocalStore;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final List<String> tags = new ArrayList<String>();
    private final List<String> feedback = new ArrayList<String>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        CoreData.applicationContext = context.getApplicationContext();
        String clientId = LocalStore.load();
        if (clientId == null || clientId.length() <= 5) {
            LocalStore.create();
            clientId = LocalStore.load();
        }
        String appId = "";
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get("PUSH_APPID") != null) {
                appId = meta.get("PUSH_APPID").toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId).setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    public int setTag(Context context, Tag[] tagArray) {
        synchronized (tags) {
            tags.clear();
            for (Tag tag : tagArray) {
                tags.add(tag.getName());
            }
        }
        // Always returns the SDK's success code 0, while no tag is checked or sent anywhere.
        return 0;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        synchronized (feedback) {
            feedback.add(taskId + "|" + messageId + "|" + actionId);
        }
        return true;
    }
}
