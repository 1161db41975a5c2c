/*
 * Spawns short-lived image bubbles that grow in at the bottom centre of the layout, then drift
 * along a curve to a random point on the top edge, fading out as they go. setDrawables must run
 * first: it fills the image array and builds the shared layout params and interpolator set that
 * addBubble relies on. onMeasure caches the layout size, which the move animation and its random
 * control points read, so bubbles can only be added after a measure pass. Each bubble is an
 * ImageView added as a child, animated by a 500 ms fade-and-scale followed by a 3000 ms move, and
 * removed when that sequence ends.
 */
package com.landeza.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

public class BubblingLayout extends RelativeLayout {

	private Drawable[] drawables;
	/**
	 * One params object is shared by every bubble; it is sized to the first drawable and pinned to
	 * the bottom centre.
	 */
	private RelativeLayout.LayoutParams bubbleLayoutParams;

	private Interpolator[] interpolators;

	private Interpolator linearInterpolator = new LinearInterpolator();
	private Interpolator accelerateInterpolator = new AccelerateInterpolator();
	private Interpolator decelerateInterpolator = new DecelerateInterpolator();
	private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

	private Random random = new Random();

	/**
	 * Cached by onMeasure and zero until the first measure pass.
	 */
	private int measuredHeight;
	private int measuredWidth;
	private int drawableWidth;
	private int drawableHeight;

	public BubblingLayout(Context context) {
		super(context);
	}

	public BubblingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BubblingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDrawables(ArrayList<Drawable> drawables) {
		this.drawables = new Drawable[drawables.size()];
		for (int i = 0; i < drawables.size(); i++) {
			this.drawables[i] = drawables.get(i);
		}

		// Every bubble is sized by the first drawable's intrinsic size, so an empty list throws
		// here.
		drawableHeight = this.drawables[0].getIntrinsicHeight();
		drawableWidth = this.drawables[0].getIntrinsicWidth();

		bubbleLayoutParams = new LayoutParams(drawableWidth, drawableHeight);
		bubbleLayoutParams
				.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		bubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		interpolators = new Interpolator[4];
		interpolators[0] = linearInterpolator;
		interpolators[1] = accelerateInterpolator;
		interpolators[2] = decelerateInterpolator;
		interpolators[3] = accelerateDecelerateInterpolator;

		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = this.getMeasuredWidth();
		measuredHeight = this.getMeasuredHeight();
	}

	public void addBubble(int index) {
		// Without setDrawables, or with an index past the end of the array, nothing is added and
		// only a debug line is logged.
		if (drawables != null && index < drawables.length) {
			ImageView bubble = new ImageView(getContext());
			bubble.setImageDrawable(drawables[index]);
			bubble.setLayoutParams(bubbleLayoutParams);
			addView(bubble);
			Animator bubbleAnimator = createBubbleAnimator(bubble);
			bubbleAnimator.addListener(new RemoveViewOnEndListener(bubble));
			bubbleAnimator.start();
		} else {
			Log.d("BubblingLayout Debug", "drawables arr null or out of index!!");
		}
	}

	private Animator createBubbleAnimator(View bubble) {
		AnimatorSet fadeScaleAnmator = createFadeScaleAnimator(bubble);
		ValueAnimator moveAnimator = createMoveAnimator(bubble);
		AnimatorSet result = new AnimatorSet();
		result.playSequentially(fadeScaleAnmator);
		// The fade-and-scale phase runs first, then the move phase; the listener added by
		// addBubble fires once both are done.
		result.playSequentially(fadeScaleAnmator, moveAnimator);
		// Each bubble gets one of the four interpolators at random, so bubbles differ in pacing.
		result.setInterpolator(interpolators[random.nextInt(4)]);
		result.setTarget(bubble);
		return result;
	}

	private AnimatorSet createFadeScaleAnimator(View target) {

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target,
				View.ALPHA, 0.2f, 1f);
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target,
				View.SCALE_X, 0.2f, 1f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target,
				View.SCALE_Y, 0.2f, 1f);
		AnimatorSet result = new AnimatorSet();
		result.setDuration(500);
		result.setInterpolator(new LinearInterpolator());
		result.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
		result.setTarget(target);
		return result;
	}

	private ValueAnimator createMoveAnimator(View target) {
		// The path starts at the bottom centre, where the layout params already place the bubble,
		// and ends at a random x on the top edge. Example: in a 500x800 layout with 60x60
		// drawables the start is (220, 740); integer division drops any odd half pixel.
		ValueAnimator valueAnimator = ValueAnimator.ofObject(
				new BezierEvaluator(randomPoint(2), randomPoint(1)), new PointF(
						(measuredWidth -drawableWidth )/2, measuredHeight-drawableHeight ), new PointF(
						random.nextInt(getWidth()), 0));
		valueAnimator.addUpdateListener(new PositionUpdateListener(target));
		valueAnimator.setTarget(target);
		valueAnimator.setDuration(3000);
		return valueAnimator;
	}

	/**
	 * 这里我们使用了一个内部类的方式复写了动画事件监听对象
	 * 
	 */
	private class RemoveViewOnEndListener extends AnimatorListenerAdapter {
		private View view;

		public RemoveViewOnEndListener(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			// Removing the view at the end keeps finished bubbles from piling up as children of
			// the layout.
			removeView(view);
		}
	}

	private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		private View view;

		public PositionUpdateListener(View view) {
			this.view = view;
		}

		// 当TypeEvaluator告知动画计算结果后，动画获取到结果，并赋值到view的X、Y，同时按动画进度降低透明度
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			PointF pointF = ((PointF) animation.getAnimatedValue());
			// These calls override the bottom-centre placement from the layout params for the rest
			// of the move.
			view.setX(pointF.x);
			view.setY(pointF.y);
			view.setAlpha(1 - animation.getAnimatedFraction());
		}

	}

	private PointF randomPoint(int i) {
		PointF pointF = new PointF();
		// Both bounds must be positive, so the layout has to be measured larger than 100 px each
		// way or nextInt throws. Example: width 500, height 800 and i of 2 give x in 0..399 and y
		// in 0..349, the 2 halving the range by integer division.
		pointF.x = random.nextInt(measuredWidth - 100);
		pointF.y = (random.nextInt(measuredHeight - 100)) / i;
		return pointF;
	}

}
