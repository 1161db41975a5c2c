/*
 * Writes the CoreData phone type, converted to a string, into this task's database under key 9.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;

class SendPhoneTypeTask extends DbTask {

    final PushTaskManager manager;

    SendPhoneTypeTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        // The plain string form is written with access$9700, with no encoding step.
        PushTaskManager.access$9700(PushTaskManager.getInstance(), db, 9, String.valueOf(CoreData.phoneType));
    }
}
