/*
 * Writes the CoreData option, converted to a string, into this task's database under key 12.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;

class SendOptionTask extends DbTask {

    final PushTaskManager manager;

    SendOptionTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        // The plain string form is written with access$9700, with no ByteEncoder step.
        PushTaskManager.access$9700(PushTaskManager.getInstance(), db, 12, String.valueOf(CoreData.option));
    }
}
