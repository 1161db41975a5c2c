/*
 * Closes the anchor homepage activity by calling finish whenever the attached view is clicked.
 */
package com.landeza.activity;

import android.view.View;

class AnchorHomeCloseListener implements View.OnClickListener {
                        final ZYTVAnchorHomepageActivity activity;

    AnchorHomeCloseListener(ZYTVAnchorHomepageActivity activity) {
        this.activity = activity;
    }
                        
			@Override
			public void onClick(View v) {
			                activity.finish();}
}
