/*
 * Turns the uploader's result string into a URL list, then switches to the UI thread to close the
 * progress dialog and report success or failure on the broadcasting screen.
 */
package com.landeza.activity;

import java.util.List;

import app.common.FileUploader;
import app.common.ToastUtil;

/**
 * A single uploaded cover with a URL is saved; otherwise the stored cover is shown again.
 */
class UploadCallback implements FileUploader.UploadListener {

    final StartLandBroadcastingActivity activity;

    UploadCallback(StartLandBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFinished(int fileCount, String result) {
        final List urls = FileUploader.parseUploadResult(result);
        // Success needs exactly one file plus at least one parsed URL; for example, fileCount 2
        // with URLs still fails.
        final boolean ok = fileCount == 1 && urls.size() > 0;
        // The dialog and toast calls are posted to the UI thread, and the captured locals are
        // final so the Runnable can use them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                if (ok) {
                    activity.saveCover((String) urls.get(0));
                    ToastUtil.showToast(activity, "封面图片上传成功");
                } else {
                    ToastUtil.showToast(activity, "封面图片上传失败,请重试");
                    activity.refreshCover();
                }
            }
        });
    }
}
