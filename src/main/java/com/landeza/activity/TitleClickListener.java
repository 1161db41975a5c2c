/*
 * Makes the title field editable and opens the soft keyboard for it when the title is clicked.
 */
package com.landeza.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TitleClickListener implements View.OnClickListener {

    final PortraitBroadcastingActivity activity;

    TitleClickListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focusability is restored here because the editor action listener turns it off after a
        // send.
        activity.titleEdit.setFocusableInTouchMode(true);
        activity.titleEdit.setFocusable(true);
        activity.titleEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the keyboard to stay open until it is explicitly hidden.
        inputManager.showSoftInput(activity.titleEdit, InputMethodManager.SHOW_FORCED);
    }
}
