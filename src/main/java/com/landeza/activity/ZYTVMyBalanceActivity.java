/*
 * Balance screen: a two-page ViewPager of plain views, with a WithdrawView on page 0 and a
 * BalanceRecordView on page 1, switched by two title tabs or by swiping. selectTab restyles the
 * two titles; tab clicks call it and then move the pager, while swipes go to
 * MyBalancePageChangeListener. An account-update broadcast reloads the balance, the records and
 * the withdraw config until onDestroy unregisters the receiver.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;
import app.common.DeviceInfo;
import app.common.StringUtil;

public class ZYTVMyBalanceActivity extends ZYTVBaseActivity {
	
	private ViewPager viewPager;
    private BalancePagerAdapter pagerAdapter;
    private BalanceRecordView recordPageView;
    private WithdrawView walletPageView;
	
	private TextView tabTitleOne;
    private TextView tabTitleTwo;
    private ImageView backButton;
    private TabClickListener tabClickListener;
    
    private AccountUpdateReceiver accountUpdateReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_zytv_my_balance_activity);
		
		viewPager = (ViewPager) findViewById(R.id.my_balance_pager);
        pagerAdapter = new BalancePagerAdapter();
        // Both page views must exist before the pager instantiates pages, because instantiateItem
        // reads these fields.
        recordPageView = new BalanceRecordView(this);
        walletPageView = new WithdrawView(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MyBalancePageChangeListener(this));
        
        tabClickListener = new TabClickListener();
        backButton = (ImageView) findViewById(R.id.title_btn_left);
        tabTitleOne = (TextView) findViewById(R.id.title_bar_title1);
        tabTitleTwo = (TextView) findViewById(R.id.title_bar_title2);
        backButton.setOnClickListener(tabClickListener);
        tabTitleOne.setOnClickListener(tabClickListener);
        tabTitleTwo.setOnClickListener(tabClickListener);
        
        accountUpdateReceiver = new AccountUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_zytv_user_account_info_updated");
        DeviceInfo.registerAppReceiver(this, accountUpdateReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered at the end of onCreate; the null check covers a
		// destroy before registration.
		super.onDestroy();
		if(accountUpdateReceiver != null)
			this.unregisterReceiver(accountUpdateReceiver);
	}
	
	/**
	 * Only indexes 0 and 1 are handled, and any other value leaves the styling as it was. The
	 * chosen title gets the accent text color and its selected background, and the other gets
	 * white text and its unselected background.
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
     * Each page object is the page view itself, so isViewFromObject is an identity check. Position
     * 0 is the wallet view and 1 the records view, and any other position falls back to the wallet
     * view.
     */
    private class BalancePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            View viewPage = null;
            switch (position) {
                case 0: {
                    viewPage = walletPageView.getView();
                }
                    break;
                case 1: {
                    viewPage = recordPageView.getView();
                    
                }
                    break;
                default:
                    viewPage = walletPageView.getView();
                    break;
            }
            ((ViewPager) pager).addView(viewPage);
            return viewPage;
        }

        /**
         * Finds the view again by position rather than using the passed object, then removes it
         * from the pager.
         */
        @Override
        public void destroyItem(View pager, int position, Object view) {
            View viewPage = null;
            switch (position) {
                case 0: {
                    viewPage = walletPageView.getView();
                }
                    break;
                case 1: {
                    viewPage = recordPageView.getView();
                    
                }
                    break;
                default:
                    viewPage = walletPageView.getView();
                    break;
            }
            if (viewPage != null) 
                ((ViewPager) pager).removeView(viewPage);
        }
        
    }
    
    /**
     * Back finishes the activity. Each title restyles the tabs first, then scrolls the pager to
     * its page with animation.
     */
    class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_btn_left:
                    ZYTVMyBalanceActivity.this.finish();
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
    
    private class AccountUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtil.isEqual(action, "action_zytv_user_account_info_updated")) {
                // All three reloads run on every account-updated broadcast, whichever page is
                // showing.
                walletPageView.refreshBalance();
                recordPageView.loadRecords();
                walletPageView.loadWithdrawConfig();
            }
        }
    }

}
