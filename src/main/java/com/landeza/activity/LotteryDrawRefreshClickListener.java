/*
 * When tapped, submits the current draw through the activity and then hides the keyboard.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 抽奖界面:提交并隐藏键盘监听器
 */
class LotteryDrawRefreshClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawRefreshClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitDraw();
        activity.hideKeyboard();
    }
}
