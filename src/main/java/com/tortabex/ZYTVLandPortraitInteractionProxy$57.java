package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVLandPortraitInteractionProxy$57 implements Animation.AnimationListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$57(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onAnimationStart(Animation animation) {

		// The rewards panel becomes visible when the animation starts. The end of the animation
		// leaves the panel as it is.
		proxy.player_rewards.setVisibility(View.VISIBLE);
	}




	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}




	@Override
	public void onAnimationEnd(Animation animation) {
		
	}


}
