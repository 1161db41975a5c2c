/*
 * Restyles the commit button after each edit of the watched field. Non-blank text gives the
 * selector background with white text, and blank text gives the no-text background with 0xFF525252
 * text. Only afterTextChanged does any work.
 */
package com.landeza.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

/**
 * 手机认证界面:输入框监听器
 */
class PhoneValidateTextWatcher implements TextWatcher {

    /** 所属界面 */
    final ZYTVPhoneNumValidateActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    PhoneValidateTextWatcher(ZYTVPhoneNumValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String password = editable.toString().trim();
        // The text is trimmed first, so three spaces, for example, leave the button in its no-text
        // style. Only the background and text color change here; the button's enabled state is not
        // touched.
        if (password.length() > 0) {
            activity.commitButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
            activity.commitButton.setTextColor(Color.WHITE);
        } else {
            activity.commitButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
            activity.commitButton.setTextColor(0xFF525252);
        }
    }
}
