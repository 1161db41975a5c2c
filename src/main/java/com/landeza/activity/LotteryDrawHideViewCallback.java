/*
 * Hides the lottery-draw popup mask when a batch-gift toast is dismissed, reaching the activity
 * through the DrawTask given to the constructor.
 */
package com.landeza.activity;

import android.view.View;

import app.common.ToastUtil;

/**
 * 抽奖界面:隐藏视图
 */
class LotteryDrawHideViewCallback implements ToastUtil.BatchGiftCallback {

    /** 外层任务 */
    final ZYTVLotteryDrawActivity.DrawTask     owner;

    /**
     * 构造函数
     * 
     * @param owner 外层任务
     */
    LotteryDrawHideViewCallback(ZYTVLotteryDrawActivity.DrawTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.activity.popupMask.setVisibility(View.GONE);
    }

}
