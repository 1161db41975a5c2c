/*
 * When run, posts a ShowViewTask to the UI thread of the context, which must be an Activity for
 * the cast to succeed.
 */
package com.landeza.danmaku;

import android.app.Activity;
import android.content.Context;

class ShowViewRunnable implements Runnable {
    final DanmakuCompoundView view;
    final Context context;

    ShowViewRunnable(DanmakuCompoundView view, Context context) {
        super();
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        ((Activity) context).runOnUiThread(new ShowViewTask(this));
    }
}
