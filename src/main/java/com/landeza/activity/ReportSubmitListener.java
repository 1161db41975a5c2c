/*
 * Click handler for the submit button that hands the work to the activity's submitReport.
 */
package com.landeza.activity;

import android.view.View;

class ReportSubmitListener implements View.OnClickListener {

    final ReportAnchorAtivity activity;

    ReportSubmitListener(ReportAnchorAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitReport();
    }
}
