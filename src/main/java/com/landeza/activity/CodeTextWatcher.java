/*
 * Restyles the commit button as the code field changes. It looks active when the trimmed text is
 * non-empty and greyed otherwise.
 */
package com.landeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

class CodeTextWatcher implements TextWatcher {

    final UserBindPhoneActivity activity;

    CodeTextWatcher(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                              int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Whitespace-only input counts as empty. Only the look of the button changes; the click
        // handler still checks both fields itself.
        if (arg0.toString().trim().length() > 0) {
            activity.commitButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
            // 0xFFFFFFFF is opaque white. The else branch uses opaque grey 0xFF525252.
            activity.commitButton.setTextColor(0xFFFFFFFF);
        } else {
            activity.commitButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
            activity.commitButton.setTextColor(0xFF525252);
        }
    }

}
