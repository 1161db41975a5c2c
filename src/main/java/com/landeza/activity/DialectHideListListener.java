/*
 * Click listener that hides the dialect grid layout and shows the tab layout again on the
 * DialectTabsActivity it holds.
 */
package com.landeza.activity;

import android.view.View;

class DialectHideListListener implements View.OnClickListener {

    final DialectTabsActivity activity;
    
    DialectHideListListener(DialectTabsActivity activity) {
        this.activity = activity;
    }
    
    /**
     * hide all dialects and show the tab layout again
     */
    @Override
    public void onClick(View v) {
        activity.tabLayout.setVisibility(View.VISIBLE);
        activity.gridLayout.setVisibility(View.GONE);
    }

}
