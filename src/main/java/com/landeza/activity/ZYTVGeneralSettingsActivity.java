/*
 * Shows two settings, push on and watch-only-on-Wi-Fi, stored in the "user_general_setting_data"
 * preferences. onCreate reads both, with push defaulting to true and Wi-Fi-only to false, paints
 * each checkbox image and attaches one shared click listener. Each tap flips the matching field,
 * writes it back and repaints the checkbox, so the next onCreate reads the new value. onCreate
 * also runs a swap on two Integers and prints the results.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;

import app.common.NetworkUtil;
import app.common.PrefsHelper;

/**
 *
 *通用设置
 */
public class ZYTVGeneralSettingsActivity extends ZYTVBaseActivity {

    private View titleBar;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleText;

    /**
     * These initial values are overwritten in onCreate by the stored preferences before anything
     * reads them.
     */
    private boolean enablePush = true;
    private ImageView enablePushCheck;
    private boolean watchOnlyWifi = false;
    private ImageView watchOnlyWifiCheck;

    private SettingsClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_general_settings_activity);

        this.titleBar = findViewById(R.id.view_title_bar);
        this.leftButton = (ImageView)titleBar.findViewById(R.id.title_btn_left);
        this.rightButton = (ImageView)titleBar.findViewById(R.id.title_btn_right);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.INVISIBLE);
        this.leftButton.setOnClickListener(new GeneralSettingsFinishListener(this));
        this.titleText = (TextView)titleBar.findViewById(R.id.title_bar_title);
        this.titleText.setText("通用设置");

        // The defaults apply only when no value has been stored yet, for example on first launch.
        this.enablePush = PrefsHelper.getBoolean(
                this.getApplicationContext(),
                "user_general_setting_data",
                "enable_push_normal",
                true);
        this.watchOnlyWifi = PrefsHelper.getBoolean(
                this.getApplicationContext(),
                "user_general_setting_data",
                "watch_only_wifi",
                false);

        this.enablePushCheck = (ImageView)findViewById(R.id.enable_push_normal_check);
        this.watchOnlyWifiCheck = (ImageView)findViewById(R.id.watch_only_wifi_state_check);

        // The check state is drawn through the background resource, and the click handler repaints
        // it the same way.
        this.enablePushCheck.setBackgroundResource(this.enablePush ? R.drawable.general_settings_check_box_checked : R.drawable.general_settings_check_box_unchecked);
        this.watchOnlyWifiCheck.setBackgroundResource(this.watchOnlyWifi ? R.drawable.general_settings_check_box_checked : R.drawable.general_settings_check_box_unchecked);

        // One listener serves both checkboxes; onClick tells them apart by view id.
        this.clickListener = new SettingsClickListener();
        this.enablePushCheck.setOnClickListener(this.clickListener);
        this.watchOnlyWifiCheck.setOnClickListener(this.clickListener);


        Integer a, b;
        a = 10;
        b = 100;
        // After the call a still prints 10 and b 100, while the prints inside swap show 100 and
        // 10.
        swap(a, b);
        System.out.println("---a---->"+a);
        System.out.println("---b---->"+b);
    }

    //reassigning the parameters does not change the caller's values
    private void swap(Integer a, Integer b){
        // a is unboxed into temp before it is reassigned, so its old value survives the swap.
        int temp = a;
        a = new Integer(b.intValue());
        b = new Integer(temp);
        System.out.println("---a-swap--->" + a);
        System.out.println("---b-swap--->" + b);
    }

    /**
     * A non-static inner class, so it reaches the activity's fields through
     * ZYTVGeneralSettingsActivity.this.
     */
    class SettingsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // A repeated fast tap changes nothing.
            if(!NetworkUtil.isFastClick()) {

                // Any other view id falls through the switch and changes nothing.
                switch (v.getId()) {

                    case R.id.enable_push_normal_check: {

                        // Flips the field first: true becomes false and false becomes true.
                        ZYTVGeneralSettingsActivity.this.enablePush = ZYTVGeneralSettingsActivity.this.enablePush ? false : true;

                        // The store and the repaint below both read the field after the flip, so
                        // the saved value and the image always agree.
                        PrefsHelper.putBoolean(
                                ZYTVGeneralSettingsActivity.this.getApplicationContext(),
                                "user_general_setting_data",
                                "enable_push_normal",
                                ZYTVGeneralSettingsActivity.this.enablePush);

                        ZYTVGeneralSettingsActivity.this.enablePushCheck.setBackgroundResource(ZYTVGeneralSettingsActivity.this.enablePush ? R.drawable.general_settings_check_box_checked : R.drawable.general_settings_check_box_unchecked);
                    }
                    break;
                    case R.id.watch_only_wifi_state_check: {

                        // Same flip, save and repaint order as the push case, under the
                        // "watch_only_wifi" key.
                        ZYTVGeneralSettingsActivity.this.watchOnlyWifi = ZYTVGeneralSettingsActivity.this.watchOnlyWifi ? false : true;

                        PrefsHelper.putBoolean(
                                ZYTVGeneralSettingsActivity.this.getApplicationContext(),
                                "user_general_setting_data",
                                "watch_only_wifi",
                                ZYTVGeneralSettingsActivity.this.watchOnlyWifi);
                        ZYTVGeneralSettingsActivity.this.watchOnlyWifiCheck.setBackgroundResource(ZYTVGeneralSettingsActivity.this.watchOnlyWifi ? R.drawable.general_settings_check_box_checked : R.drawable.general_settings_check_box_unchecked);
                    }
                    break;
                }
            }
        }
    }
}
