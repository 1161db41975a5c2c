/*
 * Lists short videos by dialect. It fetches the dialect names from the API, then builds one
 * DialectListFragment per name and shows them in a pager with a scrollable tab strip and a grid
 * picker. The pager, tab and grid fields belong to DialectTabsActivity, and both adapters color
 * the entry at its selectedIndex. All click and page listeners are attached before the fetch
 * starts; showContent then builds the pages and hides the loading view. Back first closes the grid
 * picker when it is open.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.ui.ScrollableTabView;
import com.landeza.ui.ScrollableTabAdapter;
import api.ApiClient;
import app.anchor.DialectListFragment;
import util.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;
import app.stats.StatHelper;

public class ZYTVEyeShotListActivity extends DialectTabsActivity {

	private View loadingView;
	private GridView gridView;
	List<String> dialects;
	/**
	 * Group ids paired by index with dialects; showContent passes gids.get(i) to the fragment for
	 * dialects.get(i).
	 */
	List<String> gids;
	private ImageView titleView;
	private ImageView addButton;
	private ArrayList<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eyeshot_list);
		new TitleBarBuilder(this).setTitle("视界小视频").setBackFinish();
		loadingView = findViewById(R.id.loading_view);
		gridView = (GridView) findViewById(R.id.gridView);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabLayout = (LinearLayout) findViewById(R.id.llTab);
		gridLayout = (LinearLayout) findViewById(R.id.llGridList);
		addButton = (ImageView) findViewById(R.id.ivAdd);
		tabView = (ScrollableTabView) findViewById(R.id.tabView);
		titleView = (ImageView) findViewById(R.id.tvListTitle);
		tabView.setOnScrollableTabItemClickListener(new TabItemClickListener(this));
		viewPager.setOnPageChangeListener(new DialectPageChangeListener(this));
		gridView.setOnItemClickListener(new DialectItemClickListener(this));
		addButton.setOnClickListener(new AddClickListener(this));
		titleView.setOnClickListener(new DialectHideListListener(this));
		loadDialects();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs a page event on every resume, not only the first display.
		StatHelper.getInstance(this).onEvent(this, "page_dialect", "");
	}

	private void loadDialects() {
		ApiClient.getInstance().service.getDialects().enqueue(new DialectLoadCallback(this));
	}

	final void showContent() {
		// With no dialect list the screen still gets one page with a single label; its fragment
		// uses the id "all" when gids is also null.
		if (dialects == null) {
			dialects = new ArrayList<String>();
			dialects.add("全部");
		}
		this.fragments = new ArrayList<Fragment>();
		for (int i = 0; i < dialects.size(); i++) {
			// When gids is set it needs at least as many entries as dialects, since index i is
			// read for each dialect. For three dialects and two gids, the third get throws
			// IndexOutOfBoundsException.
			fragments.add(DialectListFragment.newInstance(gids != null ? gids.get(i) : "all"));
		}
		// Tabs, pager and grid all receive the same dialects list, so a tab index, a page index
		// and a grid cell index name the same dialect.
		tabView.setAdapter(new DialectTabAdapter(dialects));
		viewPager.setAdapter(new DialectFragmentAdapter(getSupportFragmentManager()));
		tabLayout.setVisibility(View.VISIBLE);
		gridAdapter = new DialectGridAdapter(dialects);
		gridView.setAdapter(gridAdapter);
		loadingView.setVisibility(View.GONE);
	}

	public class DialectTabAdapter implements ScrollableTabAdapter {

		private List<String> dialects;

		public DialectTabAdapter(List<String> dialects) {
			this.dialects = dialects;
		}

		@Override
		public int getCount2() {
			return dialects == null ? 0 : dialects.size();
		}

		@Override
		public View getTabView(int position) {
			View view = LayoutInflater.from(ZYTVEyeShotListActivity.this).inflate(
					R.layout.item_hlistview_setting_broadcasting, null);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			// The label is stored as the tag so the tab's text view can be reached from the tab
			// view later.
			view.setTag(textView);
			textView.setText(dialects.get(position));
			// Colors the tab red only if it is the selected index when the view is inflated.
			bindTitle(textView, position == selectedIndex);
			return view;
		}

		@Override
		public void bindTitle(TextView view, boolean selected) {
			if (selected) {
				view.setTextColor(getResources().getColor(R.color.gridview_selected_red));
			} else {
				view.setTextColor(getResources().getColor(R.color.dialect_gridview_text_title_color));
			}
		}
	}

	class DialectGridAdapter extends BaseAdapter {

		private List<String> dialects;

		public DialectGridAdapter(List<String> dialects) {
			this.dialects = dialects;
		}

		@Override
		public int getCount() {
			return dialects == null ? 0 : dialects.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position; cells read their text from dialects.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(ZYTVEyeShotListActivity.this).inflate(
						R.layout.item_gridview_dialect, null);
				textView = (TextView) convertView.findViewById(R.id.textView);
				convertView.setTag(textView);
			} else {
				textView = (TextView) convertView.getTag();
			}
			textView.setText(dialects.get(position));
			// Recycled cells get a color in both branches, so a cell that was selected earlier is
			// reset.
			if (position == selectedIndex) {
				textView.setTextColor(getResources().getColor(R.color.gridview_selected_red));
			} else {
				textView.setTextColor(getResources().getColor(R.color.dialect_gridview_text_color));
			}
			return convertView;
		}

	}

	private class DialectFragmentAdapter extends FragmentPagerAdapter {

		public DialectFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Reads the fragments field at call time, so the pages come from the list built by the
			// latest showContent.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments != null ? fragments.size() : 0;
		}
	}

	@Override
	public void onBackPressed() {
		// An open grid picker is closed and the tab strip restored, instead of leaving the screen.
		if (gridLayout.getVisibility() == View.VISIBLE) {
			gridLayout.setVisibility(View.GONE);
			tabLayout.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}
}
