package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

/**
 * Login prompt callback: confirming opens the login screen, and cancelling does nothing.
 */
class ZYTVVideoPlayerActivity$16$2
implements ToastUtil.LoginWindowCallback
{
    final ZYTVVideoPlayerActivity$16 this$1;

    ZYTVVideoPlayerActivity$16$2(ZYTVVideoPlayerActivity$16 listener)
    {
        this.this$1 = listener;
    }
    
    public void onNegativeButtonClick() {}
    
    public void onPositiveButtonClick()
    {
        this.this$1.this$0.startActivity(new Intent(this.this$1.this$0, ZYTVLoginActivity.class));
    }
}
