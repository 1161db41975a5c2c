/*
 * Click listener that flips the proxy's isGiftMsgBanned flag and passes the new value to the owner
 * through setGiftBanState. It then swaps the ban button between its normal and selected drawables
 * and shows a toast for the new state.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVPortraitInteractionProxy$14 implements View.OnClickListener
{
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$14(ZYTVPortraitInteractionProxy proxy)
    {
    this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (this.proxy.isGiftMsgBanned)
        {
            this.proxy.isGiftMsgBanned = false;
            // The proxy field is updated before the owner is told, so the proxy and the owner end
            // up holding the same value.
            this.proxy.mOwner.setGiftBanState(this.proxy.isGiftMsgBanned);
            this.proxy.player_gift_ban_btn.setImageResource(R.drawable.gift_ban_btn_normal);
            ToastUtil.showToast(this.proxy.mOwner, "已开启礼物信息");
            return;
        }
        this.proxy.isGiftMsgBanned = true;
        this.proxy.mOwner.setGiftBanState(this.proxy.isGiftMsgBanned);
        this.proxy.player_gift_ban_btn.setImageResource(R.drawable.gift_ban_btn_selected);
        ToastUtil.showToast(this.proxy.mOwner, "已屏蔽礼物信息");
    }
}
