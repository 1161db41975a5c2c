package com.tortabex;

import com.landeza.CreditService;

import model.RankUser;

import java.util.List;

class ZYTVLandPortraitInteractionProxy$59 implements CreditService.ResultListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$59(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onResult(List<RankUser> dayList, List<RankUser> weekList) {
		  // Results are dropped when there is no owner. Otherwise display is handed to the owner's
		  // UI thread.
		  if(proxy.mOwner!=null){
	             proxy.mOwner.runOnUiThread(new ZYTVLandPortraitInteractionProxy$59$1(this, dayList, weekList));

            }
	}


}
