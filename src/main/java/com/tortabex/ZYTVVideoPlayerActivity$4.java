/*
 * Click handler for two tab headers that pages p_vp_under_area to item 0 or 1 with smooth
 * scrolling; any other view id does nothing.
 */
package com.tortabex;

import android.view.View;

import com.landeza.R;

class ZYTVVideoPlayerActivity$4 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$4(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.p_vp_under_area_content_one:
      activity.p_vp_under_area.setCurrentItem(0, true);
      break;
    case R.id.p_vp_under_area_content_two:
      activity.p_vp_under_area.setCurrentItem(1, true);
      return;
    default:
      break;
    }
  }
}
