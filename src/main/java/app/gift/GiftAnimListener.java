package app.gift;

import android.view.View;
import android.view.animation.Animation;

/**
 * Drives the lucky tip. It is visible while its animation runs, then the next queued tip starts,
 * so queued messages play one at a time.
 */
class GiftAnimListener implements Animation.AnimationListener {
    final GiftWindow dialog;

    GiftAnimListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.luckyTipContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.luckyTipContent.setVisibility(View.GONE);

        System.out.println("----anim---end size->" + dialog.luckyTipQueue.size());

        if (dialog.luckyTipQueue.size() > 0) {
            dialog.showNextLuckyTipPortrait();
        } else {
            dialog.luckyTipPlaying = false;
        }
    }
}
