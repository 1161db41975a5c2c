package com.tortabex;

import android.view.View;

import gift.GiftTrack;

import util.StringUtils;
import util.ToastUtils;

class ZYTVLandPortraitInteractionProxy$52 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

    final ZYTVLandPortraitInteractionProxy proxy;
    final GiftTrack giftTrack;
	
	ZYTVLandPortraitInteractionProxy$52(ZYTVLandPortraitInteractionProxy proxy, GiftTrack giftTrack) {
		this.proxy = proxy;
		this.giftTrack = giftTrack;
	}




	@Override
	public void onClick(View view) {
		   // A track for the channel already being watched only shows a toast. Any other channel
		   // asks for confirmation before switching.
		   if (StringUtils.isEqual(proxy.mChannel.getChannel(), giftTrack.getChannel())) {
			// 已在此房间
		    ToastUtils.showToast(proxy.mOwner, "你正在此房间中.");
		} else {
			ToastUtils.showConfirmDialog(proxy.mOwner, proxy.mContentView, "确定要切换频道么？", "取消", "确定",
					new ZYTVLandPortraitInteractionProxy$52$1(this));
		}


		
	}


}
