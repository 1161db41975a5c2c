/*
 * A click listener that does nothing. Setting it on a view makes the view clickable, so that view
 * consumes taps instead of letting them reach views beneath it.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 抽奖界面:空监听器
 */
class LotteryDrawNoopClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawNoopClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
