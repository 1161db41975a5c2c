/*
 * Of the three menu state callbacks only the close does work. When the activity's zoom bar is
 * showing, it hides the bar and resets the zoom button's icon to the normal image.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;
import com.landeza.ui.ArcMenu;

/**
 * 菜单收起时一并隐藏缩放条
 */
class ArcMenuStateListener implements ArcMenu.StateChangeListener {

    final PortraitBroadcastingActivity activity;

    ArcMenuStateListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpening() {
    }

    @Override
    public void onMenuOpened() {
    }

    @Override
    public void onMenuClosed() {
        if (activity.zoomBar.getVisibility() == View.VISIBLE) {
            activity.zoomBar.setVisibility(View.GONE);
            activity.zoomButton.setImageResource(R.drawable.zoom_nomal);
        }
    }
}
