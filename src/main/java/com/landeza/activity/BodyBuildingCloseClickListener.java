/*
 * Closes the body-building screen when its close button is tapped, by finishing the activity given
 * to the constructor.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 健身房界面:关闭按钮监听器
 */
class BodyBuildingCloseClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVProgramClassifyBodyBuildingActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    BodyBuildingCloseClickListener(ZYTVProgramClassifyBodyBuildingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
