/*
 * Click listener that closes the dialect list activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class DialectListFinishListener implements View.OnClickListener {

    final ZYTVDialectListActivity activity;
    
    DialectListFinishListener(ZYTVDialectListActivity activity) {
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
