/*
 * Shows the lottery-draw keyboard when tapped by calling the activity's showKeyboard;
 * LotteryDrawLoadClickListener calls hideKeyboard instead.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 抽奖界面:显示键盘监听器
 */
class LotteryDrawActionClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawActionClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showKeyboard();
    }
}
