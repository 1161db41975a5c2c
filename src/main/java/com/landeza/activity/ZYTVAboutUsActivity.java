/*
 * onCreate wires the title bar's back button, fills the version and channel labels from
 * DeviceInfo, and starts the settings_stay page timer. The lifecycle overrides then forward
 * resume, pause and destroy to StatHelper, and onDestroy closes the timer with the same
 * settings_stay key so that start and end pair up.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.DeviceInfo;
import app.stats.StatHelper;

import com.landeza.R;

/**
 * About screen showing the version name and channel from DeviceInfo, with stay-time
 * statistics.
 */
public class ZYTVAboutUsActivity extends ZYTVBaseActivity {
	private View   titleBarView;
	private TextView titleView;
	private ImageView backButton;
	private ImageView rightButton;
	private TextView versionCodeText;
	private TextView channelNameText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_about_us);
		
		titleBarView = findViewById(R.id.view_title_bar);
		titleView = (TextView) titleBarView.findViewById(R.id.title_bar_title);
		backButton = (ImageView) titleBarView.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBarView.findViewById(R.id.title_btn_right);
		
		backButton.setVisibility(View.VISIBLE);
		// Only the back button can be used; the right button is invisible but still takes up its
		// layout space.
		rightButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new AboutUsCloseListener(this));
		titleView.setText("关于我们");
		
		versionCodeText = (TextView) this.findViewById(R.id.version_code);
		versionCodeText.setText(DeviceInfo.getInstance().getVersionName());
		
		channelNameText = (TextView) this.findViewById(R.id.channel_name);
		channelNameText.setText(DeviceInfo.getInstance().getChannel());
		
		StatHelper.getInstance(this.getApplicationContext()).onPageStart(this, "settings_stay");
	}
	
	@Override
	protected void onResume() {
		// onResume and onPause report to StatHelper each time the screen gains or loses the
		// foreground, separately from the single page start and end.
		StatHelper.getInstance(this.getApplicationContext()).onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		StatHelper.getInstance(this.getApplicationContext()).onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		StatHelper.getInstance(this.getApplicationContext()).onPageEnd(this, "settings_stay");
		super.onDestroy();
	}
	
	
}
