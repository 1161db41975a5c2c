/*
 * Update callback for the opening animation. On each frame it copies the animator's value into the
 * menu's shared animatedValue field and requests a new layout, so the menu repositions from that
 * value.
 */
package com.landeza.ui;

import android.animation.ValueAnimator;

class ArcMenuOpenUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final ArcMenu menu;

    ArcMenuOpenUpdateListener(ArcMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        menu.animatedValue = Float.parseFloat(animation.getAnimatedValue().toString());
        menu.requestLayout();
    }
}
