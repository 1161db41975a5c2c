/*
 * Turns taps on the body-building screen's two tab headers into smooth-scrolling page changes on
 * the activity's tabPager.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

/**
 * 健身房界面:Tab点击监听器
 */
class BodyBuildingTabClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVProgramClassifyBodyBuildingActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    BodyBuildingTabClickListener(ZYTVProgramClassifyBodyBuildingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's id picks the page: the first tab content maps to page 0 and the second
        // to page 1. A view with any other id does nothing.
        switch (v.getId()) {
            case R.id.bodybuilding_tab_content_one:
                activity.tabPager.setCurrentItem(0, true);
                return;
            case R.id.bodybuilding_tab_content_two:
                activity.tabPager.setCurrentItem(1, true);
                return;
        }
    }

}
