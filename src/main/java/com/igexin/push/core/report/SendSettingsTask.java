/*
 * Rewrites the status, credential id and credential token from CoreData into this task's database,
 * then asks the manager to refresh. The three writes come first, so refresh runs after they have
 * been issued.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;

class SendSettingsTask extends DbTask {

    final PushTaskManager manager;

    SendSettingsTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        PushTaskManager localPushTaskManager = PushTaskManager.getInstance();
        PushTaskManager.access$9700(localPushTaskManager, db, 2, CoreData.status);
        // Unlike the credentials task, the id goes through access$10800 here rather than
        // ByteEncoder.
        PushTaskManager.access$10300(localPushTaskManager, db, 1, PushTaskManager.access$10800(manager, String.valueOf(CoreData.credentialId)));
        PushTaskManager.access$10300(localPushTaskManager, db, 20, PushTaskManager.access$10800(manager, String.valueOf(CoreData.credentialToken)));
        // refresh is called on the stored manager, not on the singleton used for the writes.
        this.manager.refresh();
    }
}
