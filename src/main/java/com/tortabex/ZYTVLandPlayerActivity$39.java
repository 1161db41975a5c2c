/*
 * Click listener with an empty onClick, so taps on the view it is attached to do nothing.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$39 implements View.OnClickListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$39(ZYTVLandPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
	}
}
