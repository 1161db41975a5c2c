/*
 * Makes the withdraw amount field editable on tap. WithdrawView creates the field non-focusable,
 * so this enables touch focus, focuses it and forces the soft keyboard open.
 */
package com.landeza.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class FocusClickListener implements OnClickListener {

	final WithdrawView owner;
	
	FocusClickListener(WithdrawView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.withdrawEdit.setFocusableInTouchMode(true);
		owner.withdrawEdit.setFocusable(true);
		owner.withdrawEdit.requestFocus();
		owner.inputMethodManager.showSoftInput(owner.withdrawEdit,
				InputMethodManager.SHOW_FORCED);
	}
}
