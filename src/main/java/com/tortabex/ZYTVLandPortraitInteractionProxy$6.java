package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;

class ZYTVLandPortraitInteractionProxy$6 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$6(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onClick(View view) {
	    if(!NetworkUtil.isFastClick()){
	    	// Any open anchor card or rank popup is dismissed before the rank list is fetched
	    	// again.
	    	if(proxy.anchorCardPop!=null){
	    		proxy.anchorCardPop.dismiss();
	    	}
	    	if(proxy.rankListPop!=null){
	    		proxy.rankListPop.dismiss();
	    	}
	    	proxy.getRankList();
	    	
	    }
		
	}


}
