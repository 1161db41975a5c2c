/*
 * Animator listener that shows the proxy's p_anim_img while the animation runs and hides it on end
 * or cancel. Only a normal end loads packageItem's picture URL into p_current_selected_gift with
 * the proxy's options; unlike the gift listener, there is no isGiftPage check.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

import app.model.PropSummary;

class ZYTVLandPortraitInteractionProxy$PackClickListener$1 implements Animator.AnimatorListener {
	/**
	 * Every view change reaches the proxy through this listener, and packageItem is fixed when the
	 * listener is constructed.
	 */
	final ZYTVLandPortraitInteractionProxy.PackClickListener listener;
	final PropSummary packageItem;

	ZYTVLandPortraitInteractionProxy$PackClickListener$1(ZYTVLandPortraitInteractionProxy.PackClickListener listener, PropSummary packageItem) {
		this.listener = listener;
		this.packageItem = packageItem;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(this.packageItem.getPictureUrl(), this.listener.proxy.p_current_selected_gift, this.listener.proxy.options);
	}
	
	@Override
	public void onAnimationRepeat(Animator animator) {
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.VISIBLE);
	}
}
