/*
 * Hides the lottery-draw keyboard when tapped by calling the activity's hideKeyboard, the
 * counterpart of LotteryDrawActionClickListener.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 抽奖界面:隐藏键盘监听器
 */
class LotteryDrawLoadClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawLoadClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.hideKeyboard();
    }
}
