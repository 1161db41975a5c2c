/*
 * Runnable that, when run, passes its stored file list, type, subType and params straight to the
 * uploader: the whole-list counterpart of FileSendTask.
 */
package app.common;

import java.util.List;
import java.util.Map;

/**
 * 文件上传,根据File List上传
 */
class ListSendTask implements Runnable {
    final FileUploader uploader;
    final List files;
    final String type, subType;
    final Map params;

    ListSendTask(FileUploader uploader, List files, String type, String subType, Map params) {
        this.uploader = uploader;
        this.files = files;
        this.type = type;
        this.subType = subType;
        this.params = params;
    }

    @Override
    public void run() {
        uploader.upload(files, type, subType, params);
    }
}
