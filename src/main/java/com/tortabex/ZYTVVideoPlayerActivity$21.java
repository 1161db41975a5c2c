/*
 * Click listener that starts ZYTVLoginActivity from the player activity, with no extras and no
 * check of the current login state.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVVideoPlayerActivity$21
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$21(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity, ZYTVLoginActivity.class));
    }
}
