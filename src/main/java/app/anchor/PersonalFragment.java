/*
 * Builds the personal tab: a user info area (avatar, name, coin count, anchor button) above a
 * pull-to-refresh sticky list whose visible content is one inflated header of menu rows, each
 * opening another screen. A receiver registered in onCreate calls refreshUserInfo whenever account
 * info changes, which also shows or hides the anchor task row. Touch, scroll and pull listeners
 * call animateHeader, which slides outerContent up by the top bar height on an upward drag and
 * back down on a pull; stickyState, shared with the animation listeners, is -1 shown, 0 moving, 1
 * hidden. Each pull starts a 4-second Timer that ends the refresh on the UI thread.
 */
package app.anchor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.UserAccount;
import com.landeza.activity.AnchorTaskActivity;
import com.landeza.activity.ChannelBroadcastingActivity;
import com.landeza.activity.MyWalletActivity;
import com.landeza.activity.UserBindPhoneActivity;
import com.landeza.activity.ZYTVAllAnchorsActivity;
import com.landeza.activity.ZYTVGiftMyTaskActivity;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVMyBalanceActivity;
import com.landeza.activity.ZYTVMyPackageActivity;
import com.landeza.activity.ZYTVRemindsProgramsActivity;
import com.landeza.activity.ZYTVSettingsActivity;
import com.landeza.ui.CircleBorderImageView;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ImageLoaderHelper;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.LiveStore;
import app.stats.StatHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PersonalFragment extends Fragment {

    /**
     * Argument key under which newInstance(String) stores the name.
     */
    public static final String ARG_NAME = "KEY_NAME";
    // sticky list头部动画状态
    public static final int STATE_UNSET = -1;
    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    // 下拉刷新列表自动超时时间
    private static final int REFRESH_DELAY_MS = 4000;

    private static final int VIEW_TYPE_HEADER = 2;

    // 个人信息Header
    private View headerView;
    private CircleBorderImageView avatarView;
    private TextView nameView;
    private TextView coinCountView;
    private TextView beAnchorTextView;
    private View beAnchorButton;
    private View walletRow;

    // 支付类型描述
    private TextView payTagView;
    private AccountInfoReceiver accountReceiver; // 用户信息刷新通知接收器。

    // 个人菜单选项
    private MenuClickListener menuClickListener;
    private View myTasksView;
    private View myWalletView;
    private LinearLayout anchorTaskLayout;
    private View anchorTaskDividerLine;

    private View balanceView;
    private View bindPhoneView;
    private View remindGamesView;
    private View myAnchorView;
    private View broadcastingRemindView;
    private View myPackageView;
    private View settingsView;

    private DisplayImageOptions avatarOptions;

    /**
     * Section keys returned by getSections, built from sectionPositions, so with the single
     * section this is {0}.
     */
    private Integer[] sectionTitles;
    /**
     * Ascending start position of each section; getSectionForPosition relies on the order.
     * buildSectionPositions yields one section starting at 0.
     */
    private int[] sectionPositions;
    /**
     * Backs the adapter's row count; only the adapter reads it in this class, so while it is empty
     * the list shows just the added header view.
     */
    private ArrayList items = new ArrayList();
    /**
     * At most one refresh timeout is pending at a time. PersonalRefreshListener cancels the old timer and
     * task before scheduling new ones.
     */
    Timer refreshTimer;
    RefreshTimerTask refreshTask;

    private boolean headerAnimating = false;
    PullToRefreshStickyListHeadersListView pullToRefreshList;
    private StickyListHeadersListView stickyListView;
    private SectionedListAdapter sectionAdapter;
    /**
     * Raw screen Y of the last touch event, written by TouchScrollListener.
     */
    int lastTouchY = 0;
    /**
     * Upward finger movement in pixels between the last two move events, positive when the finger
     * goes up; TouchScrollListener and ScrollListener hide the top bar when it is 2 or more.
     */
    float scrollDelta = 0;
    /**
     * Header state read and written by animateHeader and the animation end listeners: -1 shown, 0
     * animating, 1 hidden. While it is 0, every animateHeader call returns false without starting
     * anything.
     */
    public int stickyState = -1;

    /**
     * Pixel height of the top bar, read in initHeaderAndList and used as the slide distance in
     * both directions.
     */
    private int STICKY_HEADER_HEIGHT = 0;

    /**
     * Root layout translated up or down to hide or show the top bar.
     */
    LinearLayout outerContent;

    /**
     * Top bar whose height the API 14 and below path sets to 0 after hiding and restores before
     * showing.
     */
    RelativeLayout stickyTopLayout;

    /**
     * Wraps the name in a new argument Bundle under ARG_NAME.
     */
    public static PersonalFragment newInstance(String name) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the caller's bundle as the arguments directly.
     */
    public static PersonalFragment newInstance(Bundle bundle) {
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from onCreate to onDestroy, longer than the views, which is why
        // refreshUserInfo null-checks the views it writes.
        accountReceiver = new AccountInfoReceiver();
        DeviceInfo.registerAppReceiver(getActivity(), accountReceiver, new IntentFilter("action_zytv_user_account_info_updated"));
    }

    @Override
    public void onDestroy() {
        // Clearing the field after unregistering keeps a repeated call from unregistering the same
        // receiver again.
        if (accountReceiver != null) {
            getActivity().unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhangyutv_main_tab4_new, parent, false);

        // 1. 获取控件
        menuClickListener = new MenuClickListener();
        avatarView = (CircleBorderImageView) view.findViewById(R.id.personal_user_avatar);
        nameView = (TextView) view.findViewById(R.id.personal_user_name);
        coinCountView = (TextView) view.findViewById(R.id.zy_icon_num_text);
        beAnchorTextView = (TextView) view.findViewById(R.id.tv_to_be_anchor);
        // Needs the four views above already bound, since it writes to them.
        refreshUserInfo();
        // Border width of 2 dp converted to pixels.
        avatarView.setBorderWidth(ToastUtil.convertDimension(TypedValue.COMPLEX_UNIT_DIP, 2));
        beAnchorButton = view.findViewById(R.id.btn_to_be_anchor);
        beAnchorButton.setOnClickListener(new BeAnchorClickListener(this));
        walletRow = view.findViewById(R.id.zy_icon_num);
        walletRow.setOnClickListener(new WalletClickListener(this));
        avatarView.setOnClickListener(new LoginClickListener(this));

        outerContent = (LinearLayout) view.findViewById(R.id.personal_page_root_layout);
        stickyTopLayout = (RelativeLayout) view.findViewById(R.id.zhangyutv_personal_page_top);
        pullToRefreshList = (PullToRefreshStickyListHeadersListView) view.findViewById(R.id.zhangyutv_sticky_list_view);

        // Must follow the three lookups above, because it uses outerContent and pullToRefreshList.
        initHeaderAndList();

        return view;
    }

    /**
     * Called by BeAnchorClickListener for logged-in users who are not anchors;
     * ApplyAnchorDialogListener opens the application screen when the positive button is pressed.
     */
    final void showBecomeAnchorDialog() {
        ToastUtil.showConfirmDialog(getActivity(), "提示", "主播申请,只要三步,把你的天赋带到星海直播吧!", "再等等", "去申请", false, new ApplyAnchorDialogListener(this));
    }

    /**
     * Resets the header state, reads the slide distance, inflates the menu header and wires each
     * menu row to the shared MenuClickListener, then attaches the gesture and refresh listeners
     * and a one-section adapter.
     */
    private void initHeaderAndList() {
        avatarOptions = ImageLoaderHelper.getPersonalAvatarOptions();
        // Starts with the header shown and no touch history, so the first upward drag can hide it.
        stickyState = -1;
        lastTouchY = 0;
        scrollDelta = 0;
        STICKY_HEADER_HEIGHT = getResources().getDimensionPixelSize(R.dimen.personal_page_top_height);
        pullToRefreshList.setShowIndicator(false);
        stickyListView = pullToRefreshList.getRefreshableView();
        // Inflated without a parent because addHeaderView below attaches it to the list.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.view_personal_page_header, null);
        myTasksView = headerView.findViewById(R.id.my_tasks);
        myTasksView.setOnClickListener(menuClickListener);
        myWalletView = headerView.findViewById(R.id.my_wallet);
        myWalletView.setOnClickListener(menuClickListener);
        payTagView = (TextView) headerView.findViewById(R.id.pay_tag);
        payTagView.setText(LiveStore.getInstance().getDescription());
        balanceView = headerView.findViewById(R.id.my_balance);
        balanceView.setOnClickListener(menuClickListener);
        bindPhoneView = headerView.findViewById(R.id.bind_phone);
        bindPhoneView.setOnClickListener(menuClickListener);
        remindGamesView = headerView.findViewById(R.id.remind_games);
        remindGamesView.setOnClickListener(menuClickListener);
        myAnchorView = headerView.findViewById(R.id.my_anchor);
        myAnchorView.setOnClickListener(menuClickListener);
        broadcastingRemindView = headerView.findViewById(R.id.broadcasting_remind);
        broadcastingRemindView.setOnClickListener(menuClickListener);
        myPackageView = headerView.findViewById(R.id.my_package);
        myPackageView.setOnClickListener(menuClickListener);
        settingsView = headerView.findViewById(R.id.settings);
        settingsView.setOnClickListener(menuClickListener);
        anchorTaskLayout = (LinearLayout) headerView.findViewById(R.id.anchor_task);
        anchorTaskDividerLine = headerView.findViewById(R.id.line_anchor_task);
        // Comes after both anchor task lookups because it returns early while either view is null.
        updateAnchorTaskVisibility();

        // This menu header is what the list shows, since the adapter's items list is empty here.
        stickyListView.addHeaderView(headerView);
        stickyListView.setDividerHeight(0);
        stickyListView.setVerticalScrollBarEnabled(true);
        stickyListView.setAreHeadersSticky(true);
        pullToRefreshList.setOnPullEventListener(new PullEventListener(this));
        pullToRefreshList.setOnScrollListener(new ScrollListener(this));
        // The touch listener goes on the inner list so it sees the raw move events that feed
        // scrollDelta.
        stickyListView.setOnTouchListener(new TouchScrollListener(this));
        pullToRefreshList.setOnRefreshListener(new PersonalRefreshListener(this));
        sectionPositions = buildSectionPositions();
        // Titles mirror positions one to one, here {0}.
        sectionTitles = buildSectionTitles(sectionPositions);
        sectionAdapter = new SectionedListAdapter();
        pullToRefreshList.setAdapter(sectionAdapter);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until initHeaderAndList has bound both views, because refreshUserInfo calls it
     * earlier in onCreateView and also from the account receiver.
     */
    private void updateAnchorTaskVisibility() {
        if (anchorTaskLayout == null || anchorTaskDividerLine == null) {
            return;
        }
        // Only logged-in anchors see the anchor task row and its divider; the click listener is
        // attached only on this branch.
        if (AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().isAnchor()) {
            anchorTaskLayout.setOnClickListener(menuClickListener);
            anchorTaskLayout.setVisibility(View.VISIBLE);
            anchorTaskDividerLine.setVisibility(View.VISIBLE);
        }
        else {
            anchorTaskLayout.setVisibility(View.GONE);
            anchorTaskDividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * One section that starts at position 0.
     */
    private int[] buildSectionPositions() {
        int[] positions = new int[1];
        positions[0] = 0;
        return positions;
    }

    /**
     * Boxes each position into an Integer, so {0} becomes {0}.
     */
    private Integer[] buildSectionTitles(int[] positions) {
        Integer[] titles = new Integer[positions.length];
        for (int i = 0; i < positions.length; i++) {
            titles[i] = positions[i];
        }
        return titles;
    }

    /**
     * Slides the top bar away when hide is true and back when false, returning false if nothing
     * started. Hiding needs state -1 and showing needs 1; either sets 0 until its end listener
     * stores the final value. For example, hide at -1 starts the move, and a second hide during
     * the move sees 0 and returns false.
     */
    boolean animateHeader(boolean hide) {
        boolean result = true;
        if ((hide) && (this.stickyState == -1)) {
            stickyState = 0;
            // API 15 and up uses View.animate() with an Animator end listener. Older versions use
            // a 500 ms TranslateAnimation whose listener sets the final state.
            if (Build.VERSION.SDK_INT > 14) {
                outerContent.animate().translationY(-STICKY_HEADER_HEIGHT).setListener(new HeaderHideCompleteListener(this));
            } else {
                // Moves from y 0 to -STICKY_HEADER_HEIGHT over 500 ms; HeaderHideAnimationListener
                // then collapses the bar, because this animation leaves the layout itself
                // unchanged.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -STICKY_HEADER_HEIGHT);
                animation.setAnimationListener(new HeaderHideAnimationListener(this));
                animation.setDuration(500);
                outerContent.startAnimation(animation);
            }
        } else {
            // Reached when hiding from any state but -1, or when showing; only a show from state 1
            // goes on.
            if (hide || stickyState != 1) {
                result = false;
            } else {
                stickyState = 0;
                if (Build.VERSION.SDK_INT > 14) {
                    // Returns the translation to 0; HeaderShowCompleteListener sets state -1 at
                    // the end.
                    outerContent.animate().translationY(0).setListener(new HeaderShowCompleteListener(this));
                } else {
                    TranslateAnimation animation = new TranslateAnimation(0, 0, -STICKY_HEADER_HEIGHT, 0);
                    animation.setAnimationListener(new HeaderShowAnimationListener(this));
                    animation.setDuration(500);
                    // Gives the bar its height back before the animation starts, undoing the
                    // height of 0 set when the hide ended on this path.
                    stickyTopLayout.getLayoutParams().height = STICKY_HEADER_HEIGHT;
                    outerContent.startAnimation(animation);
                }
            }
        }
        return result;
    }

    /**
     * Rewrites the coin count, avatar, name and anchor button text from AccountManager, then
     * updates the anchor task row.
     */
    public void refreshUserInfo() {
        UserAccount account = AccountManager.getInstance().getUserInfo();
        // Each view is null-checked because this can run from the account broadcast before
        // onCreateView has bound the views.
        if (coinCountView != null) {
            // Coin count with the coin unit suffix, shown whether or not the user is logged in.
            coinCountView.setText(AccountManager.getInstance().getMoney() + "枚");
        }
        if (avatarView != null && nameView != null) {
            if (AccountManager.getInstance().isLoggedIn() && account != null) {
                // The avatar image is loaded from the value getEmail() returns, using
                // avatarOptions.
                ImageLoader.getInstance().displayImage(account.getEmail(), avatarView, this.avatarOptions);
                nameView.setText(account.getNickname());
                // The anchor button reads as an application prompt for non-anchors and as a
                // broadcast prompt for anchors.
                if (!AccountManager.getInstance().isAnchor()) {
                    beAnchorTextView.setText("申请主播");
                } else {
                    beAnchorTextView.setText("我要直播");
                }
            } else {
                // Logged out: the default avatar bitmap, with the login/register prompt in place
                // of the name.
                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.personal_user_avatar_default)).getBitmap();
                avatarView.setImageBitmap(bitmap);
                nameView.setText("登录注册");
            }
        }
        // Runs on every refresh so the anchor task row follows login and anchor changes.
        updateAnchorTaskVisibility();
    }

    /**
     * Runs on the Timer's background thread and hands off to the UI thread through the activity;
     * it does nothing once the fragment is detached and getActivity() returns null.
     */
    class RefreshTimerTask extends TimerTask {
        // 供UI线程中的Runnable访问所属的Fragment
        final PersonalFragment fragment = PersonalFragment.this;

        @Override
        public void run() {
            Activity activity = PersonalFragment.this.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new HeaderRefreshRunnable(this));
            }
        }

    }

    /**
     * 分组列表。
     */
    class SectionedListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

        /**
         * The row count comes from items; the header view added to the list is not counted here.
         */
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }

        @Override
        public Object[] getSections() {
            return sectionTitles;
        }

        @Override
        public int getPositionForSection(int section) {
            // Clamps section into range: with one section, 5 maps to 0 and -1 maps to 0.
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            }
            else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        }

        /**
         * 根据PositionId取得组位置
         */
        @Override
        public int getSectionForPosition(int position) {
            // Returns the section before the first one that starts after position, or the last
            // section if none does. With positions {0}, any position of 0 or more gives 0.
            for (int i = 0; i < sectionPositions.length; i++) {
                if (position < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return (sectionPositions.length - 1);
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Every sticky header is a newly inflated empty layout; convertView is not reused.
            return getActivity().getLayoutInflater().inflate(R.layout.empty_header_view, parent, false);
        }

        /**
         * 分组id 只要双不同的值便可以
         */
        @Override
        public long getHeaderId(int position) {
            // Rows with equal ids share one sticky header; with one section every row maps to 0.
            return getSectionForPosition(position);
        }
    }

    /**
     * Shared click handler for all header menu rows; it dispatches on the view id to the matching
     * screen and logs statistics events for the anchors list and settings rows.
     */
    class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent i = null;

            switch (view.getId()) {
                // 更多主播
                case R.id.my_anchor:
                    PersonalFragment.this.getActivity().startActivity(new Intent(PersonalFragment.this.getActivity(), ZYTVAllAnchorsActivity.class));
                    StatHelper.getInstance(PersonalFragment.this.getActivity()).onEvent(PersonalFragment.this.getActivity(), "click_main_tab_3", "click_more_anchors");
                    break;
                case R.id.my_wallet:
                    i = new Intent(PersonalFragment.this.getActivity(), MyWalletActivity.class);
                    // The wallet is opened with an empty cid extra, the same intent
                    // WalletClickListener builds.
                    i.putExtra("cid", "");
                    PersonalFragment.this.startActivity(i);
                    break;
                case R.id.my_balance:
                    i = new Intent(PersonalFragment.this.getActivity(), ZYTVMyBalanceActivity.class);
                    PersonalFragment.this.startActivity(i);
                    break;
                case R.id.my_package:
                    PersonalFragment.this.getActivity().startActivity(new Intent(PersonalFragment.this.getActivity(), ZYTVMyPackageActivity.class));
                    break;
                case R.id.broadcasting_remind:
                    PersonalFragment.this.getActivity().startActivity(new Intent(PersonalFragment.this.getActivity(), ChannelBroadcastingActivity.class));
                    break;
                case R.id.bind_phone:
                    // Binding a phone needs an account, so logged-out users are sent to login with
                    // an explanatory toast instead.
                    if (AccountManager.getInstance().isLoggedIn()) {
                        i = new Intent(PersonalFragment.this.getActivity(), UserBindPhoneActivity.class);
                        PersonalFragment.this.startActivity(i);
                    } else {
                        i = new Intent(PersonalFragment.this.getActivity(), ZYTVLoginActivity.class);
                        PersonalFragment.this.startActivity(i);
                        ToastUtil.showToast(PersonalFragment.this.getActivity(), "绑定手机号需要先登录哟.");
                    }
                    break;
                case R.id.my_tasks:
                    PersonalFragment.this.startActivity(new Intent(PersonalFragment.this.getActivity(), ZYTVGiftMyTaskActivity.class));
                    break;
                case R.id.anchor_task:
                    PersonalFragment.this.getActivity().startActivity(new Intent(PersonalFragment.this.getActivity(), AnchorTaskActivity.class));
                    break;
                case R.id.remind_games:
                    PersonalFragment.this.startActivity(new Intent(PersonalFragment.this.getActivity(), ZYTVRemindsProgramsActivity.class));
                    break;
                case R.id.settings:
                    PersonalFragment.this.getActivity().startActivity(new Intent(PersonalFragment.this.getActivity(), ZYTVSettingsActivity.class));
                    StatHelper.getInstance(PersonalFragment.this.getActivity()).onEvent(PersonalFragment.this.getActivity(), "click_main_tab_3", "click_settings");
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Registered in onCreate for the account-updated action; when the received action matches, it
     * refreshes the user info area.
     */
    private class AccountInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtil.isEqual(intent.getAction(), "action_zytv_user_account_info_updated")) {
                refreshUserInfo();
            }
        }
    }
}
