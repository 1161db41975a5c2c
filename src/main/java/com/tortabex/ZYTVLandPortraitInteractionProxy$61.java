package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$61 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$61(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onClick(View view) {
		// Page 0 is the day ranking, matching the page listener's position check.
		proxy.rank_view_page.setCurrentItem(0);
		
	}


}
