/*
 * Closes the registration screen when its close button is tapped, by finishing the activity passed
 * to the constructor.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 注册界面:关闭按钮监听器
 */
class RegisterCloseClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVRegisterActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    RegisterCloseClickListener(ZYTVRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
