package com.landeza.activity;

import android.view.View;

/**
 * The title bar back button acts like the back key.
 */
class ConfirmClickListener implements View.OnClickListener {

	final SesameCreditResultActivity activity;

	ConfirmClickListener(SesameCreditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
