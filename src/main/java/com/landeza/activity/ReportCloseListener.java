/*
 * Click handler that finishes the report screen without submitting anything.
 */
package com.landeza.activity;

import android.view.View;

class ReportCloseListener implements View.OnClickListener {

    final ReportAnchorAtivity activity;

    ReportCloseListener(ReportAnchorAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
