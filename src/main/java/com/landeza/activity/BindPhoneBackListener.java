/*
 * Closes the phone-binding screen when its back view is clicked.
 */
package com.landeza.activity;

import android.view.View;

class BindPhoneBackListener implements View.OnClickListener {

    final UserBindPhoneActivity activity;

    BindPhoneBackListener(UserBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
