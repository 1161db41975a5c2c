/*
 * Closes the country picker when its back view is clicked.
 */
package com.landeza.activity;

import android.view.View;

class RegionSelectBackListener implements View.OnClickListener {

    final RegiestCountrySelectedActivity activity;

    RegionSelectBackListener(RegiestCountrySelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
