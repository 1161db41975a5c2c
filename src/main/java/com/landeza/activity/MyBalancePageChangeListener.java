/*
 * Forwards each selected page index of the balance screen's pager to the activity's selectTab, so
 * its tabs follow swipes; scroll events are ignored.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

/**
 * 我的零钱包界面:滑动事件监听器
 */
class MyBalancePageChangeListener implements ViewPager.OnPageChangeListener {

    /** 所属界面 */
    final ZYTVMyBalanceActivity   activity;

    MyBalancePageChangeListener(ZYTVMyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.selectTab(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
