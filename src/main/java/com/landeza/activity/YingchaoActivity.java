/*
 * Hosts a four-page screen: a live list, two web pages and a follow page in a pager, switched by a
 * row of tab labels. onCreate reads the launch source and builds all four fragments once, then
 * wires the views. The adapter hands out those same instances, so page indices 0 to 3 match both
 * the click handler and the highlight switch in selectTab. initViews also starts loading the
 * user's teams and shows a first-run tip dialog. The follow tab shows either a team avatar or a
 * text label, and back returns to the main activity when the screen came from a push.
 */
package com.landeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.CreditService;
import com.landeza.ui.BottomDialog;
import app.common.ImageLoaderHelper;
import app.common.PrefsHelper;
import app.common.StringUtil;
import util.TitleBarBuilder;
import app.common.ToastUtil;
import fragment.FollowFragment;
import fragment.LiveFragment;
import fragment.WebFragment;

public class YingchaoActivity extends ZYTVBaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private TextView tvLive, tvData, tvSpecial, tvFollow;
	private ImageView ivFollow;
	FrameLayout flFollow;
	private Fragment liveFragment, raceFragment, topicFragment;
	Fragment followFragment;
	/**
	 * Index of the highlighted tab; selectTab uses it to un-highlight the previous label before
	 * storing the new one.
	 */
	private int currentTab = 0;
	/**
	 * Launch source from the "from" extra, read once in onCreate and checked by onBackPressed.
	 */
	private String from;
	private DisplayImageOptions avatarOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yingchao);
		avatarOptions = ImageLoaderHelper.getCachedResourceOptions(R.drawable.yingchao_team_default);
		from = getIntent().getStringExtra("from");
		// The fragments must exist before initViews sets the pager adapter, because getItem
		// returns these fields directly.
		initFragments();
		initViews();
	}

	private void initFragments() {
		liveFragment = LiveFragment.newInstance();
		raceFragment = WebFragment.newInstance("http://m.video.example/active/plrace", Color.rgb(0x34, 0x38, 0x41));
		topicFragment = WebFragment.newInstance("http://m.video.example/active/pltopic", Color.WHITE);
		followFragment = FollowFragment.newInstance();
	}

	private void initViews() {
		new TitleBarBuilder(this).setTitle("英超").setLeftClickListener(this);
		tvLive = (TextView) findViewById(R.id.tv_live);
		tvLive.setOnClickListener(this);
		tvData = (TextView) findViewById(R.id.tv_data);
		tvData.setOnClickListener(this);
		tvSpecial = (TextView) findViewById(R.id.tv_special);
		tvSpecial.setOnClickListener(this);
		tvFollow = (TextView) findViewById(R.id.tv_follow);
		ivFollow = (ImageView) findViewById(R.id.iv_follow);
		flFollow = (FrameLayout) findViewById(R.id.fl_follow);
		flFollow.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager()));
		// With four pages a limit of 3 keeps every page alive: from page 0, pages 1 to 3 stay
		// attached, and from page 3, pages 0 to 2.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new YingchaoPageChangeListener(this));
		loadUserState();
		showTipDialog();
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		// Reuses the click path to jump the pager back to page 0 without animation. The "from"
		// field is not re-read here, so back handling keeps the value from the intent that created
		// the activity.
		onClick(tvLive);
		super.onNewIntent(newIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadUserState() {
		// The load result goes to TeamLoadCallback, which is given this activity.
		CreditService.getInstance().loadTeams(new TeamLoadCallback(this));
	}

	/**
	 * Paints the label at position as selected and the label at currentTab as normal, then records
	 * position. Any value other than 1, 2 or 3 falls to the live label in both switches.
	 */
	void selectTab(int position) {
		int selectedColor = getResources().getColor(R.color.yingchao_tab_text_pressed);
		int normalColor = getResources().getColor(R.color.yingchao_tab_text_nomal);
		switch (position) {
		case 1:
			tvData.setTextColor(selectedColor);
			tvData.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_pressed);
			break;
		case 2:
			tvSpecial.setTextColor(selectedColor);
			tvSpecial.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_pressed);
			break;
		case 3:
			tvFollow.setTextColor(selectedColor);
			tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_pressed);
			break;
		default:
			tvLive.setTextColor(selectedColor);
			tvLive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_pressed);
			break;
		}
		switch (currentTab) {
		case 1:
			tvData.setTextColor(normalColor);
			tvData.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_normal);
			break;
		case 2:
			tvSpecial.setTextColor(normalColor);
			tvSpecial.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_normal);
			break;
		case 3:
			tvFollow.setTextColor(normalColor);
			tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_normal);
			break;
		default:
			tvLive.setTextColor(normalColor);
			tvLive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_yingchao_tab_normal);
			break;
		}
		currentTab = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_live:
			// The false argument switches pages without the scroll animation; this method does not
			// change the tab highlight.
			viewPager.setCurrentItem(0, false);
			break;
		case R.id.tv_data:
			viewPager.setCurrentItem(1, false);
			break;
		case R.id.tv_special:
			viewPager.setCurrentItem(2, false);
			break;
		case R.id.fl_follow:
			viewPager.setCurrentItem(3, false);
			break;
		case R.id.title_bar_fl_left:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Starting the main activity before super finishes this one gives a push-launched screen a
		// main screen to return to.
		if (StringUtil.isEqual(from, "push")) {
			startActivity(new Intent(this, ZYTVMainActivity.class));
		}
		super.onBackPressed();
	}

	private class FragmentPageAdapter extends FragmentPagerAdapter {

		public FragmentPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Fixed at four to match the fragments built in initFragments and the indices used by
			// onClick and selectTab.
			return 4;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instances; an unknown position falls back to the live fragment.
			switch (position) {
			case 1:
				return raceFragment;
			case 2:
				return topicFragment;
			case 3:
				return followFragment;
			case 0:
				return liveFragment;
			default:
				return liveFragment;
			}
		}

	}

	BottomDialog tipDialog = null;

	private void showTipDialog() {
		// The preference defaults to true, so the tip appears until false is stored under this
		// key.
		if (PrefsHelper.getBoolean(this, "zytv_user_data", "yingchao_tip", true)) {
			tipDialog = new BottomDialog(this, R.layout.dialog_yingchao_tip, Gravity.CENTER);
			tipDialog.findView(R.id.btn_follow, true);
			SkipClickListener skipClickListener = new SkipClickListener(this);
			tipDialog.findViewById(R.id.btn_skip).setOnClickListener(skipClickListener);
			// The same listener serves both the skip button and the dialog's own click listener.
			tipDialog.setClickListener(skipClickListener);
			// Not cancelable, so back presses and outside taps cannot dismiss the tip; only its
			// buttons close it.
			tipDialog.setCancelable(false);
			tipDialog.setOnDismissListener(new TipDismissListener(this));
			tipDialog.show();
		}
	}

	/**
	 * Asks for confirmation before skipping the team choice; TipConfirmCallback receives the
	 * decision.
	 */
	final void showSkipDialog() {
		ToastUtil.showConfirmDialog(YingchaoActivity.this, "提示", "真的要跳过么?\n可以随后在英超关注页面编辑选择你喜爱的球队",
				"跳过", "取消", false, new TipConfirmCallback(this));
	}

	/**
	 * Replaces the follow label's text with the team avatar, loaded with avatarOptions;
	 * resetFollow undoes both changes.
	 */
	public void showFollowedTeam(String avatarUrl) {
		ImageLoader.getInstance().displayImage(avatarUrl, ivFollow, avatarOptions);
		tvFollow.setText("");
		ivFollow.setVisibility(View.VISIBLE);
	}

	public void resetFollow() {
		ivFollow.setVisibility(View.GONE);
		tvFollow.setText("关注");
	}
}
