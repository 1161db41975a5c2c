/*
 * Writes a timestamp given at construction into this task's database under key 21.
 */
package com.igexin.push.core.report;

import com.igexin.push.db.DbTask;

class SendTimestampTask extends DbTask {

    final PushTaskManager manager;
    /**
     * Fixed when the task is built, so a later run still writes that value.
     */
    final long timestamp;

    SendTimestampTask(PushTaskManager paramPushTaskManager, long paramLong) {
        manager = paramPushTaskManager;
        timestamp = paramLong;
    }

    @Override
    public void execute() {
        // The long is written in its decimal string form.
        PushTaskManager.access$9700(PushTaskManager.getInstance(), db, 21, String.valueOf(timestamp));
    }
}
