/*
 * Forwards each click on the view it is attached to into a toggle of the held menu.
 */
package com.landeza.ui;

import android.view.View;

class ArcMenuClickListener implements View.OnClickListener
{
    final ArcMenu menu;

    ArcMenuClickListener(ArcMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(View v)
    {
        menu.toggle();
    }
}
