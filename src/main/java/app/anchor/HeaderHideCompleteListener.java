/*
 * Animator listener for the API 15+ header hide animation; only the end callback acts, setting
 * stickyState to 1 so that a later animateHeader(false) can show the header again.
 */
package app.anchor;

import android.animation.Animator;

class HeaderHideCompleteListener implements Animator.AnimatorListener {
    final PersonalFragment fragment;

    HeaderHideCompleteListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onAnimationCancel(Animator animator) {

    }

    public void onAnimationEnd(Animator animator) {
        this.fragment.stickyState = 1;
    }

    public void onAnimationRepeat(Animator animator) {

    }

    public void onAnimationStart(Animator animator) {

    }
}
