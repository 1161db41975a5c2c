/*
 * Closes the program-list screen when its close button is tapped, by finishing the activity passed
 * to the constructor.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 节目列表:关闭按钮监听器
 */
class ProgramClassifyCloseClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVProgramClassifyInfoActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    ProgramClassifyCloseClickListener(ZYTVProgramClassifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
