/*
 * Ends the header hide animation used on API 14 and below.
 */
package app.anchor;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Header消失动画监听器。
 */
class HeaderHideAnimationListener implements Animation.AnimationListener {
    final PersonalFragment fragment;

    HeaderHideAnimationListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    /**
     * A TranslateAnimation only moves drawn pixels, so at the end the state becomes 1 (hidden),
     * the animation is cleared and the top bar's real height is set to 0 to match where it ended.
     */
    public void onAnimationEnd(Animation animation) {
        this.fragment.stickyState = 1;
        this.fragment.outerContent.clearAnimation();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.stickyTopLayout.getLayoutParams();
        layoutParams.height = 0;
        this.fragment.stickyTopLayout.setLayoutParams(layoutParams);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
