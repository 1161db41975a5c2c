/*
 * Writes the CoreData device id into this task's database under key 19 through the PushTaskManager
 * singleton.
 */
package com.igexin.push.core.report;

import com.igexin.push.core.CoreData;
import com.igexin.push.db.DbTask;
import com.igexin.push.util.ByteEncoder;

class SendDeviceIdTask extends DbTask {

    final PushTaskManager manager;

    SendDeviceIdTask(PushTaskManager paramPushTaskManager) {
        manager = paramPushTaskManager;
    }

    @Override
    public void execute() {
        PushTaskManager localPushTaskManager = PushTaskManager.getInstance();
        // The id is converted to a string, then to bytes, and encoded with ByteEncoder before the
        // write.
        PushTaskManager.access$10300(localPushTaskManager, db, 19, ByteEncoder.encode(String.valueOf(CoreData.deviceId).getBytes()));
    }
}
