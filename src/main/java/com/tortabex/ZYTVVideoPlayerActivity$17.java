/*
 * Text watcher for the landscape danmaku input. When the text exceeds danmaku_maxLenght, it shows
 * a too-long toast, keeps the first 30 characters and places the cursor at the end.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVVideoPlayerActivity$17
    implements TextWatcher
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$17(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable)
    {
        if (editable.toString().length() > this.activity.danmaku_maxLenght)
        {
            ToastUtil.showToastResource(this.activity, R.string.damaku_too_long);
            // The cut length is the fixed 30, not danmaku_maxLenght. This setText re-enters
            // afterTextChanged with the trimmed text.
            this.activity.l_DanmakuEditor.setText(editable.toString().subSequence(0, 30));
            this.activity.l_DanmakuEditor.setSelection(30);
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
}
