/*
 * Routes a click on the apply-anchor back button through the activity's onBackPressed, the same
 * method the system back key invokes.
 */
package com.landeza.activity;

import android.view.View;

class ApplyAnchorBackListener implements View.OnClickListener {
        
             final ZYTVApplyAnchorActivity activity;

    ApplyAnchorBackListener(ZYTVApplyAnchorActivity activity) {
        this.activity = activity;
    }
        
             @Override
		public void onClick(View v) {
			activity.onBackPressed();
    }
}
