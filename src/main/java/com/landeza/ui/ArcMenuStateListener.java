/*
 * Animator listener for the open animation. At start it tells the menu's state listener that the
 * menu is opening. At end it passes the menu's current state to ArcMenu.updateMenuState and then
 * reports that the menu has opened. The state listener may be null, so every call to it is
 * guarded.
 */
package com.landeza.ui;

import android.animation.Animator;

class ArcMenuStateListener implements Animator.AnimatorListener 
{
    final ArcMenu menu;

    ArcMenuStateListener(ArcMenu menu) 
    {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) 
    {
        if (menu.stateListener != null) 
        {
            menu.stateListener.onMenuOpening();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) 
    {
        // The state update runs before onMenuOpened, so it has already happened when the listener
        // is notified.
        ArcMenu.updateMenuState(menu, menu.state);

        if (menu.stateListener != null) 
        {
            menu.stateListener.onMenuOpened();
        }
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
