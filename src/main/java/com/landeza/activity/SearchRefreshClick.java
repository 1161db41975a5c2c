/*
 * Click handler that calls showState(1003) on the search activity.
 */
package com.landeza.activity;

import android.view.View;

class SearchRefreshClick implements View.OnClickListener {
	final ZYTVSearchActivity activity;
	SearchRefreshClick(ZYTVSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showState(1003);
	}

}
