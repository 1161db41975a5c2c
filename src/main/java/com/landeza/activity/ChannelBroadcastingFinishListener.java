/*
 * Click listener that closes the channel broadcasting activity it was built with by calling finish
 * on it.
 */
package com.landeza.activity;

import android.view.View;

class ChannelBroadcastingFinishListener implements View.OnClickListener {

    final ChannelBroadcastingActivity activity;
    
    ChannelBroadcastingFinishListener(ChannelBroadcastingActivity activity) {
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
