package app.gift;

import android.view.View;
import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener
{
    final GiftWindow panel;

    AnimationStateListener(GiftWindow giftPanel)
    {
        panel = giftPanel;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        panel.landscapeLuckyTipContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The tip is visible only while its animation runs. A queued tip is started with
        // luckyTipPlaying left set; otherwise luckyTipPlaying is set false.
        panel.landscapeLuckyTipContent.setVisibility(View.GONE);
        System.out.println("----anim---end size->"+panel.luckyTipQueue.size());
        if (panel.luckyTipQueue.size()>0)
        panel.showNextLuckyTipLandscape();
        else
        panel.luckyTipPlaying=false;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
