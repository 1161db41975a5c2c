/*
 * Calls the fragment's updateStartButton after each edit, once the new title text is in place; the
 * before and during callbacks do nothing.
 */
package app.anchor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-highlights the start buttons whenever the title changes.
 */
class TitleTextWatcher implements TextWatcher {

    final SettingBroadcastFragment fragment;

    TitleTextWatcher(SettingBroadcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateStartButton();
    }
}
