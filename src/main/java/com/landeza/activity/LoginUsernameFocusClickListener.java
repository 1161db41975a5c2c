/*
 * Gives focus to the login screen's user-name field when it is tapped and forces the soft keyboard
 * open for it.
 */
package com.landeza.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 登陆界面:用户名输入框focus监听器
 */
class LoginUsernameFocusClickListener implements View.OnClickListener {

    /** 所属界面 */
    final ZYTVLoginActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    LoginUsernameFocusClickListener(ZYTVLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 设置点击后获得焦点
        activity.userNameEdit.setFocusableInTouchMode(true);
        // requestFocus fails on a view that is not focusable, so both focusable flags are set
        // first.
        activity.userNameEdit.setFocusable(true);
        // showSoftInput works on the view that holds focus, which is why it comes after
        // requestFocus.
        activity.userNameEdit.requestFocus();

        // 显示输入法
        activity.inputMethodManager.showSoftInput(activity.userNameEdit, InputMethodManager.SHOW_FORCED);
    }
}
