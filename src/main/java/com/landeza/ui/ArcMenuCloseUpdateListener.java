/*
 * Update callback for the closing animation. On each frame it copies the animator's current value
 * into the menu's shared animatedValue field and requests a new layout, so the menu can reposition
 * its items from that value.
 */
package com.landeza.ui;

import android.animation.ValueAnimator;

class ArcMenuCloseUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final ArcMenu menu;

    ArcMenuCloseUpdateListener(ArcMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animated value is read as text and parsed, so it must print as a float; anything
        // else throws NumberFormatException.
        menu.animatedValue = Float.parseFloat(animation.getAnimatedValue().toString());
        menu.requestLayout();
    }
}
