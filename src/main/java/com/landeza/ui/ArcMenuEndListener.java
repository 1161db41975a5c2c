/*
 * Animator listener for the close animation. When the animation ends, it tells the menu's state
 * listener, if one is set, that the menu has closed. Start, cancel and repeat events are ignored.
 */
package com.landeza.ui;

import android.animation.Animator;

class ArcMenuEndListener implements Animator.AnimatorListener
{
    final ArcMenu menu;

    ArcMenuEndListener(ArcMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (menu.stateListener != null)
            menu.stateListener.onMenuClosed();
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
