/*
 * Opens the player for the tapped channel on the anchor tab. It reads the Channel from the tab
 * view's anchors list and passes its uid, screen mode and an image URL to PlayerLauncher.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.AdapterView;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.model.Channel;

class BodyBuildingItemClickListener implements AdapterView.OnItemClickListener {

    final BodyBuildingAnchorTabView tabView;
    
    BodyBuildingItemClickListener(BodyBuildingAnchorTabView tabView) {
        this.tabView = tabView;
    }
    
    /**
     * on item click callback
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position - 1 assumes one row precedes the adapter's items, so position 1 maps to anchors
        // index 0. The cover URL is passed when non-empty; otherwise the thumbnail URL is used.
        PlayerLauncher.getInstance()
                .playChannel(
                        tabView.activity,
                        ((Channel) (tabView.anchors
                                .get(position - 1))).getUid(),
                        ((Channel) (tabView.anchors
                                .get(position - 1))).getScreenMode(),
                        StringUtil
                                .isEmpty(((Channel) (tabView.anchors
                                        .get(position - 1))).getCoverUrl()) ? ((Channel) (tabView.anchors
                                        .get(position - 1))).getThumbUrl()
                                : ((Channel) (tabView.anchors
                                        .get(position - 1))).getCoverUrl(),
                        false, "BodyBuildingActivity");
    }

}
