/*
 * Watches a register form field and restyles the send-code button to match it. A field with
 * non-blank text gets the active background and white text. A blank field gets the inactive
 * background and grey text.
 */
package com.landeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

class RegisterTextWatcher implements TextWatcher {
	final ZYTVRegisterActivity activity;
	RegisterTextWatcher(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// While canSendCode is false the button is left untouched, so typing does not change its
		// appearance during that period.
		if(activity.canSendCode == true) {
			String text = s.toString().trim();
			if(text.length() > 0) {
				activity.sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
				activity.sendCodeButton.setTextColor(android.graphics.Color.WHITE);
			} else {
				activity.sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
				activity.sendCodeButton.setTextColor(android.graphics.Color.parseColor("#525252"));
			}
		}
	}

}
