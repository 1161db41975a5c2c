/*
 * Click listener that toggles whether the logged-in user follows the proxy's current channel. It
 * stops on rapid repeat taps and on a channel that is not loaded yet, and it sends logged-out
 * users to the login activity. Otherwise it asks FollowManager to follow or unfollow, depending on
 * the current follow list. Each asynchronous callback shows the returned message. On success it
 * flips the button label, adjusts the channel's rank shown as the follow total, and calls
 * updateNoticeField.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import app.follow.FollowManager;

import app.common.NetworkUtil;
import app.common.AccountManager;
import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVPortraitInteractionProxy$10 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$10(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (NetworkUtil.isFastClick())
            return;
        // A null mChannel means channel data has not arrived yet, so a toast asks the user to wait
        // and nothing else happens.
        if (this.proxy.mChannel == null)
        {
            ToastUtil.showToast(this.proxy.mOwner.getApplicationContext(), "节目信息获取中，请稍后.");
            return;
        }
        if (AccountManager.getInstance().isLoggedIn()){
            // Membership in the follow list decides the direction: a channel already present is
            // unfollowed, and an absent one is followed.
            if (FollowManager.getInstance().getFollowList().contains(this.proxy.mChannel))
                FollowManager.getInstance().unfollow(this.proxy.mChannel, new FollowManager.UnfollowCallback()
                {
                @Override
                    public void onResponse(boolean success, String message)
                {
                    // The response arrives after the click, so mOwner is checked again before it
                    // is used for the toast.
                    if (proxy.mOwner == null)
                        return;
                    ToastUtil.showToast(proxy.mOwner.getApplicationContext(), message);
                if (success)
                {
                    proxy.anchor_favorite_btn.setText("关注");
                    // Rank is lowered only while it is positive, so a count of 0 stays 0 instead
                    // of becoming -1.
                    if (proxy.mChannel.getRank() > 0)
                    {
                        proxy.mChannel.setRank(proxy.mChannel.getRank() - 1);
                        proxy.anchor_favorite_num.setText("关注：" + proxy.mChannel.getRank());
                    }
                    proxy.updateNoticeField();
                }
            }
            });
        else
            FollowManager.getInstance().follow(this.proxy.mChannel, new FollowManager.FollowCallback()
            {
                @Override
                public void onResponse(boolean success, String message)
                {
                    if (proxy.mOwner == null)
                        return;
                    ToastUtil.showToast(proxy.mOwner.getApplicationContext(), message);
                    if (success)
                    {
                        proxy.anchor_favorite_btn.setText("已关注");
                        // A successful follow adds one to the shown total, for example rank 4
                        // becomes 5.
                        proxy.mChannel.setRank(1 + proxy.mChannel.getRank());
                        proxy.anchor_favorite_num.setText("关注：" + proxy.mChannel.getRank());
                        proxy.updateNoticeField();
                    }
                }
            });
        }
        else{
            this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, ZYTVLoginActivity.class));
        }

    }
}
