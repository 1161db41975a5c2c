/*
 * Writes the CoreData version, converted to a string, into this task's database under key 10.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;

class SendVersionTask extends DbTask {

    final PushTaskManager manager;

    SendVersionTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        PushTaskManager.access$9700(PushTaskManager.getInstance(), db, 10, String.valueOf(CoreData.version));
    }
}
