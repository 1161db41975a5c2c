/*
 * Hosts a two-page wallet screen: a ViewPager whose first page is the GotoPayProxy view and whose
 * second is the PayRecordView, with two title tabs kept in step with the pager. onCreate builds
 * both page objects before setting the adapter, because instantiateItem asks them for their root
 * views. Tab clicks call selectTab and then move the pager. onResume calls loadData and
 * refreshCoinCount. A broadcast receiver registered for the account-info-updated action calls
 * refreshCoinCount again each time that action arrives, until onDestroy unregisters it.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.DeviceInfo;
import app.common.StringUtil;

import com.landeza.R;

public class MyWalletActivity extends ZYTVBaseActivity {
	private ViewPager      viewPager;
	private WalletPagerAdapter pagerAdapter;
	
	private PayRecordView accountPanel;
	private GotoPayProxy payProxy;
	
	private ImageView backButton;
	private TextView  leftTitleView;
	private TextView  rightTitleView;
	
	private TitleClickListener titleClickListener;
	private AccountInfoReceiver accountInfoReceiver;
	
	/**
	 * Replaced in onCreate by the "cid" intent extra, which is null when the caller sent none;
	 * that value is passed on to GotoPayProxy.
	 */
	private String cid = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_my_wallet_activity);
		cid = this.getIntent().getStringExtra("cid");
		viewPager = (ViewPager)this.findViewById(R.id.my_wallet_pager);
		pagerAdapter = new WalletPagerAdapter();
		accountPanel = new PayRecordView(this);
		payProxy = new GotoPayProxy(this, cid);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new WalletPageChangeListener(this));
		
		titleClickListener = new TitleClickListener();
		backButton = (ImageView)this.findViewById(R.id.title_btn_left);
		leftTitleView = (TextView)this.findViewById(R.id.title_bar_title1);
		rightTitleView = (TextView)this.findViewById(R.id.title_bar_title2);
		backButton.setOnClickListener(titleClickListener);
		leftTitleView.setOnClickListener(titleClickListener);
		rightTitleView.setOnClickListener(titleClickListener);
		
		accountInfoReceiver=new AccountInfoReceiver(); 
        IntentFilter filter = new IntentFilter(); 
        filter.addAction("action_zytv_user_account_info_updated");
        DeviceInfo.registerAppReceiver(this, accountInfoReceiver, filter);
	}
	
	@Override
	protected void onResume() {
		// This runs on first show and on every return to the foreground, so loadData and
		// refreshCoinCount are called each time the screen comes back.
		super.onResume();
		if(accountPanel != null)
			accountPanel.loadData();
		if(payProxy != null)
			payProxy.refreshCoinCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(accountInfoReceiver != null)
			this.unregisterReceiver(accountInfoReceiver);
	}

	/**
	 * Index 0 gives the left tab the highlight color and selected background and gives the right
	 * tab white text; index 1 does the reverse; any other index leaves both tabs unchanged.
	 */
	final void selectTab(int index) {
		if (index == 0) {
			leftTitleView.setTextColor(0xffc11748);
			leftTitleView.setBackgroundResource(R.drawable.my_wallet_left_selected);
			rightTitleView.setTextColor(0xffffffff); 
			rightTitleView.setBackgroundResource(R.drawable.my_wallet_right_unselected);
		}
		else if (index == 1) {
			leftTitleView.setTextColor(0xffffffff); 
			leftTitleView.setBackgroundResource(R.drawable.my_wallet_left_unselected);
			rightTitleView.setTextColor(0xffc11748); 
			rightTitleView.setBackgroundResource(R.drawable.my_wallet_right_selected);
		}
	}

	class TitleClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.title_bar_title1:
				selectTab(0);
				// The pager smooth-scrolls only after the tab colors are set; page 0 is the pay
				// view, which matches the left tab.
				viewPager.setCurrentItem(0, true);
				break;
			case R.id.title_bar_title2:
				selectTab(1);
				viewPager.setCurrentItem(1, true);
				break;
			}
		}
		
	}
	
	private class WalletPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough here.
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int pagerIndex) {
			View child = null;
			switch(pagerIndex) {
			case 0:
				child = payProxy.getRootView();
				break;
			case 1:
				child = accountPanel.getRootView();
				break;
			// getCount is 2, so only indexes 0 and 1 reach this switch; the default falls back to
			// the pay view.
			default:
				child = payProxy.getRootView();
				break;
			}
			((ViewPager)container).addView(child);
			return child;
		}
		
		@Override  
	    public void destroyItem(View container, int pagerIndex, Object object) {  
	        View child = null;
			switch(pagerIndex) {
			case 0:
				child = payProxy.getRootView();
				break;
			case 1:
				child = accountPanel.getRootView();
				break;
			default:
				child = payProxy.getRootView();
				break;
			}
			if (child != null) {
				((ViewPager) container).removeView(child);
			}
	    }  
		
	}
	
	private class AccountInfoReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is checked again before refreshing, so only the account-info-updated
			// broadcast triggers refreshCoinCount.
			if (StringUtil.isEqual(intent.getAction(), "action_zytv_user_account_info_updated")) {
				payProxy.refreshCoinCount();
			}
		}
	}
}
