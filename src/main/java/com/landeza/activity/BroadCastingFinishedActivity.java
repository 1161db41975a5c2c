/*
 * Shows a summary once a broadcast has ended. The online, zyPrice and favorite counts and the
 * broadcasting time come from intent extras, while the background cover, avatar and nickname come
 * from the current account.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.ImageLoaderHelper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.UserAccount;

public class BroadCastingFinishedActivity extends ZYTVBaseActivity {

	private ImageView avatarImage;
	private ImageView bgImage;

	private TextView nameText;
	private TextView viewerCountText;
	private TextView zyPriceText;
	private TextView broadcastingTimeText;
	private TextView followCountText;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activtiy_broadcasting_finished);
		bindViews();
		fillData();
	}

	private void bindViews() {
		avatarImage = (ImageView) findViewById(R.id.personal_user_avatar);
		bgImage = (ImageView) findViewById(R.id.bg_image);
		nameText = (TextView) findViewById(R.id.tv_name);
		viewerCountText = (TextView) findViewById(R.id.viewer_count);
		zyPriceText = (TextView) findViewById(R.id.zy_price);
		followCountText = (TextView) findViewById(R.id.follow_count);
		broadcastingTimeText = (TextView) findViewById(R.id.broadcasting_time);
		// The cover URL loads with a fade-in, with R.drawable.vague_bg passed as the default
		// image.
		ImageLoaderHelper.displayImageFadeIn(AccountManager.getInstance().getCoverUrl(), bgImage, R.drawable.vague_bg);
		findViewById(R.id.sure).setOnClickListener(new BroadcastFinishedBackListener(this));
	}

	private void fillData() {
		loadAvatar();
		Intent intent = getIntent();
		// Missing numeric extras default to 0 and show as plain numbers.
		viewerCountText.setText(Long.toString(intent.getLongExtra("online", 0)));
		zyPriceText.setText(Long.toString(intent.getLongExtra("zyPrice", 0)));
		long followCount = intent.getLongExtra("favorite", 0);
		// Only a positive follower gain gets a "+" prefix: 5 shows "+5", while 0 shows "0".
		if (followCount > 0)
			followCountText.setText("+" + followCount);
		else
			followCountText.setText(Long.toString(followCount));
		// A missing "broadcastingTime" extra passes null to setText.
		broadcastingTimeText.setText(intent.getStringExtra("broadcastingTime"));

	}

	private void loadAvatar() {
		UserAccount userInfo = AccountManager.getInstance().getUserInfo();
		// The avatar and name are filled only when the user is logged in and user info is present;
		// otherwise the layout's defaults stay.
		if (AccountManager.getInstance().isLoggedIn() && userInfo != null) {
			ImageLoader.getInstance().displayImage(userInfo.getEmail(), avatarImage,
					ImageLoaderHelper.getPersonalAvatarOptions());
			nameText.setText(userInfo.getNickname());
		}

	}

}
