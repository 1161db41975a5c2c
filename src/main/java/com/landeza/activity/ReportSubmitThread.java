/*
 * Worker thread that posts the activity's prepared params to the feedback URL, then reports the
 * outcome on the UI thread.
 */
package com.landeza.activity;

import com.landeza.ApiUrls;

import app.common.HttpUtils;
import app.common.StringUtil;
import app.common.ToastUtil;

/**
 * Posts the signed report to the feedback service; a non-empty reply closes the form.
 */
class ReportSubmitThread extends Thread {

    final ReportAnchorAtivity activity;

    ReportSubmitThread(ReportAnchorAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Blocking network call, which is why it runs on this thread and not the UI thread.
        final String result = HttpUtils.postRequest(ApiUrls.FEEDBACK_UPDATE_URL, activity.params);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty reply counts as failure and leaves the form open for another try; any
                // other reply finishes the screen.
                if (StringUtil.isEmpty(result)) {
                    ToastUtil.showToast(activity, "提交失败,请稍后再试");
                } else {
                    ToastUtil.showToast(activity, "举报成功");
                    activity.finish();
                }
            }
        });
    }
}
