/*
 * Gives focus to the login screen's password field when it is tapped and forces the soft keyboard
 * open for it.
 */
package com.landeza.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 登陆界面:密码输入框focus监听器
 */
class LoginPasswordFocusClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginPasswordFocusClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 设置点击后获得焦点
        activity.passwordEdit.setFocusableInTouchMode(true);
        // requestFocus fails on a view that is not focusable, so both focusable flags are set
        // first.
        activity.passwordEdit.setFocusable(true);
        // showSoftInput works on the view that holds focus, which is why it comes after
        // requestFocus.
        activity.passwordEdit.requestFocus();

        // 显示输入法
        activity.inputMethodManager.showSoftInput(activity.passwordEdit, InputMethodManager.SHOW_FORCED);
    }
}
