/*
 * Opens the draw's explanation page in the app's web-view screen when tapped, passing a fixed
 * address as the link extra.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

/**
 * 抽奖界面:说明网页监听器
 */
class LotteryDrawWebClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLotteryDrawActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LotteryDrawWebClickListener(ZYTVLotteryDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ZYTVWebViewActivity.class);
        intent.putExtra("link", "http://resource.videoapp.example/upload/caskinfo.html");
        activity.startActivity(intent);
    }
}
