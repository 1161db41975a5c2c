/*
 * Keeps the area under the player in step with the ViewPager. When a page is selected, it records
 * the page index on the activity, highlights that page's tab title and greys out the other two
 * tabs, then logs a page-change stat event. A highlighted tab gets pink text, its select icon and
 * a visible selector bar. The chat edit field is shown only on page 0, and page 2 also asks the
 * rank list proxy to load its data. Scroll position and scroll state callbacks are left empty.
 */
package com.tortabex;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.landeza.R;

import app.stats.StatHelper;

class ZYTVLandPlayerActivity$42 implements ViewPager.OnPageChangeListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$42(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each branch sets all three tabs, not only the new one, so the result never depends on which
     * page was selected before. A position other than 0, 1 or 2 changes nothing.
     */
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.currentPageIndex = 0;
            // Only page 0 shows the edit field. Pages 1 and 2 hide it with INVISIBLE, which keeps
            // its layout space.
            activity.p_player_edit_field.setVisibility(View.VISIBLE);
            activity.p_vp_under_area_title_one_selector.setVisibility(View.VISIBLE);
            // In all three branches, #ff3264 marks the selected tab's text and #636363 marks the
            // unselected ones.
            activity.p_vp_under_area_title_one.setTextColor(Color.parseColor("#ff3264"));
            activity.p_vp_under_area_title_one.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_chat_select, 0, 0, 0);
            activity.p_vp_under_area_title_two_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_two.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_two.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_anchor_normal, 0, 0, 0);
            activity.p_vp_under_area_title_three_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_three.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_three.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_rank_normal, 0, 0, 0);
            // Logs a stat event under click_player_activity whose label counts pages from 1. For
            // example, position 0 sends click_change_page_1.
            StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "click_change_page_1");
        } else if (position == 1) {
            activity.currentPageIndex = 1;
            activity.p_player_edit_field.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_two_selector.setVisibility(View.VISIBLE);
            activity.p_vp_under_area_title_two.setTextColor(Color.parseColor("#ff3264"));
            activity.p_vp_under_area_title_two.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_anchor_select, 0, 0, 0);
            activity.p_vp_under_area_title_one_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_one.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_one.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_chat_normal, 0, 0, 0);
            activity.p_vp_under_area_title_three_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_three.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_three.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_rank_normal, 0, 0, 0);
            StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "click_change_page_2");
        } else if (position == 2) {
            activity.currentPageIndex = 2;
            activity.p_player_edit_field.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_three_selector.setVisibility(View.VISIBLE);
            activity.p_vp_under_area_title_three.setTextColor(Color.parseColor("#ff3264"));
            activity.p_vp_under_area_title_three.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_rank_select, 0, 0, 0);
            activity.p_vp_under_area_title_one_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_one.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_one.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_chat_normal, 0, 0, 0);
            activity.p_vp_under_area_title_two_selector.setVisibility(View.INVISIBLE);
            activity.p_vp_under_area_title_two.setTextColor(Color.parseColor("#636363"));
            activity.p_vp_under_area_title_two.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_land_anchor_normal, 0, 0, 0);
            // The rank list proxy may still be null, and then loading is skipped. Otherwise it is
            // asked to load every time page 2 is selected, not only the first time.
            if (activity.rankListDistrictViewProxy != null) {
                activity.rankListDistrictViewProxy.getRankListData();
            }
            StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "click_change_page_3");
        }
    }
}
