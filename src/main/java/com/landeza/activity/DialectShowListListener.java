/*
 * Click listener that shows the grid of all dialects and hides the tab layout. INVISIBLE keeps the
 * tab layout's space reserved, unlike GONE.
 */
package com.landeza.activity;

import android.view.View;

class DialectShowListListener implements View.OnClickListener {

    final ZYTVDialectListActivity activity;
    
    DialectShowListListener(ZYTVDialectListActivity activity) {
        this.activity = activity;
    }
    
    /**
     * show all dialects
     */
    @Override
    public void onClick(View v) {
        activity.gridLayout.setVisibility(View.VISIBLE);
        activity.tabLayout.setVisibility(View.INVISIBLE);
    }

}
