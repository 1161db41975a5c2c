/*
 * Click listener that closes the feedback activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class FeedbackFinishListener implements View.OnClickListener {

    final ZYTVFeedbackActivity activity;
    
    FeedbackFinishListener(ZYTVFeedbackActivity activity) {
        this.activity = activity;
    }
    
    /**
     * finish callback
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
