/*
 * Shows the end-of-video screen: a background image from the coverUrl extra and, when the data
 * extra holds at least four videos, a ViewPager of EndPageFragment pages with four videos each,
 * plus a dot indicator. Selecting a page moves the indicator. The back button opens the main
 * activity and finishes this one.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.anchor.EndPageFragment;
import app.common.ImageLoaderHelper;
import com.landeza.R;
import com.landeza.ui.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ZYTVVideoEndActivity extends ZYTVBaseActivity implements View.OnClickListener{

	private ViewPager pager;
	PageIndicatorView pageIndicator;
	private TextView tipsText;
	private ArrayList videoList;
	private List pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_end);

		// Read as a raw ArrayList and may be null; setupPages treats null the same as a list that
		// is too short.
		videoList = (ArrayList) getIntent().getSerializableExtra("data");
		String imgUrl = getIntent().getStringExtra("coverUrl");

		findViewById(R.id.btn_back_main).setOnClickListener(this); // 返回到主界面

		ImageView bg = (ImageView) findViewById(R.id.iv_bg);
		ImageLoaderHelper.displayImage(imgUrl, bg, R.drawable.vague_bg);

		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				pageIndicator.setCurrentPage(index);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		pageIndicator = (PageIndicatorView) findViewById(R.id.page_indicator);
		pageIndicator.setUnSelectedDotFill(true);
		tipsText = (TextView) findViewById(R.id.tips);
		setupPages();
	}

	private void setupPages() {

		// Fewer than four videos cannot fill one page, so the pager, indicator and tips are hidden
		// and no adapter is set.
		if (videoList == null || videoList.size() < 4) {
			pager.setVisibility(View.INVISIBLE);
			pageIndicator.setVisibility(View.INVISIBLE);
			tipsText.setVisibility(View.INVISIBLE);
			return;
		}
		int remainder = videoList.size() % 4; // 0,1,2,3

		pages = new ArrayList();
		// Only full groups of four become pages: with 10 videos the remainder is 2, so i takes 0
		// and 4, giving 2 pages, and videos 8 and 9 are not placed on any page.
		for (int i = 0; i < videoList.size() - remainder; i = i + 4) {

			List data = new ArrayList();
			data.add(videoList.get(i));
			data.add(videoList.get(i + 1));
			data.add(videoList.get(i + 2));
			data.add(videoList.get(i + 3));

			pages.add(EndPageFragment.newInstance(data));
		}

		VideoEndPagerAdapter adapter = new VideoEndPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);

		// A single page gets no indicator; otherwise the indicator shows one dot per page,
		// starting at the first.
		if (pages.size() == 1) {
			pageIndicator.setVisibility(View.INVISIBLE);
		} else {
			pageIndicator.setTotalPage(pages.size());
			pageIndicator.setCurrentPage(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_main:
			Intent data = new Intent(ZYTVVideoEndActivity.this, ZYTVMainActivity.class);
			this.startActivity(data);
			this.finish();
			break;
		default:
			break;
		}
	}

	public class VideoEndPagerAdapter extends FragmentPagerAdapter {

		public VideoEndPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			return (Fragment) pages.get(index);
		}

		@Override
		public int getCount() {
			// Reports 0 pages while pages has not been built.
			return pages != null ? pages.size() : 0;
		}
	}


}
