/*
 * Opens the country picker from the register screen. The picker is started for a result, and that
 * result comes back to the register activity under request code 1.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

class CountrySelectClick implements View.OnClickListener {
	final ZYTVRegisterActivity activity;
	CountrySelectClick(ZYTVRegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,RegiestCountrySelectedActivity.class);
		activity.startActivityForResult(intent, 1);
	}

}
