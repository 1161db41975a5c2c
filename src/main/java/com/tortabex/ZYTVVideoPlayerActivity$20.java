/*
 * Click listener whose onClick does nothing, so a view using it reacts to clicks with no effect.
 */
package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$20
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$20(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view) {}
}
