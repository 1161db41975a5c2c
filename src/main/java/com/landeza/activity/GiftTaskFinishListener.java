/*
 * Click listener that closes the gift task activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class GiftTaskFinishListener implements View.OnClickListener {

    final ZYTVGiftMyTaskActivity activity;
    
    GiftTaskFinishListener(ZYTVGiftMyTaskActivity activity) {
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
