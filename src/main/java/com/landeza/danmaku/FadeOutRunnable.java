/*
 * Holds the compound view, context and target view for a fade-out and, when run on any thread,
 * posts a FadeOutTask to the UI thread; the context must be an Activity, or the cast throws
 * ClassCastException.
 */
package com.landeza.danmaku;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FadeOutRunnable implements Runnable {
    final DanmakuCompoundView view;
    final Context context;
    final View target;

    FadeOutRunnable(DanmakuCompoundView view, Context context, View target) {
        super();
        this.view = view;
        this.context = context;
        this.target = target;
    }

    @Override
    public void run() {
        ((Activity) this.context).runOnUiThread(new FadeOutTask(this));
    }
}
