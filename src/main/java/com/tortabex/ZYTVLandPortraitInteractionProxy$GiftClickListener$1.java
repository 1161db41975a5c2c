package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

import app.gift.GiftItem;

/**
 * Drives the overlay image for a gift pick. The overlay is shown while the animation runs and
 * hidden when it ends or is cancelled.
 */
class ZYTVLandPortraitInteractionProxy$GiftClickListener$1 implements Animator.AnimatorListener {
	final ZYTVLandPortraitInteractionProxy.GiftClickListener this$1;
	final GiftItem val$gift;

	ZYTVLandPortraitInteractionProxy$GiftClickListener$1(ZYTVLandPortraitInteractionProxy.GiftClickListener listener, GiftItem gift) {
		this.this$1 = listener;
		this.val$gift = gift;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
		// Only on the gift page is the picked gift's image loaded into the selected-gift view. A
		// cancelled run never updates that view.
		if (this.this$1.this$0.isGiftPage) {
			ImageLoader.getInstance().displayImage(this.val$gift.getPicture(), this.this$1.this$0.p_current_selected_gift, this.this$1.this$0.options);
		}
	}
	
	@Override
	public void onAnimationRepeat(Animator animator) {
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.VISIBLE);
	}
}
