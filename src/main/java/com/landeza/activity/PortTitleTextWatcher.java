/*
 * Keeps the portrait setup screen's title clear button in step with the title field. Only
 * afterTextChanged does work, so each edit, typed or set in code, rechecks the length.
 */
package com.landeza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The clear button shows only while the title has text.
 */
class PortTitleTextWatcher implements TextWatcher {

    final StartPortBroadcastingActivity activity;

    PortTitleTextWatcher(StartPortBroadcastingActivity activity) {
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
        // An empty title hides the button with GONE, so it takes no layout space; any text shows
        // it.
        activity.clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
