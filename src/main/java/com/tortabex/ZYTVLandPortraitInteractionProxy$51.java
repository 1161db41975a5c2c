package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$51 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

    final ZYTVLandPortraitInteractionProxy proxy;
    final GiftMessage giftTrack;
	
	ZYTVLandPortraitInteractionProxy$51(ZYTVLandPortraitInteractionProxy proxy, GiftMessage giftTrack) {
    	this.proxy = proxy;
    	this.giftTrack = giftTrack;
	}




	@Override
	public void onClick(View view) {
		   // A track for the channel already being watched only shows a toast. Any other channel
		   // asks for confirmation before switching.
		   if (StringUtil.isEqual(proxy.mChannel.getCid(), giftTrack.getCid())) {
			// 已在此房间
		    ToastUtil.showToast(proxy.mOwner, "你正在此房间中.");
		} else {
			ToastUtil.showLoginWindow(proxy.mOwner, proxy.mContentView, "确定要切换频道么？", "取消", "确定",
					new ZYTVLandPortraitInteractionProxy$51$1(this));
		}


		
	}


}
