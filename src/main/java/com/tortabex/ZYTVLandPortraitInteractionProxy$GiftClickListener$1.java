/*
 * Animator listener that shows the proxy's p_anim_img while a gift animation runs and hides it
 * when the animation ends or is cancelled. After a normal end, and only while proxy.isGiftPage is
 * true, it loads the gift's picture into p_current_selected_gift using the proxy's display
 * options.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

import app.gift.GiftItem;

class ZYTVLandPortraitInteractionProxy$GiftClickListener$1 implements Animator.AnimatorListener {
	final ZYTVLandPortraitInteractionProxy.GiftClickListener listener;
	final GiftItem gift;

	ZYTVLandPortraitInteractionProxy$GiftClickListener$1(ZYTVLandPortraitInteractionProxy.GiftClickListener listener, GiftItem gift) {
		this.listener = listener;
		this.gift = gift;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.GONE);
		// A cancelled animation never reaches this load, so only a completed one changes the
		// selected image.
		if (this.listener.proxy.isGiftPage) {
			ImageLoader.getInstance().displayImage(this.gift.getPicture(), this.listener.proxy.p_current_selected_gift, this.listener.proxy.options);
		}
	}
	
	@Override
	public void onAnimationRepeat(Animator animator) {
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
		this.listener.proxy.p_anim_img.setVisibility(View.VISIBLE);
	}
}
