package app.anchor;

import app.animation.Animator2;

class HeaderHideCompleteListener implements Animator2.AnimatorListener {
    final PersonalFragment fragment;

    HeaderHideCompleteListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onAnimationCancel(Animator2 animator) {

    }

    public void onAnimationEnd(Animator2 animator) {
        // State 1 marks the header hidden. Only from this state can a pull event bring it back.
        this.fragment.stickyState = 1;
    }

    public void onAnimationRepeat(Animator2 animator) {

    }

    public void onAnimationStart(Animator2 animator) {

    }
}
