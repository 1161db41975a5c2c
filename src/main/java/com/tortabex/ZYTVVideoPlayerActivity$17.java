package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVVideoPlayerActivity$17
    implements TextWatcher
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$17(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }

    /**
     * Landscape editor: over-long text is cut to its first 30 characters with the cursor at the
     * end.
     */
    public void afterTextChanged(Editable editable)
    {
        if (editable.toString().length() > this.this$0.danmaku_maxLenght)
        {
            ToastUtil.showToastResource(this.this$0, R.string.damaku_too_long);
            // setText runs this watcher again with the shortened text.
            this.this$0.l_DanmakuEditor.setText(editable.toString().subSequence(0, 30));
            this.this$0.l_DanmakuEditor.setSelection(30);
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
}
