/*
 * Starts a search when the keyboard's search action is pressed.
 */
package com.landeza.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common.NetworkUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final ZYTVSearchActivity activity;
	SearchEditorActionListener(ZYTVSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other editor actions are ignored. The search is also skipped when
		// NetworkUtil.isFastClick returns true.
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			System.out.println("------search------>CLICK");
			if(!NetworkUtil.isFastClick()) activity.search(activity.searchInput.getEditableText().toString().trim());
		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs.
		return false;
	}

}
