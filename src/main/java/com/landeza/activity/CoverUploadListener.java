/*
 * Turns a cover upload result into feedback for the user. The reply is parsed on the calling
 * thread, then the progress dialog is closed and the outcome shown on the UI thread.
 */
package com.landeza.activity;

import java.util.List;

import app.common.FileUploader;
import app.common.ToastUtil;

/**
 * Status 1 with a URL saves the cover; otherwise the stored cover is shown again.
 */
class CoverUploadListener implements FileUploader.UploadListener {

    final StartPortBroadcastingActivity activity;

    CoverUploadListener(StartPortBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadResult(int status, String result) {
        final List<String> urls = FileUploader.parseUrls(result);
        // Success needs both status 1 and at least one parsed URL; only the first URL is kept.
        final boolean ok = status == 1 && urls.size() > 0;
        // The dialog, cover and toasts are views, so the work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.uploadDialog.dismiss();
                if (ok) {
                    activity.setCoverUrl(urls.get(0));
                    ToastUtil.showToast(activity, "封面图片上传成功");
                } else {
                    ToastUtil.showToast(activity, "封面图片上传失败,请重试");
                    activity.updateCoverView();
                }
            }
        });
    }
}
