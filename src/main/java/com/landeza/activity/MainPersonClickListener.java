/*
 * Opens the personal-center screen from the main screen when tapped, building the intent with the
 * application context.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

/**
 * 主界面:个人中心
 */
class MainPersonClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVMainActivity   activity;

    MainPersonClickListener(ZYTVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(new Intent(activity.getApplicationContext(), ZYTVPersonActivity.class));
    }

}
