/*
 * Click listener that closes the login activity it holds by calling finish on it.
 */
package com.landeza.activity;

import android.view.View;

class LoginFinishListener implements View.OnClickListener {

    final ZYTVLoginActivity activity;
    
    LoginFinishListener(ZYTVLoginActivity activity) {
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
