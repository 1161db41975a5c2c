/*
 * Shows the personal center screen: a title bar with close and settings buttons, the user's
 * avatar, name and coin balance, and rows that each open another screen. onCreate sets this
 * activity as the click listener on every row. onClick maps the view id to an Intent and starts it
 * once at the end. refreshUserInfo repaints the account views from AccountManager, and also shows
 * the daily-task row and its divider only for anchors. It runs on each onResume and whenever the
 * receiver registered in onCreate gets the account-updated action.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.UserAccount;
import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.stats.StatHelper;

public class ZYTVPersonActivity extends ZYTVBaseActivity implements View.OnClickListener {

	/**
	 * Set by registerAccountReceiver during onCreate; onDestroy unregisters it only when it is
	 * non-null.
	 */
	AccountInfoReceiver accountReceiver;
	/**
	 * Shown or hidden together with line in refreshUserInfo, depending on whether the account is
	 * an anchor.
	 */
	private LinearLayout taskLayout;
	private View line;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		// Built before refreshUserInfo first runs, since onResume follows onCreate, so every
		// avatar load uses these options with the default avatar resource.
		avatarOptions = ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default);

		View title = this.findViewById(R.id.view_title_bar);
		TextView titleText = (TextView) title.findViewById(R.id.title_bar_title);
		ImageView close = (ImageView) title.findViewById(R.id.title_btn_left);
		ImageView setting = (ImageView) title.findViewById(R.id.title_btn_right);

		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(this);
		setting.setImageResource(R.drawable.title_icon_setting);
		setting.setVisibility(View.VISIBLE);
		setting.setOnClickListener(this);

		titleText.setText("个人中心");

		avatarView = (ImageView) findViewById(R.id.personal_user_avatar);
		userNameView = (TextView) findViewById(R.id.personal_user_name);
		coinCountView = (TextView) findViewById(R.id.zy_icon_num_text);
		//主播任务相关   
		line = findViewById(R.id.line);
		findViewById(R.id.ll_information).setOnClickListener(this);
		findViewById(R.id.tv_to_be_anchor).setOnClickListener(this);
		findViewById(R.id.my_anchor).setOnClickListener(this);
		findViewById(R.id.my_wallet).setOnClickListener(this);
		findViewById(R.id.my_balance).setOnClickListener(this);
		findViewById(R.id.my_package).setOnClickListener(this);
		taskLayout = (LinearLayout) findViewById(R.id.everyday_task);
		taskLayout.setOnClickListener(this);
		findViewById(R.id.my_task).setOnClickListener(this);
		//设置提醒和绑定手机
		findViewById(R.id.broadcasting_remind).setOnClickListener(this);
		findViewById(R.id.bind_phone).setOnClickListener(this);

		// Registered last, after every view refreshUserInfo touches has been found, because a
		// broadcast can call refreshUserInfo as soon as the receiver is live.
		registerAccountReceiver();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repaints on each return to this screen, for example after login or after binding a phone
		// in a screen opened from here, without waiting for a broadcast.
		refreshUserInfo();
	}

	private void registerAccountReceiver() {
		accountReceiver = new AccountInfoReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_zytv_user_account_info_updated");
		DeviceInfo.registerAppReceiver(this, accountReceiver, filter);
	}

	@Override
	public void onClick(View view) {
		// A click that isFastClick rejects is dropped before any Intent, stat event, toast or
		// dialog is produced.
		if (NetworkUtil.isFastClick()) {
			return;
		}

		// Some cases leave this null: close, the info row when logged in, and the cases that end
		// in a dialog or toast. The others set the screen to open, and the single startActivity at
		// the end starts it.
		Intent intent = null;

		switch (view.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.title_btn_right:
				intent = new Intent(this, ZYTVSettingsActivity.class);

				break;
			case R.id.ll_information:

				// Logged-in users get no action on this row; only guests are sent to login and
				// counted with a stat event.
				if (!AccountManager.getInstance().isLoggedIn()) {
					intent = new Intent(this, ZYTVLoginActivity.class);
					StatHelper.getInstance(this).onEvent(this, "click_main_tab_3", "click_login");
				}

				break;
			case R.id.tv_to_be_anchor://成为主播  
				StatHelper.getInstance(this).onEvent(this, "click_main_tab_3", "want_be_anchor");

				// Guests go to login. Anchors go to the broadcast setup screen on API 18 (Android
				// 4.3) or later and get a one-button dialog below that. Other users get a waiting
				// toast when the apply status equals "2", or the apply dialog otherwise.
				if (!AccountManager.getInstance().isLoggedIn()) {
					intent = new Intent(this, ZYTVLoginActivity.class);
				} else if (AccountManager.getInstance().isAnchor()) {
					if (Build.VERSION.SDK_INT >= 18) {
						intent = new Intent(this, ZYTVSettingBroadcastingActivity.class);
					} else {
						ToastUtil.showSingleButtonDialog(this, "您的手机系统版本过低，为了直播体验，请使用Android4.3及以上系统进行直播。",false,"确定",null);
					}

				} else {
					if (StringUtil.isEqual("2", AccountManager.getInstance().getApplyStatus())) {
						ToastUtil.showToast(this, "主播申请正在审核中,请耐心等待");
					} else {
						showAnchorApplyDialog();
					}
				}
				break;
			case R.id.my_anchor:

				intent = new Intent(this, ZYTVAllAnchorsActivity.class);
				StatHelper.getInstance(this).onEvent(this, "click_main_tab_3", "click_more_anchors");
				break;
			case R.id.my_wallet:
				intent = new Intent(this, MyWalletActivity.class);
				// The wallet screen always gets an empty cid extra from here.
				intent.putExtra("cid", "");
				break;
			case R.id.my_balance:
				intent = new Intent(this, ZYTVMyBalanceActivity.class);
				break;
			case R.id.my_package:
				intent = new Intent(this, ZYTVMyPackageActivity.class);
				break;
			case R.id.everyday_task:
				intent = new Intent(this, AnchorTaskActivity.class);
				break;
			case R.id.my_task:
				intent = new Intent(this, ZYTVGiftMyTaskActivity.class);
				break;
			case R.id.broadcasting_remind://设置提醒

				intent = new Intent(this, ChannelBroadcastingActivity.class);
				break;
			case R.id.bind_phone://绑定手机号
				
				// A guest both sees a toast and is sent to login, because intent is set in both
				// branches.
				if (AccountManager.getInstance().isLoggedIn()) {
					intent = new Intent(this, UserBindPhoneActivity.class);
				} else {
					intent = new Intent(this, ZYTVLoginActivity.class);
					ToastUtil.showToast(this, "绑定手机号需要先登录哟.");
				}
				break;
			default:
				break;
		}

		if (intent != null) {
			this.startActivity(intent);
		}
	}

	private void showAnchorApplyDialog() {
		// The button choice is handled by PersonApplyAnchorCallback, which receives this activity.
		ToastUtil.showConfirmDialog(this, "提示", "主播申请,只要三步,把你的天赋带到星云直播吧!", "再等等", "去申请", false,
				new PersonApplyAnchorCallback(this));
	}

	private TextView userNameView;
	private TextView coinCountView;
	private ImageView avatarView;
	private DisplayImageOptions avatarOptions;

	/**
	 * Reads AccountManager on every call, so it keeps no state of its own. Guests see 0 coins, the
	 * default avatar bitmap and the login prompt. Logged-in users with account info see their
	 * money, their nickname, and an image loaded from the string account.getEmail() returns.
	 */
	public void refreshUserInfo() {
		UserAccount account = AccountManager.getInstance().getUserInfo();
		// refreshUserInfo is public, so these checks keep a call made before the views are found
		// from throwing.
		if (coinCountView != null) {
			coinCountView.setText("星云币: " + (AccountManager.getInstance().isLoggedIn()
					? AccountManager.getInstance().getMoney() : 0));
		}

		if (avatarView != null && userNameView != null) {

			if (AccountManager.getInstance().isLoggedIn() && account != null) {
				ImageLoader.getInstance().displayImage(account.getEmail(), avatarView, avatarOptions);
				userNameView.setText(account.getNickname());
			} else {
				// Sets the default picture directly rather than through the image loader, so a
				// previous user's avatar is replaced right away once logged out.
				Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar_default)).getBitmap();
				avatarView.setImageBitmap(bitmap);
				userNameView.setText("登录 | 注册");

			}

		}

		if (AccountManager.getInstance().isAnchor() && taskLayout != null) {
			taskLayout.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		} else {
			taskLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (accountReceiver != null) {
			unregisterReceiver(accountReceiver);
		}
	}

	private class AccountInfoReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// The action is checked again, so only the account-updated broadcast triggers a
			// refresh.
			if (StringUtil.isEqual(intent.getAction(), "action_zytv_user_account_info_updated")) {
				refreshUserInfo();
			}
		}
	}
}
