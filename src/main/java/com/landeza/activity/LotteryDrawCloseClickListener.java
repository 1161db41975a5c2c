/*
 * Closes the lottery-draw screen when tapped by finishing the activity passed to the constructor.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 抽奖界面:关闭按钮监听器
 */
class LotteryDrawCloseClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawCloseClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
