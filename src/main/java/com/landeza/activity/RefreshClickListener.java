package com.landeza.activity;

import android.view.View;

/**
 * Retries the certify status query with the params and sign of the return URI.
 */
class RefreshClickListener implements View.OnClickListener {

	final SesameCreditResultActivity activity;

	RefreshClickListener(SesameCreditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showVerifying();
		activity.startQuery(activity.queryParams, activity.querySign);
	}
}
