/*
 * Opens the my-package screen from the lottery draw when tapped.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

/**
 * 抽奖界面:我的礼包监听器
 */
class LotteryDrawMyPackageClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawMyPackageClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ZYTVMyPackageActivity.class);
        // Passes an int extra named index with the value 1 for ZYTVMyPackageActivity to read.
        intent.putExtra("index", 1);
        activity.startActivity(intent);
    }
}
