package app.gift;

import android.view.View;
import android.view.animation.Animation;

/**
 * Fade-in of the landscape count list: visible from the start, marked shown at the end.
 */
class GiftCountAnimationListener implements Animation.AnimationListener {

    final GiftCountClickListener listener;

    GiftCountAnimationListener(GiftCountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        listener.owner.landscapeNumField.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.owner.landscapeShown = true;
    }
}
