/*
 * Caps the length of danmaku input as the user types. When the text grows beyond
 * danmaku_maxLenght, it shows a toast and cuts the text back to its first 30 characters.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVPortraitInteractionProxy$5 implements TextWatcher {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$5(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > proxy.danmaku_maxLenght) {
            ToastUtil.showToastResource(proxy.mOwner, R.string.damaku_too_long);
            // setText runs this watcher again, but the 30-character result no longer exceeds the
            // limit, so the watcher does not cut it again.
            proxy.p_player_edit_text.setText(editable.toString().subSequence(0, 30));
            // Moves the cursor to the end of the shortened text; for example, after 35 characters
            // are typed, the field holds 30 with the cursor after the last one.
            proxy.p_player_edit_text.setSelection(30);
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
