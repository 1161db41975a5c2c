package com.tortabex;

import com.landeza.ui.PopularityPlusView;

/**
 * When the popularity animation finishes, the view it was built for removes itself.
 */
class ZYTVLandPortraitInteractionProxy$50 implements PopularityPlusView.AnimFinishListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	final PopularityPlusView popularityView;
	
	ZYTVLandPortraitInteractionProxy$50(ZYTVLandPortraitInteractionProxy proxy, PopularityPlusView popularityPlusView) {
		this.proxy = proxy;
		this.popularityView = popularityPlusView;
		
	}

	@Override
	public void AnimFinish() {
		  popularityView.removeSelf();	
		 
	}


}
