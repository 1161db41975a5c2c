package app.gift;

import android.view.View;
import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener
{
    final GiftWindow window;

    AnimationStateListener(GiftWindow giftPanel)
    {
        window = giftPanel;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        window.landscapeLuckyTipContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The tip is visible only while its animation runs. A queued tip is started with
        // luckyTipPlaying left set; otherwise luckyTipPlaying is set false.
        window.landscapeLuckyTipContent.setVisibility(View.GONE);
        System.out.println("----anim---end size->"+window.luckyTipQueue.size());
        if (window.luckyTipQueue.size()>0)
        window.showNextLuckyTipLandscape();
        else
        window.luckyTipPlaying=false;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
