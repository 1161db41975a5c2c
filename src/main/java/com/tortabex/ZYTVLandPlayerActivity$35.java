/*
 * Re-lays out the egg animation when the area below the player changes height.
 * p_vp_under_area_hight stores the last height acted on, so each change triggers one relayout.
 * While the egg is not showing, no new height is recorded.
 */
package com.tortabex;

import android.view.ViewTreeObserver;

// 砸蛋时区域高度变化需要重新布局砸蛋的位置
class ZYTVLandPlayerActivity$35 implements ViewTreeObserver.OnGlobalLayoutListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$35(ZYTVLandPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		if (activity.p_vp_under_area_hight != activity.p_vp_under_area.getHeight() && activity.breakedEggUtil != null&& activity.breakedEggUtil.isShowing()) {
			activity.p_vp_under_area_hight = activity.p_vp_under_area.getHeight();
			activity.breakedEggUtil.relayout(activity.p_vp_under_area_hight);
		}
	}
}
