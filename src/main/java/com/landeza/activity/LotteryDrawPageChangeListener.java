/*
 * Keeps the lottery-draw keyboard highlight in step with the pager. Each selected page index goes
 * straight to the activity's highlightKey, and scroll progress and scroll-state changes are
 * ignored.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

/**
 * 抽奖界面:滑动事件监听器
 */
class LotteryDrawPageChangeListener implements ViewPager.OnPageChangeListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawPageChangeListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

        activity.highlightKey(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
