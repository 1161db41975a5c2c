package app.anchor;

import app.animation.Animator2;

class HeaderShowCompleteListener implements Animator2.AnimatorListener {
    final PersonalFragment fragment;

    HeaderShowCompleteListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onAnimationCancel(Animator2 animator) {

    }

    /**
     * Only a finished animation returns the state to -1. onAnimationCancel leaves it unchanged.
     */
    public void onAnimationEnd(Animator2 animator) {
        this.fragment.stickyState = -1;
    }

    public void onAnimationRepeat(Animator2 animator) {

    }

    public void onAnimationStart(Animator2 animator) {

    }
}
