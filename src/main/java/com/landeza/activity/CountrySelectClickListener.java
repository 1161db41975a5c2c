/*
 * Opens the country picker, waiting for a result, when the country view is clicked.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

class CountrySelectClickListener implements View.OnClickListener {

    final UserBindPhoneActivity activity;

    CountrySelectClickListener(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegiestCountrySelectedActivity.class);
        // Request code 1 identifies this picker's result when the activity receives it.
        activity.startActivityForResult(intent, 1);
    }
}
