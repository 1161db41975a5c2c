/*
 * Closes the about-us activity it was built with by calling finish on any click.
 */
package com.landeza.activity;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
        
            final ZYTVAboutUsActivity activity;

    AboutUsCloseListener(ZYTVAboutUsActivity activity) {
        this.activity = activity;
    }
        
         
			@Override
			public void onClick(View v) {
			        activity.finish();
			}
}
