/*
 * Click listener that closes the ZYTVCSL activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class ZYTVCSLFinishListener implements View.OnClickListener {

    final ZYTVCSLActivity activity;
    
    ZYTVCSLFinishListener(ZYTVCSLActivity activity) {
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
