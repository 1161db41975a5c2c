/*
 * Writes the current credential id and token from CoreData into this task's database through the
 * PushTaskManager singleton, then saves LocalStore.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;
import com.igexin.push.util.ByteEncoder;
import com.igexin.push.util.LocalStore;

class SendCredentialsTask extends DbTask {

    final PushTaskManager manager;

    SendCredentialsTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        // The id is turned into bytes and passed through ByteEncoder, then written under key 1
        // with access$10300.
        PushTaskManager.access$10300(PushTaskManager.getInstance(), db, 1, ByteEncoder.encode(String.valueOf(CoreData.credentialId).getBytes()));
        // The token goes through the manager's access$10800 conversion instead of ByteEncoder
        // before being written under key 20.
        PushTaskManager.access$10300(PushTaskManager.getInstance(), db, 20, PushTaskManager.access$10800(manager, String.valueOf(CoreData.credentialToken)));
        // LocalStore is saved only after both writes have been issued.
        LocalStore.save();
    }
}
