/*
 * Login-window callback whose positive button starts ZYTVLoginActivity from the activity held by
 * its owning listener. The negative button runs no code.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVVideoPlayerActivity$25$2
implements ToastUtil.LoginWindowCallback
{
    final ZYTVVideoPlayerActivity$25 listener;

    ZYTVVideoPlayerActivity$25$2(ZYTVVideoPlayerActivity$25 listener)
    {
        this.listener = listener;
    }
    
    public void onNegativeButtonClick() {}
    
    public void onPositiveButtonClick()
    {
        this.listener.activity.startActivity(new Intent(this.listener.activity, ZYTVLoginActivity.class));
    }
}
