/*
 * Click handler that finishes the search activity.
 */
package com.landeza.activity;

import android.view.View;

class SearchCloseClick implements View.OnClickListener {
	final ZYTVSearchActivity activity;
	SearchCloseClick(ZYTVSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
