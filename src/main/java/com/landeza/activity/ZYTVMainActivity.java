/*
 * Main screen: a four-page NoScrollViewPager of tab fragments, driven by four text tabs, plus a
 * title bar with avatar and search buttons. onCreate first removes any fragments the
 * FragmentManager restored, then inflates the layout. initViews then builds the pager, the tab
 * listeners and two broadcast receivers. onResume refreshes account info and the avatar, and bumps
 * a stored resume counter that can trigger a promo dialog. Tab clicks move the pager, and the
 * page-change listener restyles the tabs using currentTab as the previously selected index. The
 * receivers refresh the fragments or prompt a forced update, and onDestroy stops ZYTVService and
 * unregisters them.
 */
package com.landeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.UserAccount;
import com.landeza.service.ZYTVService;
import com.landeza.ui.NoScrollViewPager;
import app.anchor.ChannelClassifyFragment;
import app.anchor.HomeAnchorFragment;
import app.anchor.PlaybillFragment;
import app.anchor.RoomListFragment;
import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.PrefsHelper;
import app.common.StringUtil;
import app.common.UpdateManager;
import app.gift.GiftCache;
import app.report.DebugConfig;
import app.stats.StatHelper;

import java.util.ArrayList;
import java.util.Random;

public class ZYTVMainActivity extends ZYTVBaseActivity {

    /**
     * Fragments
     */
    private HomeAnchorFragment tab1Fragment;
    private RoomListFragment tab2Fragment;
    private ChannelClassifyFragment tab3Fragment;
    private PlaybillFragment tab4Fragment;

    /**
     * Tabs
     */
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView tab4Text;

    /** local variable **/
    private int currentTab = 0;
    private TabClickListener tabClickListener;

    private ApkUpdateReceiver apkUpdateReceiver;
    private DataUpdateReceiver dataUpdateReceiver;

    private ImageView userAvatar;
    private View titleBar;
    private ImageView rightButton; // 搜索按钮
    private DisplayImageOptions avatarOptions;
    /**
     * Page indices 0 to 3 map to tab1Fragment through tab4Fragment in TabPagerAdapter.getItem, and
     * to tab1Text through tab4Text in both listeners, so all these switches must stay aligned when
     * tabs are added or reordered.
     */
    private NoScrollViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private TabPageChangeListener pageChangeListener;

    /**
     * Assigned only in initViews, so setPopupMaskVisible must not be called before onCreate has
     * run.
     */
    private View popupMask;
    private TextView hostLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugConfig.setDebug(Boolean.valueOf(false));
        ZYTVService.requestUpdate(this, true);

        PushManager.getInstance().initialize(this.getApplicationContext());

        // 移除已存在的Fragment
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change or process restart the FragmentManager restores the old tab
        // fragments. FragmentPagerAdapter would find those by tag and reuse them instead of
        // calling getItem, leaving the tab fields pointing at instances that are never shown.
        // Removing them lets the adapter attach the new instances created in initViews.
        if(fm.getFragments() != null && fm.getFragments().size() > 0) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                // The fragment list can hold null slots, so those are skipped.
                if(f != null) {
                    ft.remove(f);
                }
            }
            // Allowing state loss means the commit does not throw if the activity state has
            // already been saved.
            ft.commitAllowingStateLoss();
        }

        // The layout must exist before initViews, which looks up every view by id.
        setContentView(R.layout.layout_main_activity);
        initViews();

        // Without a connection a dialog is shown, but setup carries on; MainWifiCallback handles
        // the two buttons.
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            ToastUtil.showConfirmDialog(this, "提示", "网络状态异常", "退出应用", "打开WIFI", false,
                    new MainWifiCallback(this));
        }

        // Starts the stay-time measurement that onPageEnd closes in onDestroy.
        StatHelper.getInstance(getApplicationContext()).onPageStart(this, "main_activity_stay");
        GiftCache.getInstance().updateGifts();

        // 显示当前连接的HOST
        hostLabel = (TextView) findViewById(R.id.zy_host);
        // The configured API base URL is compared with three known hosts. The first hides the
        // label, the next two show HOST TEST or HOST STABLE, and any other value shows HOST ERROR,
        // so an unexpected host is visible on screen.
        if(StringUtil.isEqual("http://www.livestream.example/", ApiUrls.apiBaseUrl)){
            hostLabel.setVisibility(View.GONE);
        }
        else if(StringUtil.isEqual("http://wwwtest.livestream.example/", ApiUrls.apiBaseUrl)){
            hostLabel.setVisibility(View.VISIBLE);
            hostLabel.setText("HOST TEST");
        }
        else if(StringUtil.isEqual("http://www.stable.livestream.example/", ApiUrls.apiBaseUrl)){
            hostLabel.setVisibility(View.VISIBLE);
            hostLabel.setText("HOST STABLE");
        }
        else {
            hostLabel.setVisibility(View.VISIBLE);
            hostLabel.setText("HOST ERROR");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so account data and the avatar pick up logins or changes made on
        // other screens.
        AccountManager.getInstance().fetchAccountInfo();
        StatHelper.getInstance(getApplicationContext()).onResume(this);
        updateAvatar();

        // 营销统计
        try {
            // The resume counter lives in preferences, and a negative stored value switches the
            // promotion off, since nothing is then incremented or saved. Example: a stored 2
            // becomes 3, so with configured counts "3" and "10" the dialog shows on this third
            // resume and again on the tenth.
            int startCount = PrefsHelper.getInt(this, "ui_parameter", "key_resume_count", 0);
            System.out.println("startCount:" + startCount);
            if (startCount >= 0) {
                startCount++;
                ArrayList list = DeviceInfo.getInstance().getPromoResumeCounts();
                for (int i = 0; i < list.size(); i++) {
                    // Each entry is parsed as a decimal int. A non-numeric entry throws into the
                    // catch below, and the counter is not saved for that resume. A value listed
                    // twice calls showPromoDialog twice.
                    int iCount = Integer.parseInt((String) list.get(i));
                    if (startCount == iCount) {
                        showPromoDialog();
                    }
                }
                PrefsHelper.putInt(this, "ui_parameter", "key_resume_count", startCount);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called from onResume and from the subscription-data broadcast, and it does nothing while
     * userAvatar is null. A logged-in user with account info gets the image at the account's
     * getEmail() value, loaded asynchronously by ImageLoader with avatarOptions. Everyone else
     * gets the bundled default bitmap.
     */
    public void updateAvatar() {
        UserAccount uf = AccountManager.getInstance().getUserInfo();
        if (userAvatar != null) {
            if (AccountManager.getInstance().isLoggedIn() && uf != null) {
                ImageLoader.getInstance().displayImage(uf.getEmail(), userAvatar, avatarOptions);
            } else {
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(
                        R.drawable.user_unlogin_default)).getBitmap();
                userAvatar.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Titles and messages are parallel lists: both must be non-null and non-empty and the same
     * size, or nothing is shown. One index is picked at random, for example 0, 1 or 2 from
     * nextInt(3) with three entries, and that pair is shown unless its message is null.
     */
    private void showPromoDialog() {
        ArrayList messages = DeviceInfo.getInstance().getPromoMessages();
        ArrayList titles = DeviceInfo.getInstance().getPromoTitles();

        if (messages == null || messages.size() <= 0 || titles == null || titles.size() != messages.size())
            return;

        int pos = new Random().nextInt(messages.size());
        if (messages.get(pos) != null) {
            ToastUtil.showMarketDialog(this, (String) titles.get(pos), (String) messages.get(pos),
                    new MainDialogCallback(this));
        }
    }

    /**
     * Called once from onCreate after setContentView. The four fragments are created before
     * setAdapter, so getItem never returns null when the pager first asks for pages. It ends by
     * registering both receivers and starting an update check.
     */
    private void initViews() {
        // 头像初始化
        avatarOptions = ImageLoaderHelper.getPersonalAvatarOptions();
        titleBar = findViewById(R.id.view_img_title_bar);
        userAvatar = (ImageView) titleBar.findViewById(R.id.user_avatar);
        userAvatar.setOnClickListener(new MainPersonClickListener(this));
        rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
        rightButton.setOnClickListener(new MainSearchClickListener(this));
        popupMask = findViewById(R.id.popup_window_mask);

        viewPager = (NoScrollViewPager) findViewById(R.id.zhangyutv_main_pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pageChangeListener = new TabPageChangeListener();
        tab1Fragment = HomeAnchorFragment.newInstance("TAB1");
        tab3Fragment = ChannelClassifyFragment.newInstance("TAB3");
        tab4Fragment = PlaybillFragment.newInstance("TAB4");
        tab2Fragment = RoomListFragment.newInstance("TAB2");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        tabClickListener = new TabClickListener();
        tab1Text = (TextView) findViewById(R.id.zhangyutv_main_tab1);
        tab2Text = (TextView) findViewById(R.id.zhangyutv_main_tab2);
        tab3Text = (TextView) findViewById(R.id.zhangyutv_main_tab3);
        tab4Text = (TextView) findViewById(R.id.zhangyutv_main_tab4);

        tab1Text.setOnClickListener(tabClickListener);
        tab2Text.setOnClickListener(tabClickListener);
        tab3Text.setOnClickListener(tabClickListener);
        tab4Text.setOnClickListener(tabClickListener);

        // Both receivers hear only the action added to their filter, and onDestroy unregisters
        // them.
        dataUpdateReceiver = new DataUpdateReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("action_update_data");
        DeviceInfo.registerAppReceiver(this, dataUpdateReceiver, filter1);

        apkUpdateReceiver = new ApkUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_apk_update");
        DeviceInfo.registerAppReceiver(this, apkUpdateReceiver, filter);

        UpdateManager.getInstance().checkUpdate(this);

        // Records the same event a tab 1 click sends, because page 0 is the page shown first.
        StatHelper.getInstance(this).onEvent(this, "click_main_tab_1", "tab_button");
    }

    /**
     * GONE takes the mask out of layout and touch handling while it is hidden.
     */
    public void setPopupMaskVisible(boolean visible) {
        popupMask.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Back does not call super, so the activity closes only through the exit dialog's callback.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void showExitDialog() {
        ToastUtil.showConfirmDialog(this, "提示", "确认要退出么?", "立即退出", "再玩一会", false,
                new MainExitCallback(this));
    }

    /**
     * finish() leads to onDestroy, which stops the service and unregisters the receivers.
     */
    public void exitApp() {
        finish();
    }

    @Override
    protected void onPause() {
        // Stats pause is recorded before super.onPause, while onResume records it after
        // super.onResume.
        StatHelper.getInstance(getApplicationContext()).onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that happens before initViews created the receivers.
        stopService(new Intent(this, ZYTVService.class));
        if (apkUpdateReceiver != null) {
            unregisterReceiver(apkUpdateReceiver);
        }
        if (dataUpdateReceiver != null) {
            unregisterReceiver(dataUpdateReceiver);
        }
        StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "main_activity_stay");
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions with no existing fragment and keeps
     * created fragments attached. getItem therefore hands back the instances stored in the fields
     * rather than building new ones.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions fall back to tab1Fragment, although getCount limits positions
            // to 0 to 3.
            Fragment fragment = tab1Fragment;

            switch (position) {
                case 0:
                    fragment = tab1Fragment;
                    break;
                case 1:
                    fragment = tab2Fragment;
                    break;
                case 2:
                    fragment = tab3Fragment;
                    break;
                case 3:
                    fragment = tab4Fragment;
                    break;
            }

            return fragment;
        }
    }

    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Highlights the tab for pageNum, resets the tab at currentTab, then stores pageNum.
         * Example: moving from page 0 to page 2 gives tab3Text its selected icon and color,
         * returns tab1Text to unselected, and leaves currentTab at 2. Colors are read through the
         * application context's resources.
         */
        @Override
        public void onPageSelected(int pageNum) {
            Resources resources = DeviceInfo.getInstance().getAppContext().getResources();
            int selectedColor = resources.getColor(R.color.zhangyutv_main_tab_text_selected);
            int unselectedColor = resources.getColor(R.color.zhangyutv_main_tab_text_unselected);

            switch (pageNum) {
                case 0:
                    tab1Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab1_img_selected, 0, 0);
                    tab1Text.setTextColor(selectedColor);
                    break;
                case 1:
                    tab2Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab_zhangyu_img_selected, 0, 0);
                    tab2Text.setTextColor(selectedColor);
                    break;
                case 2:
                    tab3Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab2_img_selected, 0, 0);
                    tab3Text.setTextColor(selectedColor);
                    break;
                case 3:
                    tab4Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab3_img_selected, 0, 0);
                    tab4Text.setTextColor(selectedColor);
                    break;
            }

            // currentTab must still hold the old index here, so it is updated only after both
            // switches.
            switch (currentTab) {
                case 0:
                    tab1Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab1_img_unselected, 0, 0);
                    tab1Text.setTextColor(unselectedColor);
                    break;
                case 1:
                    tab2Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab_zhangyu_img_unselected, 0, 0);
                    tab2Text.setTextColor(unselectedColor);
                    break;
                case 2:
                    tab3Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab2_img_unselected, 0, 0);
                    tab3Text.setTextColor(unselectedColor);
                    break;
                case 3:
                    tab4Text.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.main_tab3_img_unselected, 0, 0);
                    tab4Text.setTextColor(unselectedColor);
                    break;
            }
            currentTab = pageNum;
        }

    }

    /**
     * Each tab logs its own click event and jumps to its page without animation. When the page
     * actually changes, onPageSelected restyles the tabs.
     */
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.zhangyutv_main_tab1:
                     StatHelper.getInstance(ZYTVMainActivity.this).onEvent(ZYTVMainActivity.this,
                     "click_main_tab_1", "tab_button");
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.zhangyutv_main_tab2:
                     StatHelper.getInstance(ZYTVMainActivity.this).onEvent(ZYTVMainActivity.this,
                     "click_main_tab_2", "tab_button");
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.zhangyutv_main_tab3:
                     StatHelper.getInstance(ZYTVMainActivity.this).onEvent(ZYTVMainActivity.this,
                     "click_main_tab_3", "tab_button");
                    // Tab 3 reloads its channels on every click, even when it is already showing.
                    if (tab3Fragment != null) {
                        tab3Fragment.refreshChannels();
                    }
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.zhangyutv_main_tab4:
                     StatHelper.getInstance(ZYTVMainActivity.this).onEvent(ZYTVMainActivity.this,
                     "click_main_tab_4", "tab_button");
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        }

    }

    /**
     * Reads the update details from the extras. Only forced updates are acted on, and only while
     * this activity is reported as the top activity. Broadcasts without the force flag are ignored
     * here.
     */
    private class ApkUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isForceUpdate = intent.getBooleanExtra(
                    "tag_apk_is_force_update", false);
            String downloadUrl = intent.getStringExtra("tag_apk_download_url");
            String updateReason = intent.getStringExtra("tag_apk_update_reason");
            String apkName = intent.getStringExtra("tag_apk_name");
            if (isForceUpdate && NetworkUtil.isTopActivity(ZYTVMainActivity.this,
                    "com.landeza.activity.ZYTVMainActivity")) {
                UpdateManager.getInstance().showUpdateDialog(ZYTVMainActivity.this, updateReason,
                        false, downloadUrl, apkName);
            }
        }
    }

    /**
     * The reason extra picks the work. The data reason refreshes all four fragments, the
     * subscription reason only reloads the avatar, and any other or missing reason does nothing.
     */
    private class DataUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");
            if (StringUtil.isEqual(action, "action_update_data")) {
                if (StringUtil.isEqual(reason, "reason_update_data")) {
                    if (tab1Fragment != null) {
                        tab1Fragment.refreshData();
                    }
                    if (tab2Fragment != null) {
                        tab2Fragment.refreshRooms();
                    }
                    if (tab3Fragment != null) {
                        tab3Fragment.refreshChannels();
                    }
                    if(tab4Fragment != null) {
                        tab4Fragment.refresh();
                    }
                } else if (StringUtil.isEqual(reason, "reason_update_subscibe_data")) {
                    updateAvatar();
                }
            }
        }
    }
}
