/*
 * Posts the prepared feedback params to the feedback service on its own thread and reports to the
 * activity's handler: a null response becomes code 9029, and anything else becomes 4660.
 */
package com.landeza.activity;

import android.os.Message;

import app.common.HttpUtils;

class FeedbackSubmitThread extends Thread {

    final FeedbackSubmitListener submitListener;
    
    FeedbackSubmitThread(FeedbackSubmitListener submitListener) {
        this.submitListener = submitListener;
    }
    
    @Override
    public void run() {
        String result = HttpUtils.postRequest(
                "http://feedback.service.example/datamonitor/feedbackUpdate", submitListener.activity.params);

        Message msg = new Message();
        msg.what = result == null ? 9029
                : 4660;
        submitListener.activity.handler.sendMessage(msg);
    }

}
