/*
 * Click handler that finishes the web view activity.
 */
package com.landeza.activity;

import android.view.View;

class WebViewCloseClick implements View.OnClickListener {
	final ZYTVWebViewActivity activity;
	WebViewCloseClick(ZYTVWebViewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
