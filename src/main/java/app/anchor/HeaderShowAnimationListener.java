/*
 * Acts only at the end of the header's slide-down animation, writing the held fragment's shared
 * stickyState field and clearing the animation left on its outerContent.
 */
package app.anchor;

import android.view.animation.Animation;

/**
 * Header显示动画监听器。
 */
class HeaderShowAnimationListener implements Animation.AnimationListener {
    final PersonalFragment fragment;

    HeaderShowAnimationListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    /**
     * Marks the header shown again and clears the finished slide-down animation.
     */
    public void onAnimationEnd(Animation animation) {
        this.fragment.stickyState = -1;
        this.fragment.outerContent.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
