/*
 * Click listener that toggles the go-live alert for the proxy's current channel. A missing channel
 * or a rapid repeat tap ends it silently. A false broadcasting switch shows a toast and stops
 * before login is checked. Logged-in users get closeAlert or openAlert, depending on whether the
 * channel is already in FollowManager's alert list, and everyone else is sent to the login
 * activity.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import app.follow.FollowManager;

import app.common.NetworkUtil;
import app.common.AccountManager;
import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVPortraitInteractionProxy$11 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$11(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (NetworkUtil.isFastClick())
            return;
        if (this.proxy.mChannel != null)
        {
            // When isChannelBroadcastingOn is false, the tap ends with a toast even for logged-out
            // users, because this check runs before the login check.
            if (!proxy.isChannelBroadcastingOn)
            {
                ToastUtil.showToast(this.proxy.mOwner.getApplicationContext(), "您已关闭开播提醒功能,请在开播提醒页面重新设置.");
                return;
            }
        }
        else
            return;
        if (AccountManager.getInstance().isLoggedIn()){
            if (FollowManager.getInstance().getAlertList().contains(this.proxy.mChannel))
                FollowManager.getInstance().closeAlert(this.proxy.mChannel, new FollowManager.CloseAlertCallback()
                {
                    @Override
                    public void onResponse(boolean success, String message)
                    {
                        // Both callbacks check mOwner again because they run after the request,
                        // and they refresh the notice field only on success.
                        if (proxy.mOwner == null)
                            return;
                        ToastUtil.showToast(proxy.mOwner.getApplicationContext(), message);
                        if (success)
                            proxy.updateNoticeField();
                    }
                });
            else
                FollowManager.getInstance().openAlert(this.proxy.mChannel, new FollowManager.OpenAlertCallback()
                {
                    @Override
                    public void onResponse(boolean success, String message)
                    {
                        if (proxy.mOwner == null)
                            return;
                        ToastUtil.showToast(proxy.mOwner.getApplicationContext(), message);
                        if (success)
                            proxy.updateNoticeField();
                    }
                });
        }
        else{
            this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, ZYTVLoginActivity.class));
        }

    }
}
