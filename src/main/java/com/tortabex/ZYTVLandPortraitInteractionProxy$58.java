package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVLandPortraitInteractionProxy$58 implements Animation.AnimationListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$58(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onAnimationStart(Animation animation) {

		proxy.lucky_tip_content.setVisibility(View.VISIBLE);
	}




	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}




	@Override
	public void onAnimationEnd(Animation animation) {
		// Each tip hides at the end of its animation. If more tips are queued, the next animation
		// is loaded before the running flag clears.
		proxy.lucky_tip_content.setVisibility(View.GONE);
		System.out.println("----anim---end size->"+proxy.lucky_tip_list.size());
		if(proxy.lucky_tip_list.size()>0){
			proxy.loadAnimationPortrait();
		}
		proxy.isAnimationRunning=false;
		
	}


}
