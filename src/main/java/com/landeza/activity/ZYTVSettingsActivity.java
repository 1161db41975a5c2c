/*
 * Builds the settings menu and routes taps on its rows to general settings, about, feedback, an
 * update check, a contact dialog and logout. A receiver registered in onCreate handles
 * update-check results: it either offers an update dialog or reports that the app is current, and
 * it is unregistered in onDestroy. Page statistics for settings_stay begin in onCreate and end in
 * onDestroy.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.UpdateManager;
import app.stats.StatHelper;
import com.landeza.R;

public class ZYTVSettingsActivity extends ZYTVBaseActivity {
	private View titleBar;
	private ImageView leftButton;
	private ImageView rightButton;
	private TextView titleText;
	private View generalSettings;
	private View aboutUs;
	private View feedback;
	private View checkUpdate;
	private View contactUs;
	private TextView logoutButton;
	private SettingsClickListener clickListener;
	private UpdateReceiver updateReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_settings_activity);

		titleBar = findViewById(R.id.view_title_bar);
		leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(new SettingsCloseClick(this));
		
		titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
		titleText.setText("设置");
		
		generalSettings = findViewById(R.id.general_settings);
		aboutUs = findViewById(R.id.about_us);
		feedback = findViewById(R.id.feed_back);
		checkUpdate = findViewById(R.id.check_update);
		contactUs = findViewById(R.id.contact_us);
		logoutButton = (TextView) findViewById(R.id.setting_logout);

		clickListener = new SettingsClickListener();
		generalSettings.setOnClickListener(clickListener);
		aboutUs.setOnClickListener(clickListener);
		feedback.setOnClickListener(clickListener);
		checkUpdate.setOnClickListener(clickListener);
		contactUs.setOnClickListener(clickListener);
		// Logout is offered only when AccountManager reports a signed-in user.
		logoutButton.setVisibility(AccountManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
		logoutButton.setOnClickListener(clickListener);
		// 监听更新检查结果
		updateReceiver = new UpdateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_apk_update");
		// Registered through DeviceInfo for the action_apk_update action.
		DeviceInfo.registerAppReceiver(this, updateReceiver, filter);
		
		// stats
		StatHelper.getInstance(getApplicationContext()).onPageStart(this, "settings_stay");
	}
	
	@Override
	protected void onResume() {
		StatHelper.getInstance(getApplicationContext()).onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		StatHelper.getInstance(getApplicationContext()).onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Ends the settings_stay page session opened in onCreate, then unregisters the update
		// receiver so it stops receiving update results.
		StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "settings_stay");
		if(updateReceiver != null){
			unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
		
	}

	/**
	 * One listener serves every row: the view id picks the action, and any id not listed is
	 * ignored.
	 */
	class SettingsClickListener implements View.OnClickListener {
		final ZYTVSettingsActivity activity = ZYTVSettingsActivity.this;
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.general_settings:
				startActivity(new Intent(ZYTVSettingsActivity.this,
						ZYTVGeneralSettingsActivity.class));
				break;
			case R.id.about_us:
				startActivity(new Intent(ZYTVSettingsActivity.this,
						ZYTVAboutUsActivity.class));
				break;
			case R.id.feed_back:
				startActivity(new Intent(ZYTVSettingsActivity.this,
						ZYTVFeedbackActivity.class));
				break;
			case R.id.check_update:
				// Starts the check through UpdateManager; UpdateReceiver handles action_apk_update
				// broadcasts.
				UpdateManager.getInstance().checkUpdate(ZYTVSettingsActivity.this);
				break;
			case R.id.contact_us:
				// Shows a contact dialog with cancel and copy buttons; SettingsCopyQqCallback
				// receives the button choice.
				ToastUtil.showConfirmDialog(ZYTVSettingsActivity.this, "联系客服", "官方QQ800000000", "取消",
						"复制QQ", true, new SettingsCopyQqCallback(this));
				break;
			case R.id.setting_logout:
				// Logs out, confirms with a toast and closes the settings screen.
				AccountManager.getInstance().logout();
				ToastUtil.showToast(getApplicationContext(), "已退出登录");
				finish();
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * tag_apk_need_update defaults to false, so a broadcast without it is treated as no update
	 * available.
	 */
	private class UpdateReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean needUpdate = intent.getBooleanExtra("tag_apk_need_update", false);
			if(needUpdate){
				String url = intent.getStringExtra("tag_apk_download_url");
				String reason = intent.getStringExtra("tag_apk_update_reason");
				String title = intent.getStringExtra("tag_apk_name");
				// The update dialog appears only while this settings activity is the top activity,
				// matched by its full class name; otherwise the result is dropped.
				if(NetworkUtil.isTopActivity(ZYTVSettingsActivity.this, "com.landeza.activity.ZYTVSettingsActivity"))
					UpdateManager.getInstance().showUpdateDialog(ZYTVSettingsActivity.this, reason, true, url,title);
			}else {
				// No update is needed, so a toast says the app is already at the latest version.
				ToastUtil.showToast(getApplicationContext(), "您已升级至最新版本");
			}
			
		}
		
	}
}
