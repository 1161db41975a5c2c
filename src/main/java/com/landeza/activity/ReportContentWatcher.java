/*
 * Keeps a remaining-characters counter next to the report text box, updating the activity's
 * lengthText after each edit.
 */
package com.landeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 200 characters are left.
 */
class ReportContentWatcher implements TextWatcher {

    private static final int MAX_LENGTH = 200;

    final ReportAnchorAtivity activity;

    ReportContentWatcher(ReportAnchorAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter is 200 minus the current length, so 35 characters show 165; a text longer
        // than 200 would show a negative number.
        activity.lengthText.setText(String.valueOf(MAX_LENGTH - s.length()));
    }
}
