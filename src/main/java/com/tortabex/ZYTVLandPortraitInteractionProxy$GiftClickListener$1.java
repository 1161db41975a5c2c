package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import animation.AnimatorCompat;

import gift.Gift;

/**
 * Drives the overlay image for a gift pick. The overlay is shown while the animation runs and
 * hidden when it ends or is cancelled.
 */
class ZYTVLandPortraitInteractionProxy$GiftClickListener$1 implements AnimatorCompat.AnimationListener {
	final ZYTVLandPortraitInteractionProxy.GiftClickListener this$1;
	final Gift val$gift;

	ZYTVLandPortraitInteractionProxy$GiftClickListener$1(ZYTVLandPortraitInteractionProxy.GiftClickListener listener, Gift gift) {
		this.this$1 = listener;
		this.val$gift = gift;
	}
	
	@Override
	public void onAnimationCancel(AnimatorCompat animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(AnimatorCompat animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
		// Only on the gift page is the picked gift's image loaded into the selected-gift view. A
		// cancelled run never updates that view.
		if (this.this$1.this$0.isGiftPage) {
			ImageLoader.getInstance().displayImage(this.val$gift.getImageUrl(), this.this$1.this$0.p_current_selected_gift, this.this$1.this$0.options);
		}
	}
	
	@Override
	public void onAnimationRepeat(AnimatorCompat animator) {
	}
	
	@Override
	public void onAnimationStart(AnimatorCompat animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.VISIBLE);
	}
}
