package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

import app.model.PropSummary;

/**
 * Handles the overlay the same way as the gift listener, but for package items.
 */
class ZYTVLandPortraitInteractionProxy$PackClickListener$1 implements Animator.AnimatorListener {
	final ZYTVLandPortraitInteractionProxy.PackClickListener this$1;
	final PropSummary val$packageItem;

	ZYTVLandPortraitInteractionProxy$PackClickListener$1(ZYTVLandPortraitInteractionProxy.PackClickListener listener, PropSummary packageItem) {
		this.this$1 = listener;
		this.val$packageItem = packageItem;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.GONE);
		// Unlike the gift listener, there is no page check: every finished animation loads the
		// item's image. A cancel leaves the selected view as it was.
		ImageLoader.getInstance().displayImage(this.val$packageItem.getPictureUrl(), this.this$1.this$0.p_current_selected_gift, this.this$1.this$0.options);
	}
	
	@Override
	public void onAnimationRepeat(Animator animator) {
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
		this.this$1.this$0.p_anim_img.setVisibility(View.VISIBLE);
	}
}
