/*
 * Dismisses the gesture-guide image on tap. It also stores false for the preference flag
 * gesture_tag_need_show_portrait_interaction in the zytv_user_data store.
 */
package com.tortabex;

import android.view.View;
import android.widget.ImageView;

import app.common.PrefsHelper;

class ZYTVPortraitInteractionProxy$4 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;
    /**
     * The guide image this listener hides; it is passed in from the code that sets up the
     * listener.
     */
    final ImageView guide;

    ZYTVPortraitInteractionProxy$4(ZYTVPortraitInteractionProxy proxy, ImageView guide) {
        this.proxy = proxy;
        this.guide = guide;
    }

    public void onClick(View view) {
        guide.setVisibility(View.GONE);
        PrefsHelper.putBoolean(proxy.mOwner, "zytv_user_data", "gesture_tag_need_show_portrait_interaction", false);
    }
}
