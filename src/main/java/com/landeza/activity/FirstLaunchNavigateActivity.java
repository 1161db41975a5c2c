/*
 * Runs a four-page first-launch guide. onCreate first calls ZYTVService.requestUpdate with false,
 * then sets the page indicator to four pages starting at page zero and attaches a page-change
 * listener and NavigatePagerAdapter to the ViewPager. The adapter builds pages on demand: three
 * image pages, then a last page whose enter text gets a FirstLaunchStartClick listener.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.service.ZYTVService;
import com.landeza.ui.PageIndicatorView;

public class FirstLaunchNavigateActivity extends ZYTVBaseActivity {
	
	private NavigatePagerAdapter pagerAdapter;
	PageIndicatorView pageIndicator;
	private ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ZYTVService.requestUpdate(FirstLaunchNavigateActivity.this, false);
		setContentView(R.layout.layout_first_launch_navigate);

		viewPager=(ViewPager)findViewById(R.id.vp_main_page);
		pageIndicator=(PageIndicatorView)findViewById(R.id.indicator);
		// Uses the adapter's constant so the indicator dots and the pager's page count always
		// match. Changing the constant changes both.
		pageIndicator.setTotalPage(NavigatePagerAdapter.MAX_PAGE_NUMBER);
		pageIndicator.setCurrentPage(0);
		
		pagerAdapter=new NavigatePagerAdapter();
		viewPager.setOnPageChangeListener(new FirstLaunchPageListener(FirstLaunchNavigateActivity.this));
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	class NavigatePagerAdapter extends PagerAdapter{
		final FirstLaunchNavigateActivity activity = FirstLaunchNavigateActivity.this;

		/**
		 * A compile-time constant, which is why a static field is allowed in this inner class.
		 * getCount and the page indicator both read it.
		 */
		public static final int MAX_PAGE_NUMBER=4;
		
		private NavigatePagerAdapter() {}
		
		@Override
		public int getCount() {
			return MAX_PAGE_NUMBER;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View view;
			// Positions 0 to 2 share the image layout and differ only in drawable. Any other
			// position takes the else branch, and with a count of 4 that is only position 3.
			if(position==0){
				view=getLayoutInflater().inflate(R.layout.view_first_launch_navigate_img_item, null);
				ImageView navigateImg=(ImageView)view.findViewById(R.id.navigate_img);
				navigateImg.setImageResource(R.drawable.first_launch_navigate_img_1);
			}else if(position==1){
				view=getLayoutInflater().inflate(R.layout.view_first_launch_navigate_img_item, null);
				ImageView navigateImg=(ImageView)view.findViewById(R.id.navigate_img);
				navigateImg.setImageResource(R.drawable.first_launch_navigate_img_2);
			}else if(position==2){
				view=getLayoutInflater().inflate(R.layout.view_first_launch_navigate_img_item, null);
				ImageView navigateImg=(ImageView)view.findViewById(R.id.navigate_img);
				navigateImg.setImageResource(R.drawable.first_launch_navigate_img_3);
			}else{
				// last page carries the button that enters the app
				view=getLayoutInflater().inflate(R.layout.view_first_launch_navigate_button_item, null);
				ImageView navigateImg=(ImageView)view.findViewById(R.id.navigate_img);
				navigateImg.setImageResource(R.drawable.first_launch_navigate_img_4);
				((TextView)view.findViewById(R.id.navigate_enter_app)).setOnClickListener(new FirstLaunchStartClick(this));
			}
			// The pager needs the page added to the container here. Returning the view itself as
			// the key lets isViewFromObject compare by identity, and lets destroyItem cast the key
			// back to View to remove it.
			container.addView(view);
			
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
	}

}
