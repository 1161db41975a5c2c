package app.gift;

import android.view.View;
import android.view.animation.Animation;

/**
 * Fade-in of the portrait count list: visible from the start, marked shown at the end.
 */
class GiftToggleAnimationListener implements Animation.AnimationListener {

    final GiftToggleClickListener listener;

    GiftToggleAnimationListener(GiftToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        listener.owner.portraitNumField.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.owner.portraitNumFieldShown = true;
    }
}
