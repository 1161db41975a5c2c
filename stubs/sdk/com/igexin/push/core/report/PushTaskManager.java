// Stand-in for the GeTui push SDK internals (com.igexin.push.core.report): PushTaskManager with the synthetic access$ names the report tasks call; values are kept in memory by key and, when a database is given, written to its "config" table.
package com.igexin.push.core.report;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.util.ByteEncoder;

import java.util.HashMap;
import java.util.Map;

public class PushTaskManager {

    private static final PushTaskManager INSTANCE = new PushTaskManager();

    private final Map<Integer, byte[]> values = new HashMap<Integer, byte[]>();

    public static PushTaskManager getInstance() {
        return INSTANCE;
    }

    /** Nothing is cached apart from the stored values, so there is nothing to reload. */
    public void refresh() {
    }

    private synchronized void put(SQLiteDatabase db, int key, byte[] value) {
        values.put(key, value);
        if (db != null) {
            db.execSQL("CREATE TABLE IF NOT EXISTS config (id INTEGER PRIMARY KEY, value BLOB)");
            ContentValues row = new ContentValues();
            row.put("id", key);
            row.put("value", value);
            db.replace("config", null, row);
        }
    }

    public static void access$9700(PushTaskManager manager, SQLiteDatabase db, int key, String value) {
        manager.put(db, key, value == null ? null : value.getBytes());
    }

    public static void access$10300(PushTaskManager manager, SQLiteDatabase db, int key, byte[] value) {
        manager.put(db, key, value);
    }

    public static byte[] access$10800(PushTaskManager manager, String value) {
        return ByteEncoder.encode(value.getBytes());
    }
}
