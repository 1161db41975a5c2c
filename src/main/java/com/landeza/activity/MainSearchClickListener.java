/*
 * Opens the search screen from the main screen when tapped, building the intent with the
 * application context.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

/**
 * 主界面:搜索按钮
 */
class MainSearchClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainSearchClickListener(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ZYTVSearchActivity.class));
    }

}
