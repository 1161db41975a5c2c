/*
 * Animator listener for the API 15+ header show animation; on end it returns stickyState to -1,
 * the value animateHeader(true) needs before it will hide again.
 */
package app.anchor;

import android.animation.Animator;

class HeaderShowCompleteListener implements Animator.AnimatorListener {
    final PersonalFragment fragment;

    HeaderShowCompleteListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onAnimationCancel(Animator animator) {

    }

    public void onAnimationEnd(Animator animator) {
        this.fragment.stickyState = -1;
    }

    public void onAnimationRepeat(Animator animator) {

    }

    public void onAnimationStart(Animator animator) {

    }
}
