/*
 * Sends a new broadcast title when the keyboard's send action fires. An empty title is refused
 * with a toast. Otherwise the title is pushed, the keyboard is hidden and the field stops taking
 * focus until the title is clicked again.
 */
package com.landeza.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.landeza.assistant.LiveApiClient;

import app.common.ToastUtil;
import app.common.StringUtil;

class TitleEditorActionListener implements TextView.OnEditorActionListener {

    final PortraitBroadcastingActivity activity;

    TitleEditorActionListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The text is not trimmed, so a title of spaces passes this check.
            if (StringUtil.isEmpty(activity.titleEdit.getText().toString())) {
                ToastUtil.showToast(activity, "请输入标题");
            } else {
                // The result comes back later through TitleUpdateCallback. The keyboard is hidden
                // without waiting for it.
                LiveApiClient.getInstance().pushStreamCode(activity.titleEdit.getText().toString(), new TitleUpdateCallback(this));
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.titleEdit.getWindowToken(), 0);
                activity.titleEdit.setFocusable(false);
            }
            // A send action is reported as handled whether it was refused or sent; other actions
            // return false and keep their default handling.
            handled = true;
        }
        return handled;
    }

}
