/*
 * Package screen: a two-page ViewPager of plain views, with MyPackageView on page 0 and
 * ExpiredPropsView on page 1, chosen by two title tabs or by swiping. The starting page comes from
 * the intent's "index" extra. onResume reloads both pages, so they reflect changes made while the
 * activity was in the background. Tab clicks restyle the titles through selectTab and then move
 * the pager, while swipes go to MyPackagePageChangeListener.
 */
package com.landeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;

public class ZYTVMyPackageActivity extends ZYTVBaseActivity {
	private ViewPager viewPager;
    private PackagePagerAdapter pagerAdapter;
    private TextView tabTitleOne;
    private TextView tabTitleTwo;
    private ImageView backButton;
    private TabClickListener tabClickListener;
    
    private MyPackageView firstPageView;
    private ExpiredPropsView secondPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_package_activity);

        // Defaults to page 0 when the extra is missing, and is applied only at the end of
        // onCreate.
        int index = getIntent().getIntExtra("index", 0);
        viewPager = (ViewPager) findViewById(R.id.my_package_pager);
        pagerAdapter = new PackagePagerAdapter();
        firstPageView = new MyPackageView(this);
        secondPageView = new ExpiredPropsView(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MyPackagePageChangeListener(this));
        tabClickListener = new TabClickListener();
        backButton = (ImageView) findViewById(R.id.title_btn_left);
        tabTitleOne = (TextView) findViewById(R.id.title_bar_title1);
        tabTitleTwo = (TextView) findViewById(R.id.title_bar_title2);
        backButton.setOnClickListener(tabClickListener);
        tabTitleOne.setOnClickListener(tabClickListener);
        tabTitleTwo.setOnClickListener(tabClickListener);
        // Must follow setAdapter. With two pages the extra is expected to be 0 or 1.
        viewPager.setCurrentItem(index, true);
    }
    
    /**
     * onResume also runs right after onCreate, so both pages load on first display as well as on
     * every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstPageView != null) {
            firstPageView.loadData();
        }
        if (secondPageView != null) {
            secondPageView.reload();
        }
    }

    /**
     * Only indexes 0 and 1 change anything. The chosen title gets the accent color and its
     * selected background, and the other gets white text and its unselected background.
     */
    final void selectTab(int index) {
        if (index == 0) {
            tabTitleOne.setTextColor(Color.rgb(0xc1, 0x17, 0x48));
            tabTitleOne.setBackgroundResource(R.drawable.my_wallet_left_selected);
            tabTitleTwo.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            tabTitleTwo.setBackgroundResource(R.drawable.my_wallet_right_unselected);
        } else if (index == 1) {
            tabTitleOne.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            tabTitleOne.setBackgroundResource(R.drawable.my_wallet_left_unselected);
            tabTitleTwo.setTextColor(Color.rgb(0xc1, 0x17, 0x48));
            tabTitleTwo.setBackgroundResource(R.drawable.my_wallet_right_selected);
        }
    }

    /**
     * Page 0 is firstPageView's root view and page 1 is secondPageView's content view, and each
     * view is also its own page object, matched by identity. Other positions fall back to the page
     * 0 view.
     */
    private class PackagePagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return 2;
        }
        
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View pager, final int position) {
            View viewPage = null;
            switch (position) {
                case 0: {
                  viewPage  = firstPageView.getRootView();
                }
                break;
                case 1: {
                    viewPage = secondPageView.getContentView();
                }
                    break;
                default:
                    viewPage  = firstPageView.getRootView();
                    break;
            }
            
            ((ViewPager) pager).addView(viewPage);
            return viewPage;
        }

        /**
         * Looks the view up again by position, ignoring the passed object, and removes it if it is
         * non-null.
         */
        @Override
        public void destroyItem(View pager, int position, Object view) {
            View viewPage = null;
            switch (position) {
                case 0: {
                    viewPage  = firstPageView.getRootView();
                }
                break;
                case 1: {
                    viewPage = secondPageView.getContentView();
                }
                    break;
                default:
                    viewPage  = firstPageView.getRootView();
                    break;
            }
            if (viewPage != null) 
                ((ViewPager) pager).removeView(viewPage);
        }
    };
    
    /**
     * Back finishes the activity. Each title restyles the tabs and then scrolls the pager to its
     * page with animation.
     */
    class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_btn_left:
                    ZYTVMyPackageActivity.this.finish();
                    break;
                case R.id.title_bar_title1:
                    selectTab(0);
                    viewPager.setCurrentItem(0, true);
                    break;
                case R.id.title_bar_title2:
                    selectTab(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                default:
                    break;
            }
        }
    }
}
