package com.tortabex;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$7 implements ToastUtil.LoginWindowCallback {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$7(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onPositiveButtonClick() {
		
	}




	@Override
	public void onNegativeButtonClick() {
		   // Only the negative button acts. It shows the exit window for the page the owner came
		   // from.
		   proxy.showExitWindow(proxy.mOwner.fromPage);
		
	}


}
