/*
 * Closes the all-anchors activity it was built with by calling finish on any click of the attached
 * view.
 */
package com.landeza.activity;

import android.view.View;

class AllAnchorsCloseListener implements View.OnClickListener {

        final ZYTVAllAnchorsActivity activity;

    AllAnchorsCloseListener(ZYTVAllAnchorsActivity activity) {
        this.activity = activity;
    }
        
         
			@Override
			public void onClick(View v) {
		                activity.finish();
			}
}
