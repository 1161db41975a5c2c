/*
 * Closes the phone-validation screen when its close button is tapped, by finishing the activity
 * passed to the constructor.
 */
package com.landeza.activity;

import android.view.View;

/**
 * 手机认证界面:关闭按钮监听器
 */
class PhoneValidateCloseClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVPhoneNumValidateActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    PhoneValidateCloseClickListener(ZYTVPhoneNumValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
