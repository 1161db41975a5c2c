package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$60 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$60(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onClick(View view) {
		// There is no null check here, so rankListPop must exist when this is clicked.
		proxy.rankListPop.dismiss();
		
	}


}
