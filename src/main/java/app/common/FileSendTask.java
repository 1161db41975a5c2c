/*
 * Runnable that, when run, sends its single file to the uploader as a one-element list, along with
 * the stored type, subType and params.
 */
package app.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文件上传,根据单个File上传
 */
class FileSendTask implements Runnable {
    final FileUploader uploader;
    final File file;
    final String type, subType;
    final Map params;

    FileSendTask(FileUploader uploader, File f, String type, String subType, Map params) {
        this.uploader = uploader;
        this.file = f;
        this.type = type;
        this.subType = subType;
        this.params = params;
    }

    @Override
    public void run() {
        // A new list is built on each run, so repeated runs never share one list.
        List<File> list = new ArrayList<>();
        list.add(file);
        uploader.upload(list, type, subType, params);
    }
}
