/*
 * Opens the photo-source dialog when the cover area is tapped, and ignores taps for which
 * NetworkUtil.isFastClick returns true.
 */
package app.anchor;

import android.view.View;

import app.common.NetworkUtil;

class CoverClickListener implements View.OnClickListener {

    final BroadcastSettingFragment fragment;
    CoverClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isFastClick()) {
            fragment.showPhotoDialog();
        }

    }
}
