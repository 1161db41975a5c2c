/*
 * Handles the result that FeedbackSubmitThread sends. Code 9029 shows a failure toast and leaves
 * the screen open; 4660 shows a thank-you toast and closes the activity; any other code only
 * reaches the base handler.
 */
package com.landeza.activity;

import android.os.Handler;
import android.os.Message;

import app.common.ToastUtil;

class FeedbackHandler extends Handler {

    final ZYTVFeedbackActivity activity;
    
    FeedbackHandler(ZYTVFeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9029 ) {
            ToastUtil.showToast( activity.getApplicationContext(), "反馈失败,请稍后再试");
        } else if (msg.what == 4660) {
            ToastUtil.showToast(activity.getApplicationContext(), "反馈成功,谢谢您的支持");
            activity.finish();
        }
        super.handleMessage(msg);
    }

}
