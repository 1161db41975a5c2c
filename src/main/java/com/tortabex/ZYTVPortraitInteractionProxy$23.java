/*
 * Click listener that calls sendFreeGift for a logged-in user and otherwise opens the login
 * activity, so this tap never sends the gift while logged out.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import app.common.AccountManager;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVPortraitInteractionProxy$23 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$23(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (AccountManager.getInstance().isLoggedIn())
        {
            this.proxy.sendFreeGift();
            return;
        }
        this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, ZYTVLoginActivity.class));
    }
}
