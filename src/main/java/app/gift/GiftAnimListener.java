/*
 * Shows the lucky-tip view while each tip animation runs and hides it when the animation ends,
 * then moves on to the next queued tip.
 */
package app.gift;

import android.view.View;
import android.view.animation.Animation;

class GiftAnimListener implements Animation.AnimationListener {
    final GiftWindow window;

    GiftAnimListener(GiftWindow giftWindow) {
        window = giftWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        window.luckyTipContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        window.luckyTipContent.setVisibility(View.GONE);

        System.out.println("----anim---end size->" + window.luckyTipQueue.size());

        // luckyTipPlaying stays true across chained tips and is cleared only when an animation
        // ends with the queue empty.
        if (window.luckyTipQueue.size() > 0) {
            window.showNextLuckyTipPortrait();
        } else {
            window.luckyTipPlaying = false;
        }
    }
}
