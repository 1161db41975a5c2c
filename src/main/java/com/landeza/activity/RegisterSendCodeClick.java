/*
 * Click handler that starts a new CaptchaLoadTask on the register activity each time it is tapped.
 */
package com.landeza.activity;

import android.view.View;

class RegisterSendCodeClick implements View.OnClickListener {
	final ZYTVRegisterActivity activity;
	RegisterSendCodeClick(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.new CaptchaLoadTask().execute();
	}

}
