package com.landeza.activity;

import android.view.View;

/**
 * Submits the application for manual review instead of the Zhima check.
 */
class ManualCreditClickListener implements View.OnClickListener {

	final SesameCreditResultActivity activity;

	ManualCreditClickListener(SesameCreditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestCredit(CreditCallback.TYPE_MANUAL);
	}
}
