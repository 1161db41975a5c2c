/*
 * Click handler that closes the owning AnchorTaskActivity by calling finish(), no matter which
 * view was clicked.
 */
package com.landeza.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AnchorTaskActivity activity;

    FinishClickListener(AnchorTaskActivity activity)
    {
        this.activity  = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
