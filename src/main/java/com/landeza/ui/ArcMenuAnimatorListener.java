/*
 * Chains two animations: when the animator this listener is registered on ends, it starts the
 * AnimatorSet given at construction, so that set begins only after the first animation finishes.
 * Start, cancel and repeat events are ignored.
 */
package com.landeza.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

class ArcMenuAnimatorListener implements Animator.AnimatorListener {

    final AnimatorSet animatorSet;
    final ArcMenu menu;

    ArcMenuAnimatorListener(ArcMenu menu, AnimatorSet animatorSet) {
        this.menu = menu;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
