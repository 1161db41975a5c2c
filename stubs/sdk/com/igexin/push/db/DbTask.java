// Stand-in for the GeTui push SDK internals (com.igexin.push.db): DbTask, a unit of work run against the SDK's database in db.
package com.igexin.push.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbTask {
    public SQLiteDatabase db;

    public abstract void execute();
}
