/*
 * Click listener that dismisses the anchorWindow popup of the ZYTVCSL activity it holds.
 */
package com.landeza.activity;

import android.view.View;

class ZYTVCSLDialogCloseListener implements View.OnClickListener {

    final ZYTVCSLActivity activity;
    
    ZYTVCSLDialogCloseListener(ZYTVCSLActivity activity) {
        this.activity = activity;
    }
    
    /**
     * close callback
     */
    @Override
    public void onClick(View v) {
        activity.anchorWindow.dismiss();
    }

}
