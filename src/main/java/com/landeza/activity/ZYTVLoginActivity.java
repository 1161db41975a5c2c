/*
 * Shows the login screen: username and password fields, login and register buttons, and QQ, Weibo
 * and WeChat login buttons, each handled by a listener class created with this activity. A
 * receiver for the "action_zytv_wx_login_succeed" broadcast closes the screen; it is registered in
 * onCreate and unregistered in onDestroy. onActivityResult closes the screen after one specific
 * request/result pair and passes every other result to AccountManager's Tencent and Weibo
 * handlers. Page-stay statistics run under "login_stay" from onCreate to onDestroy.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.landeza.R;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.stats.StatHelper;

/**
 *
 *登录
 */
public class ZYTVLoginActivity extends ZYTVBaseActivity {

    private View titleBar;
    private TextView titleText;
    private ImageView leftButton;
    private ImageView rightButton;

    EditText userNameEdit;
    EditText passwordEdit;

    private TextView loginButton;
    private TextView registButton;

    private ImageView qqLoginButton;
    private ImageView sinaLoginButton;
    private ImageView wxLoginButton;

    InputMethodManager inputMethodManager;

    IWXAPI wxApi;

    private WxLoginSucceedReceiver wxLoginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_activity);

        this.titleBar = findViewById(R.id.view_white_title_bar);
        this.titleText = (TextView)titleBar.findViewById(R.id.white_title_bar_title);
        this.leftButton = (ImageView)titleBar.findViewById(R.id.white_title_btn_left);
        this.rightButton = (ImageView)titleBar.findViewById(R.id.white_title_btn_right);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.INVISIBLE);
        this.leftButton.setOnClickListener(new LoginFinishListener(this));

        this.inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        this.titleText.setText("登录章鱼TV");

        this.userNameEdit = (EditText)findViewById(R.id.user_name);
        // Starting non-focusable stops the field from taking focus and the keyboard on its own;
        // taps go to the click listener instead.
        this.userNameEdit.setFocusable(false);
        this.userNameEdit.setOnClickListener(new LoginUsernameFocusClickListener(this));
        this.passwordEdit = (EditText)findViewById(R.id.user_password);
        this.passwordEdit.setFocusable(false);
        this.passwordEdit.setOnClickListener(new LoginPasswordFocusClickListener(this));

        this.loginButton = (TextView)findViewById(R.id.login_btn);
        this.loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        this.registButton = (TextView)findViewById(R.id.regist_btn);
        this.registButton.setOnClickListener(new LoginRegisterClickListener(this));

        this.qqLoginButton = (ImageView)findViewById(R.id.qq_login_btn);
        this.qqLoginButton.setOnClickListener(new LoginQqClickListener(this));

        this.sinaLoginButton = (ImageView)findViewById(R.id.sina_login_btn);
        this.sinaLoginButton.setOnClickListener(new LoginWeiboClickListener(this));

        this.wxLoginButton = (ImageView)findViewById(R.id.wx_login_btn);
        this.wxLoginButton.setOnClickListener(new LoginWeChatClickListener(this));

        // Must use the same "login_stay" key as onPageEnd in onDestroy.
        StatHelper.getInstance(getApplicationContext()).onPageStart(
                this,
                "login_stay");

        // onDestroy unregisters this same instance, so it has to be registered here before the
        // activity can be destroyed.
        wxLoginReceiver = new WxLoginSucceedReceiver();
        IntentFilter filter =new IntentFilter();
        filter.addAction("action_zytv_wx_login_succeed");
        DeviceInfo.registerAppReceiver(this, wxLoginReceiver, filter);

    }

    class WxLoginSucceedReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A WeChat login success broadcast closes this screen whatever state it is in.
            finish();
        }
    }

    @Override
    protected void onResume() {
        StatHelper.getInstance(
                getApplicationContext()).onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatHelper.getInstance(
                getApplicationContext()).onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        StatHelper.getInstance(getApplicationContext()).onPageEnd(
                this,
                "login_stay");
        // Unregistered before super.onDestroy, while the activity is still valid.
        unregisterReceiver(wxLoginReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only this exact request and result code pair counts as a finished registration: it logs
        // the event and closes the screen.
        if(requestCode == 12375 && resultCode == 90908){

            StatHelper.getInstance(getApplicationContext()).onEvent(
                    getApplicationContext(),
                    "click_login_regiest",
                    "regiest_succeed");
            finish();
        }
        else{
            // Every other result goes to both the Tencent and the Weibo handlers, each getting the
            // same raw codes and data.
            AccountManager.getInstance().onTencentActivityResult(requestCode, resultCode, data);
            AccountManager.getInstance().onWeiboActivityResult(requestCode,resultCode,data);

        }
    }
}
