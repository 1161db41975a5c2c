/*
 * Login-window callback whose positive button starts UserBindPhoneActivity from the activity held
 * by its owning listener. The negative button runs no code.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.UserBindPhoneActivity;

class ZYTVVideoPlayerActivity$25$1
implements ToastUtil.LoginWindowCallback
{
    final ZYTVVideoPlayerActivity$25 listener;

    ZYTVVideoPlayerActivity$25$1(ZYTVVideoPlayerActivity$25 listener)
    {
        this.listener = listener;
    }
    
    public void onNegativeButtonClick() {}
    
    public void onPositiveButtonClick()
    {
        this.listener.activity.startActivity(new Intent(this.listener.activity, UserBindPhoneActivity.class));
    }
}
