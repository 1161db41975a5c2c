/*
 * Page-change listener for the two-page portrait pager. Selecting a page records its index in
 * currentPageIndex, moves the title indicator to that page and logs a stats event. The input field
 * is visible on page 0 and removed with GONE on page 1.
 */
package com.tortabex;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.stats.StatHelper;

class ZYTVVideoPlayerActivity$23
implements ViewPager.OnPageChangeListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$23(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The scroll callbacks stay empty because only the final selection matters here.
     */
    public void onPageScrollStateChanged(int state) {}
    
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    
    public void onPageSelected(int position)
    {
        // Positions other than 0 and 1 change nothing.
        if (position == 0)
        {
            this.activity.currentPageIndex = 0;
            this.activity.p_player_edit_field.setVisibility(View.VISIBLE);
            this.activity.p_vp_under_area_title_one_selector.setVisibility(View.VISIBLE);
            this.activity.p_vp_under_area_title_two_selector.setVisibility(View.INVISIBLE);
            StatHelper.getInstance(this.activity).onEvent(this.activity, "click_player_activity", "click_change_page_1");
        }
        else if (position == 1)
        {
            this.activity.currentPageIndex = 1;
            this.activity.p_player_edit_field.setVisibility(View.GONE);
            this.activity.p_vp_under_area_title_one_selector.setVisibility(View.INVISIBLE);
            this.activity.p_vp_under_area_title_two_selector.setVisibility(View.VISIBLE);
            StatHelper.getInstance(this.activity).onEvent(this.activity, "click_player_activity", "click_change_page_2");
        }
    }
}
