// Stand-in for the GeTui push SDK internals (com.igexin.push.util): LocalStore keeps the client id: create() makes a new random one, save() writes it to SharedPreferences (once CoreData.applicationContext is set), load() reads it back.
package com.igexin.push.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.push.core.CoreData;

import java.util.UUID;

public class LocalStore {

    private static String value;

    private static SharedPreferences prefs() {
        Context context = CoreData.applicationContext;
        return context == null ? null : context.getSharedPreferences("getui_local_store", Context.MODE_PRIVATE);
    }

    public static synchronized String load() {
        if (value == null && prefs() != null) {
            value = prefs().getString("clientid", null);
        }
        return value;
    }

    public static synchronized void create() {
        value = UUID.randomUUID().toString().replace("-", "");
        save();
    }

    public static synchronized void save() {
        if (prefs() != null) {
            prefs().edit().putString("clientid", value).commit();
        }
    }
}
