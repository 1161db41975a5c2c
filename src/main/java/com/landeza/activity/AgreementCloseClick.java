/*
 * Click handler that finishes the user agreement activity, returning to whatever screen opened it.
 */
package com.landeza.activity;

import android.view.View;

class AgreementCloseClick implements View.OnClickListener {
	final ZYTVUserAgreementActivity activity;
	AgreementCloseClick (ZYTVUserAgreementActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
