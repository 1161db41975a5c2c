/*
 * Clears the web page's error flag, swaps the error view for the loading view, and reloads the
 * current page in the web view.
 */
package com.landeza.activity;

import android.view.View;

/**
 * Tapping the error text loads the map page again.
 */
class EmptyRetryListener implements View.OnClickListener {

	final YingchaoWebActivity activity;

	EmptyRetryListener(YingchaoWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hasError = false;
		activity.emptyView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.webView.reload();
	}
}
