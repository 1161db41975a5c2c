/*
 * Click listener that closes the general settings activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class GeneralSettingsFinishListener implements View.OnClickListener {

    final ZYTVGeneralSettingsActivity activity;
    
    GeneralSettingsFinishListener(ZYTVGeneralSettingsActivity activity) {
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
