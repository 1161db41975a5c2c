package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$62 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$62(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onClick(View view) {

		
  		  // Page 1 is the week ranking. Any nonzero page gets week styling.
  		  proxy.rank_view_page.setCurrentItem(1);
		
	}


}
