/*
 * Shows the fitness screen: a title bar with a close button and a two-page ViewPager, with one
 * page from BodyBuildingTabView and one from BodyBuildingAnchorTabView. Both pages are created
 * once in onCreate, and the adapter hands their root views to the pager. Taps on the two tab areas
 * go to BodyBuildingTabClickListener and page swipes go to BodyBuildingPageChangeListener; each is
 * given this activity.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;

/**
 * "健身"模块.
 */
public class ZYTVProgramClassifyBodyBuildingActivity extends ZYTVBaseActivity {
	private View titleBar;
	private TextView titleText;
	private ImageView leftButton;
	private ImageView rightButton;
	private View tabContentOne;
	private View tabContentTwo;
	/**
	 * tabPager and the two tab title views are package-private, so code in this package holding
	 * the activity can reach them.
	 */
	ViewPager tabPager;
	private TabPagerAdapter pagerAdapter;
	private BodyBuildingTabView tabOnePage;
	private BodyBuildingAnchorTabView tabTwoPage;
	TextView tabTitleOne;
	TextView tabTitleTwo;

	/**
	 * The field initializer runs before onCreate, so the listener gets the activity before any
	 * view is found. One instance serves both tab areas.
	 */
	private final View.OnClickListener tabClickListener = new BodyBuildingTabClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_body_building_activity);

		titleBar = findViewById(R.id.view_title_bar);
		titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
		leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(new BodyBuildingCloseClickListener(this));
		titleText.setText("星云健身");

		// The page objects must exist before setAdapter, because the adapter reads their root
		// views when the pager instantiates items.
		tabOnePage = new BodyBuildingTabView(this);
		tabTwoPage = new BodyBuildingAnchorTabView(this);

		tabPager = (ViewPager) findViewById(R.id.bodybuilding_tab_pager);
		tabContentOne = findViewById(R.id.bodybuilding_tab_content_one);
		tabContentTwo = findViewById(R.id.bodybuilding_tab_content_two);
		tabContentOne.setOnClickListener(tabClickListener);
		tabContentTwo.setOnClickListener(tabClickListener);

		tabTitleOne = (TextView) findViewById(R.id.bodybuilding_tab_title_one);
		tabTitleTwo = (TextView) findViewById(R.id.bodybuilding_tab_title_two);

		tabPager.setOnPageChangeListener(new BodyBuildingPageChangeListener(this));
		pagerAdapter = new TabPagerAdapter();
		tabPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds and removes the same two pre-built root views instead of creating new ones, and uses
	 * each view itself as its page key.
	 */
	private class TabPagerAdapter extends PagerAdapter {

		public int getCount() {
			//只有如下两个ToggleTab
			return 2;
		}

		/**
		 * Uses the View-typed overloads. Position 0 gives tab one's root view and 1 gives tab
		 * two's; any other value falls back to tab one, though getCount keeps positions at 0 and
		 * 1.
		 */
		public Object instantiateItem(View container, int position) {
			View view;
			switch (position) {
				case 0:
					view = tabOnePage.getRootView();
					break;
				case 1:
					view = tabTwoPage.getRootView();
					break;
				default:
					view = tabOnePage.getRootView();
					break;
			}
			((ViewPager) container).addView(view);
			return view;
		}

		/**
		 * Mirrors instantiateItem's position mapping to find the view to detach. The page object
		 * stays alive, so its root view can be added again later.
		 */
		public void destroyItem(View container, int position, Object object) {
			View view;
			switch (position) {
				case 0:
					view = tabOnePage.getRootView();
					break;
				case 1:
					view = tabTwoPage.getRootView();
					break;
				default:
					view = tabOnePage.getRootView();
					break;
			}
			if (view != null) {
				((ViewPager) container).removeView(view);
			}
		}

		/**
		 * True only when the page key is the view itself, which matches what instantiateItem
		 * returns.
		 */
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
