/*
 * Click handler for the register screen. It opens the user agreement screen on top of the register
 * activity and does not finish that activity.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

class AgreementClick implements View.OnClickListener {
	final ZYTVRegisterActivity activity;
	AgreementClick(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {		
		activity.startActivity(new Intent(activity,
				ZYTVUserAgreementActivity.class));
	}

}
