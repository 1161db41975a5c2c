/*
 * Switches the title field's background between an edit look when it has focus and a transparent
 * one when it does not.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

class TitleFocusChangeListener implements View.OnFocusChangeListener {

    final PortraitBroadcastingActivity activity;

    TitleFocusChangeListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        if (hasFocus) {
            arg0.setBackgroundResource(R.drawable.et_bg_broadcasting_title);
        } else {
            arg0.setBackgroundColor(activity.getResources().getColor(R.color.transparent_bg));
        }
    }
}
