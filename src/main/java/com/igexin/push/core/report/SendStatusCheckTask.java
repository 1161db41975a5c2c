/*
 * Writes CoreData.status under key 2, then loads LocalStore and recreates it when the loaded value
 * is unusable.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;
import com.igexin.push.util.LocalStore;

class SendStatusCheckTask extends DbTask {

    final PushTaskManager manager;

    SendStatusCheckTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        PushTaskManager.access$9700(PushTaskManager.getInstance(), db, 2, CoreData.status);
        // A missing value and one of five characters or fewer are handled alike.
        String str = LocalStore.load();
        // Recreate the stored value when it is missing or too short
        if ((str == null) || (str.length() <= 5))
            LocalStore.create();
    }
}
