/*
 * Restyles the send-code button as the phone field changes, but only while a code may be sent.
 * During the countdown, when canSendCode is false, the button's look is left alone.
 */
package com.landeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

class PhoneTextWatcher implements TextWatcher {

    final UserBindPhoneActivity activity;

    PhoneTextWatcher(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Without this check, typing during the countdown would give the button its active look
        // again.
        if (activity.canSendCode) {
            // Whitespace-only input counts as empty and gives the greyed look.
            if (arg0.toString().trim().length() > 0) {
                activity.sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
                activity.sendCodeButton.setTextColor(0xFFFFFFFF);
            } else {
                activity.sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
                activity.sendCodeButton.setTextColor(0xFF525252);
            }
        }
    }

}
