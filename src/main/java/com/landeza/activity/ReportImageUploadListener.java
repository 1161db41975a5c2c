/*
 * Receives the screenshot upload result, which may arrive off the UI thread. It parses the URLs
 * there, then posts the outcome to the UI thread, which closes the progress dialog and either
 * stores and shows the image or shows a retry toast.
 */
package com.landeza.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.common.FileUploader;
import app.common.ToastUtil;

/**
 * Keeps the URL of the uploaded screenshot for the report and shows it.
 */
class ReportImageUploadListener implements FileUploader.UploadListener {

    final ReportAnchorAtivity activity;

    ReportImageUploadListener(ReportAnchorAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadResult(int status, String result) {
        final List<String> urls = FileUploader.parseUrls(result);
        // Success needs status 1 and at least one parsed URL; only the first URL is kept.
        final boolean ok = status == 1 && urls.size() > 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed in both outcomes, so a failed upload never leaves the
                // screen blocked.
                activity.progressDialog.dismiss();
                if (ok) {
                    activity.imageUrl = urls.get(0);
                    ImageLoader.getInstance().displayImage(activity.imageUrl, activity.imageView);
                } else {
                    ToastUtil.showToast(activity, "图片上传失败,请重试");
                }
            }
        });
    }
}
