/*
 * Base class for a floating "+popularity" effect: subclasses create the content view and put it in
 * a container, and show runs a 1.5-second rise-and-fade on it. When the animation ends, the finish
 * listener is called so the caller can remove the view.
 */
package com.landeza.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * "+人气"飘字动画: 子类创建内容View并加入容器, show()让它上浮淡出, 结束后回调AnimFinishListener
 */
public abstract class PopularityPlusView {

    public interface AnimFinishListener {
        void AnimFinish();
    }

    protected View mContentView;
    private AnimFinishListener animFinishListener;

    public abstract void setContentView();

    public abstract void addToContainer();

    public abstract void removeSelf();

    public void setAnimFinishListener(AnimFinishListener listener) {
        animFinishListener = listener;
    }

    public void show() {
        // Order matters: setContentView must assign mContentView before it is added and animated.
        setContentView();
        addToContainer();
        AnimationSet set = new AnimationSet(true);
        // Moves the view up by twice its own height while it fades out.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -2));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(1500);
        // Fill-after keeps the view at its final faded position instead of jumping back when the
        // animation ends.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback is posted so it runs after the animation callback returns, letting
                // the listener remove the view outside the drawing pass.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (animFinishListener != null) {
                            animFinishListener.AnimFinish();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(set);
    }
}
