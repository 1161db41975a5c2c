/*
 * Keeps the two tab titles on the body-building screen in step with its ViewPager. When a page is
 * selected, it sets each title's text color and left compound drawable so the title for the shown
 * page looks selected and the other looks unselected. Page 0 pairs with tabTitleOne and the star
 * images, and page 1 pairs with tabTitleTwo and the anchor images. Any other index changes
 * nothing.
 */
package com.landeza.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import com.landeza.R;

/**
 * 健身房界面:滑动事件监听器
 */
class BodyBuildingPageChangeListener implements ViewPager.OnPageChangeListener {

    /** 所属界面 */
    final ZYTVProgramClassifyBodyBuildingActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    BodyBuildingPageChangeListener(ZYTVProgramClassifyBodyBuildingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {

        // Each branch loads two fresh drawables and restyles both titles, so the result depends
        // only on the index and not on the previous look. For example, swiping to page 0 sets
        // tabTitleOne to white with the selected star icon, and tabTitleTwo to 0xFF7A8193 with the
        // unselected anchor icon.
        if (arg0 == 0) {
            final Drawable anchorTabUnselectedImage = activity.getResources().getDrawable(
                    R.drawable.body_building_anchor_tab_unselected);
            // setCompoundDrawables draws nothing for a drawable without bounds, so each image gets
            // bounds equal to its minimum size before it is attached.
            anchorTabUnselectedImage.setBounds(0, 0, anchorTabUnselectedImage.getMinimumWidth(),
                    anchorTabUnselectedImage.getMinimumHeight());
            final Drawable starTabSelectedImage = activity.getResources().getDrawable(
                    R.drawable.body_building_star_tab_selected);
            starTabSelectedImage.setBounds(0, 0, starTabSelectedImage.getMinimumWidth(),
                    starTabSelectedImage.getMinimumHeight());
            activity.tabTitleOne.setTextColor(0xFFFFFFFF);
            activity.tabTitleOne.setCompoundDrawables(starTabSelectedImage, null, null, null);
            activity.tabTitleTwo.setTextColor(0xFF7A8193);
            activity.tabTitleTwo.setCompoundDrawables(anchorTabUnselectedImage, null, null, null);
        } else if (arg0 == 1) {
            final Drawable anchorTabSelectedImage = activity.getResources().getDrawable(
                    R.drawable.body_building_anchor_tab_selected);
            anchorTabSelectedImage.setBounds(0, 0, anchorTabSelectedImage.getMinimumWidth(),
                    anchorTabSelectedImage.getMinimumHeight());
            final Drawable starTabUnselectedImage = activity.getResources().getDrawable(
                    R.drawable.body_building_star_tab_unselected);
            starTabUnselectedImage.setBounds(0, 0, starTabUnselectedImage.getMinimumWidth(),
                    starTabUnselectedImage.getMinimumHeight());
            activity.tabTitleOne.setTextColor(0xFF7A8193);
            activity.tabTitleOne.setCompoundDrawables(starTabUnselectedImage, null, null, null);
            activity.tabTitleTwo.setTextColor(0xFFFFFFFF);
            activity.tabTitleTwo.setCompoundDrawables(anchorTabSelectedImage, null, null, null);
        }
    }

    /**
     * Only the final selection matters here, so scroll progress and scroll-state changes are
     * ignored.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
