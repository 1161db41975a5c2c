/*
 * Builds and drives a gift-sending popup in three variants: a portrait window, a portrait window
 * with a callback, and a landscape window, all held by one lazily created singleton.
 * LoadGiftListThread fetches the gift catalogue on a background thread into giftList. Each show
 * method needs that list to be non-empty, because it loads the first gift's picture straight away.
 * The show methods inflate a layout, wire a two-page ViewPager (gifts and held props), a count
 * picker and a digit keypad, register chat and account broadcast receivers, and open a
 * PopupWindow. Gifts and props are sent through AsyncTasks that report to SendGiftCallback or
 * UsePropCallback, while chat broadcasts are appended to a capped shared list shown by multi-type
 * list adapters.
 */
package app.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.tortabex.ChatContent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.activity.ZYTVJoinQQClubWebActivity;
import com.landeza.ui.NoScrollGridView;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.LiveStore;
import app.model.PropSummary;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Portrait and landscape views live in separate fields, but giftPopup, context, inflater,
 * anchorView and chatMessages are shared and overwritten by whichever show method runs its setup.
 */
public class GiftWindow {
	/**
	 * The single shared instance, created on the first getInstance call; the constructor is
	 * private, so every caller goes through getInstance.
	 */
	private static GiftWindow instance = null;
	/**
	 * Assigned by each show method that runs its setup and set to null by clearContext; toasts,
	 * dialogs and the join-club link all use it.
	 */
	Context context;
	private View anchorView;
	private LayoutInflater inflater;
	/**
	 * Room id of the most recent loadGiftList call, recorded even when no load starts.
	 */
	private String roomId = "";
	public PopupWindow giftPopup = null;
	ArrayList<GiftItem> giftList = new ArrayList<GiftItem>();
	/**
	 * Props held by the account. The field is static and shared by every PropGridAdapter and both
	 * keypads. It is replaced from AccountManager on each getInstance call and on each
	 * account-update broadcast, so an index taken earlier may point into a newer list.
	 */
	static ArrayList<PropSummary> propList = new ArrayList<PropSummary>();
	DisplayImageOptions imageOptions = null;
	/**
	 * Preset gift counts for both number pickers, filled by the constructor. The last entry, value
	 * 0, stands for custom entry, and GiftNumListAdapter relies on it being last.
	 */
	ArrayList<GiftNumItem> giftNumbers = null;
	float touchX;
	float touchY;
	/**
	 * True while LoadGiftListThread is running its request; isGiftListReady reports false during
	 * that time.
	 */
	private boolean loadingGifts = false;
	/**
	 * Guards usePropItem against overlapping requests: it is set before the task starts and
	 * cleared in onUsePropResponse on every outcome.
	 */
	private boolean propSending = false;
	/**
	 * Guards sendGift the same way: set before SendGiftTask starts and cleared once
	 * onSendGiftResponse has handled the reply.
	 */
	private boolean giftSending = false;
	boolean portraitShown = false;
	boolean portraitNumFieldShown = false;
	/**
	 * Position in propList of the prop chosen in the portrait window; the portrait keypad reads
	 * that prop's total when it limits input.
	 */
	int portraitPropIndex = 0;
	/**
	 * 0 lets the portrait keypad accept any count up to 99999; any other value caps the typed
	 * count at the selected prop's total.
	 */
	int portraitNumEntryMode = 0;
	/**
	 * Count the portrait window sends, kept in step with portraitNumText by the keypad. Cancel
	 * resets it to 1, and deleting the only digit sets it to 0.
	 */
	int portraitSelectedNum = 1;
	// portrait components==========================================================================================
	private static final int MAX_CHAT_SIZE = 1000;
	/**
	 * View-type ids returned by getItemViewType. They must stay 0 to 4, because both chat adapters
	 * declare exactly five view types and ListView only accepts type values below that count.
	 */
	private static final int VIEW_TYPE_CHAT = 0;
	private static final int VIEW_TYPE_GIFT = 1;
	private static final int VIEW_TYPE_REWARD = 2;
	private static final int VIEW_TYPE_TRUMPET = 3;
	private static final int VIEW_TYPE_LUCKY_MONEY = 4;
	/**
	 * Chat messages (ChatContent objects) shown by whichever chat adapter is active; the chat
	 * receivers append new entries at the end.
	 */
	private ArrayList chatMessages = new ArrayList();
	PortraitChatReceiver chatReceiverPortrait;
	AccountUpdateReceiver accountReceiverPortrait;
	GiftChatAdapter chatAdapter;
	PortraitPlayerChatAdapter portraitChatAdapter;
	private ListView portraitChatList;
	private DisplayImageOptions giftChatImageOptions;
	View luckyTipContent;
	TextView luckyTipMsg;
	/**
	 * Pending lucky-money tip texts for the user's own wins. Both chat receivers add to it, and
	 * the showNextLuckyTip methods consume it head-first; portrait and landscape share this one
	 * queue.
	 */
	ArrayList luckyTipQueue = new ArrayList();
	/**
	 * Set to true when a tip animation starts; the receivers start a new tip only while it is
	 * false.
	 */
	boolean luckyTipPlaying = false;
	private View portraitWindowUpClick;
	TextView portraitCoinText;
	private TextView portraitWantToPay;
	ImageView portraitCurrentGiftImg;
	ImageView portraitAnimImg;
	View portraitKeyboard, portraitNumField;
	private NoScrollGridView portraitNumGrid;
	TextView portraitNumText;
	private TextView portraitNum1, portraitNum2, portraitNum3, portraitNum4, portraitNum5, portraitNum6;
	private TextView portraitNum7, portraitNum8, portraitNum9, portraitNum0, portraitNumCancel, portraitNumDelete;
	private View portraitTouchField;
	private PortraitKeypadListener portraitKeypadListener;
	TextView portraitSendButton;
	private View portraitGiftPage1;
	private NoScrollGridView portraitGiftGrid1;
	private View portraitGiftPage2;
	private NoScrollGridView portraitGiftGrid2;
	private View portraitTab1, portraitTab2;
	TextView portraitTab1Text, portraitTab2Text;
	View portraitTab1Selector, portraitTab2Selector;
	ViewPager portraitPager;
	private PortraitPagerAdapter portraitPagerAdapter;
	private GiftGridAdapter portraitGiftAdapter;
	PropGridAdapter portraitPropAdapter;
	/**
	 * Makes showPortraitWindow build its window only once; later calls return without showing
	 * anything while this stays true.
	 */
	boolean portraitInitialized = false;
	/**
	 * Separate once-only guard for showPortraitWindowWithCallback, independent of
	 * portraitInitialized.
	 */
	boolean callbackWindowInitialized = false;
	// landscape components=========================================================================================
	private View landscapeGiftPage1;
	private NoScrollGridView landscapeGiftGrid1;
	private View landscapeGiftPage2;
	private NoScrollGridView landscapeGiftGrid2;
	private View landscapeTab1, landscapeTab2;
	TextView landscapeTab1Text, landscapeTab2Text;
	View landscapeTab1Selector, landscapeTab2Selector;
	ViewPager landscapePager;
	private LandscapePagerAdapter landscapePagerAdapter;
	private GiftGridAdapter landscapeGiftAdapter;
	PropGridAdapter landscapePropAdapter;
	boolean landscapeShown = false;
	int landscapePropIndex = 0;
	int landscapeNumEntryMode = 0; // 0:礼物数量自由输入, 其他:受道具数量限制
	int landscapeSelectedNum = 1;
	TextView landscapeCoinText;
	private TextView landscapeWantToPay;
	ImageView landscapeCurrentGiftImg;
	ImageView landscapeAnimImg;
	View landscapeKeyboard, landscapeNumField;
	private ListView landscapeNumList;
	TextView landscapeNumText;
	private View landscapeTouchField;
	private LandscapeKeypadListener landscapeKeypadListener;
	private TextView landscapeNum1, landscapeNum2, landscapeNum3, landscapeNum4, landscapeNum5, landscapeNum6;
	private TextView landscapeNum7, landscapeNum8, landscapeNum9, landscapeNum0, landscapeNumCancel, landscapeNumDelete;
	TextView landscapeSendButton;
	/**
	 * Set by showLandscapeWindow only after the popup is shown and showStateListener has been
	 * told. A failure earlier in setup therefore leaves it false, and a later call runs the setup
	 * again.
	 */
	public boolean landscapeInitialized = false;
	// landscape chat components ===================================================================================
	private View landscapeLeftClick;
	private ListView landscapeChatList;
	/**
	 * Landscape receivers are separate objects from the portrait ones and are registered against
	 * the context given to showLandscapeWindow.
	 */
	LandscapeChatReceiver chatReceiverLandscape;
	AccountUpdateReceiver accountReceiverLandscape;
	GiftChatAdapter landscapeChatAdapter;
	View landscapeLuckyTipContent;
	TextView landscapeLuckyTipMsg;
	// gift callback listener========================================================================================
	public  CallbackListener          callback;          //回调
	/**
	 * Stored by showLandscapeWindow and told true as soon as the landscape popup is on screen.
	 */
	ShowStateListener         showStateListener;//横屏窗口显示状态
	/**
	 * Receives the outcome of sendGift. It is replaced on each call and read only when a reply
	 * arrives, so a task still running reports to the newest callback.
	 */
	private SendGiftCallback          sendGiftCallback; //赠送
	/**
	 * Receives the outcome of usePropItem, with the same replace-on-call rule as sendGiftCallback.
	 */
	private UsePropCallback           usePropCallback;  // 使用道具
	JoinClubClickListener joinClubListener;
	/**
	 * Handed in by showPortraitWindowWithCallback and kept in the public callback field.
	 */
	public interface CallbackListener{//回调用
		public void callBack();
	}
	/**
	 * Receives true from showLandscapeWindow once the landscape popup is shown.
	 */
	public interface ShowStateListener{
		public void onShowStateChanged(boolean shown);
	}
	/**
	 * success is true only for ret 0. message is the server's desc or a local error text, and
	 * money is the balance from the reply's money field, or 0 on every failure path.
	 */
	public interface SendGiftCallback{  //赠送
		public void onSendGiftResult(boolean success, String message,int money);
	}

	/**
	 * success is true only for ret 0; message is the server's desc or a local error text.
	 */
	public interface UsePropCallback{   //使用道具
		public void onUsePropResult(boolean success, String message);
	}
	public interface GiftDataListener{  //礼物数据更新
		public void giftDataRefreshing();
	}
	/**
	 * Drops the stored Context. Toasts, dialogs and the join-club link then get null until a show
	 * method that still runs its setup stores a new one.
	 */
	public void clearContext(){
		this.context = null;
	}

	/**
	 * Refreshes the static prop list from AccountManager on every call, even when the instance
	 * already exists, and creates the singleton on first use.
	 */
	public static GiftWindow getInstance(){
		propList = AccountManager.getInstance().getAccounts();
		if(instance == null){
			instance = new GiftWindow();
		}
		return instance;
	}
	/**
	 * Builds the preset counts in display order, ending with the 0 custom entry, and loads the
	 * image options used for gift pictures in chat rows.
	 */
	private GiftWindow(){
		giftNumbers = new ArrayList<GiftNumItem>();
		giftNumbers.add(new GiftNumItem(11, "(一心一意)", R.drawable.gift_num_11_normal));
		giftNumbers.add(new GiftNumItem(66, "(六六大顺)", R.drawable.gift_num_66_normal));
		giftNumbers.add(new GiftNumItem(99, "(长长久久)", R.drawable.gift_num_99_normal));
		giftNumbers.add(new GiftNumItem(520, "(我爱你)", R.drawable.gift_num_520_normal));
		giftNumbers.add(new GiftNumItem(1314, "(一生一世)", R.drawable.gift_num_1314_normal));
		giftNumbers.add(new GiftNumItem(3344, "(生生世世)", R.drawable.gift_num_3344_normal));
		giftNumbers.add(new GiftNumItem(0, "(自定义)", R.drawable.gift_num_custom));
		giftChatImageOptions = ImageLoaderHelper.getGiftImageOptions();
	}

    /**
     * 刷新显示用户地钱
     */
	public void refreshCoinCount(){
		// Each text view exists only after its orientation's window was built, so both are
		// null-checked; the balance is read fresh from AccountManager each time.
		if(portraitCoinText != null){
			portraitCoinText.setText(AccountManager.getInstance().getMoney()+"");
		}
		if(landscapeCoinText != null){
			landscapeCoinText.setText(AccountManager.getInstance().getMoney()+"");
		}
	}

	/**
	 * Shows the head of luckyTipQueue in the portrait tip view and animates it. A tip must be
	 * queued first, because get(0) throws on an empty queue. GiftAnimListener is given this window
	 * so it can react to the animation's events.
	 */
	final void showNextLuckyTipPortrait(){
		luckyTipPlaying = true;
		System.out.println("----anim---end start->"+luckyTipQueue.size());
		String msg = "";
		// The read and the removal happen under the queue's lock, so the head that is shown is the
		// one removed.
		synchronized (luckyTipQueue) {
			msg = (String)(luckyTipQueue.get(0));
			luckyTipQueue.remove(0);
		}
		luckyTipMsg.setText(msg);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.lucky_gift_money_anim);
		animation.setAnimationListener(new GiftAnimListener(this));
		luckyTipContent.startAnimation(animation);
	}

	/**
	 * Landscape twin of showNextLuckyTipPortrait. It uses the landscape views and animation,
	 * passes AnimationStateListener for the events, and has the same empty-queue precondition.
	 */
	final void showNextLuckyTipLandscape(){
		luckyTipPlaying = true;
		System.out.println("----anim---end start->"+luckyTipQueue.size());
		String msg = "";
		synchronized (luckyTipQueue) {
			msg = (String)(luckyTipQueue.get(0));
			luckyTipQueue.remove(0);
		}
		landscapeLuckyTipMsg.setText(msg);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.lucky_gift_money_anim_landscape);
		animation.setAnimationListener(new AnimationStateListener(this));
		landscapeLuckyTipContent.startAnimation(animation);
	}

	/**
	 * Builds and shows the full-screen portrait gift window once. giftList must be non-empty,
	 * since its first picture becomes the current gift. bottom is made visible and handed to the
	 * dismiss listener.
	 */
	public void showPortraitWindow(Context context, View anchorView, String uid, String nickName, ArrayList chats, View bottom){
		if (portraitInitialized == false) {
			portraitInitialized = true;
			this.context = context;
			// Copies chats in reverse order, so the caller's last element comes first: [a, b, c]
			// becomes [c, b, a], and setSelection(2) then puts a at the bottom. Later broadcasts
			// append to this copy, not to chats.
			ArrayList tmp = new ArrayList();
			for (int i = chats.size() - 1; i >= 0; i--) {
				tmp.add(chats.get(i));
			}
			this.chatMessages = tmp;
			// register receiver
			chatReceiverPortrait = new PortraitChatReceiver();
			// Chat broadcasts and account updates are received through
			// DeviceInfo.registerAppReceiver, bound to the context passed in here.
			IntentFilter filter = new IntentFilter();
			filter.addAction("action_chat_content");
			DeviceInfo.registerAppReceiver(this.context, chatReceiverPortrait, filter);
			accountReceiverPortrait = new AccountUpdateReceiver();
			IntentFilter filterAccount = new IntentFilter();
			filterAccount.addAction("action_zytv_user_account_info_updated");
			DeviceInfo.registerAppReceiver(this.context, accountReceiverPortrait, filterAccount);
			joinClubListener = new JoinClubClickListener();
			inflater = LayoutInflater.from(this.context);
			this.anchorView = anchorView;
			// Each time the window is built, the selection resets to the first prop, free numeric
			// entry and a count of 1.
			portraitPropIndex = 0;
			portraitNumEntryMode = 0;
			portraitSelectedNum = 1;
			imageOptions = ImageLoaderHelper.getGiftImageOptions();
			
			View giftWindowView = inflater.inflate(R.layout.view_player_gift_window_portrait, null, false);
			giftPopup = new PopupWindow(giftWindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			giftPopup.setOutsideTouchable(true);
			// A PopupWindow without a background drawable does not handle outside touches or the
			// back key on older platform versions, so an empty BitmapDrawable is set.
			giftPopup.setBackgroundDrawable(new BitmapDrawable());
			giftPopup.setAnimationStyle(R.style.underPopUpWindowAnim);

			portraitChatList = (ListView) giftWindowView.findViewById(R.id.chat_content_list);
			portraitChatList.setDividerHeight(20);
			chatAdapter = new GiftChatAdapter();
			portraitChatList.setAdapter(chatAdapter);
			chatAdapter.notifyDataSetChanged();
			portraitChatList.setSelection(chatMessages.size()-1);

			this.luckyTipContent = giftWindowView.findViewById(R.id.lucky_tip_content);
			this.luckyTipMsg = (TextView) giftWindowView.findViewById(R.id.lucky_tip_msg);

			portraitWindowUpClick = giftWindowView.findViewById(R.id.p_window_up_click_content);
			this.portraitWindowUpClick.setOnClickListener(new DismissOnClickListener(this));

			portraitCoinText = (TextView) giftWindowView.findViewById(R.id.p_my_zy_icon_num);
			portraitCoinText.setText(AccountManager.getInstance().getMoney()+"");
			portraitWantToPay = (TextView) giftWindowView.findViewById(R.id.p_want_to_pay);
			portraitWantToPay.setText(StringUtil.isEmpty(LiveStore.getInstance().getDescription()) ? "我要充值" : LiveStore.getInstance().getDescription());
			portraitWantToPay.setOnClickListener(new PortraitRechargeClickListener(this, nickName, anchorView));

			portraitCurrentGiftImg = (ImageView) giftWindowView.findViewById(R.id.p_current_selected_gift);
			// giftList.get(0) throws on an empty list; isGiftListReady tells whether a load has
			// produced gifts.
			ImageLoader.getInstance().displayImage(giftList.get(0).getPicture(), portraitCurrentGiftImg, imageOptions);

			// Both pages are inflated once here and reused by PortraitPagerAdapter, which adds and
			// removes these same View objects as pages come and go.
			portraitGiftPage1 = inflater.inflate(R.layout.view_gift_window_pager_item, null);
			portraitGiftGrid1 = (NoScrollGridView)portraitGiftPage1.findViewById(R.id.p_gift_grid_view);
			portraitGiftAdapter = new GiftGridAdapter("portrait");
			// A transparent selector hides the grid's default press highlight; the prop grid and
			// count grid below get the same treatment.
			portraitGiftGrid1.setSelector(new ColorDrawable(0));
			portraitGiftGrid1.setOnItemClickListener(new PortraitGiftItemClickListener(this));
			portraitGiftGrid1.setAdapter(portraitGiftAdapter);
			portraitGiftAdapter.notifyDataSetChanged();

			portraitGiftPage2 = inflater.inflate(R.layout.view_gift_window_pager_item, null);
			portraitGiftGrid2 = (NoScrollGridView)portraitGiftPage2.findViewById(R.id.p_gift_grid_view);
			portraitPropAdapter = new PropGridAdapter("portrait");
			portraitGiftGrid2.setSelector(new ColorDrawable(0));
			portraitGiftGrid2.setOnItemClickListener(new LotteryItemClickListener(this));
			portraitGiftGrid2.setAdapter(portraitPropAdapter);
			portraitPropAdapter.notifyDataSetChanged();

			portraitKeyboard= giftWindowView.findViewById(R.id.p_key_board);
			portraitNum1 = (TextView)giftWindowView.findViewById(R.id.p_num_1);
			portraitNum2 = (TextView)giftWindowView.findViewById(R.id.p_num_2);
			portraitNum3 = (TextView)giftWindowView.findViewById(R.id.p_num_3);
			portraitNum4 = (TextView)giftWindowView.findViewById(R.id.p_num_4);
			portraitNum5 = (TextView)giftWindowView.findViewById(R.id.p_num_5);
			portraitNum6 = (TextView)giftWindowView.findViewById(R.id.p_num_6);
			portraitNum7 = (TextView)giftWindowView.findViewById(R.id.p_num_7);
			portraitNum8 = (TextView)giftWindowView.findViewById(R.id.p_num_8);
			portraitNum9 = (TextView)giftWindowView.findViewById(R.id.p_num_9);
			portraitNum0 = (TextView)giftWindowView.findViewById(R.id.p_num_0);
			portraitNumCancel = (TextView)giftWindowView.findViewById(R.id.p_num_cancel);
			portraitNumDelete = (TextView)giftWindowView.findViewById(R.id.p_num_delete);
			portraitKeypadListener = new PortraitKeypadListener();
			// Each digit key carries its digit as a String tag, which PortraitKeypadListener
			// appends. Cancel and delete carry no tag and are recognised by view id.
			portraitNum1.setTag("1");
			portraitNum1.setOnClickListener(portraitKeypadListener);
			portraitNum2.setTag("2");
			portraitNum2.setOnClickListener(portraitKeypadListener);
			portraitNum3.setTag("3");
			portraitNum3.setOnClickListener(portraitKeypadListener);
			portraitNum4.setTag("4");
			portraitNum4.setOnClickListener(portraitKeypadListener);
			portraitNum5.setTag("5");
			portraitNum5.setOnClickListener(portraitKeypadListener);
			portraitNum6.setTag("6");
			portraitNum6.setOnClickListener(portraitKeypadListener);
			portraitNum7.setTag("7");
			portraitNum7.setOnClickListener(portraitKeypadListener);
			portraitNum8.setTag("8");
			portraitNum8.setOnClickListener(portraitKeypadListener);
			portraitNum9.setTag("9");
			portraitNum9.setOnClickListener(portraitKeypadListener);
			portraitNum0.setTag("0");
			portraitNum0.setOnClickListener(portraitKeypadListener);
			portraitNumCancel.setOnClickListener(portraitKeypadListener);
			portraitNumDelete.setOnClickListener(portraitKeypadListener);

			portraitSendButton = (TextView)giftWindowView.findViewById(R.id.p_send_gift);
			// The send listener receives uid, nickName and anchorView at build time; this window
			// does not store uid or nickName.
			portraitSendButton.setOnClickListener(new PortraitSendGiftClickListener(this, uid, nickName, anchorView));
			portraitNumField = giftWindowView.findViewById(R.id.p_select_gift_num_field);
			portraitNumGrid = (NoScrollGridView)giftWindowView.findViewById(R.id.p_gift_grid_select_num);
			portraitNumGrid.setSelector(new ColorDrawable(0));
			// The count grid shows giftNumbers as images with labels. GiftNumItemClickListener
			// handles picks from the grid, and GiftNumClickListener handles taps on the current
			// count text.
			GiftNumGridAdapter numAdapter = new GiftNumGridAdapter();
			portraitNumGrid.setAdapter(numAdapter);
			numAdapter.notifyDataSetChanged();
			portraitNumGrid.setOnItemClickListener(new GiftNumItemClickListener(this));
			portraitNumText = (TextView)giftWindowView.findViewById(R.id.p_selected_gift_num_text);
			portraitNumText.setOnClickListener(new GiftNumClickListener(this));
			
			portraitPager = (ViewPager)giftWindowView.findViewById(R.id.p_gift_pager);
			portraitPager.setOnPageChangeListener(new PortraitGiftPagerListener(this));
			portraitPagerAdapter = new PortraitPagerAdapter();
			portraitPager.setAdapter(portraitPagerAdapter);
			portraitPagerAdapter.notifyDataSetChanged();
			portraitTab1 = giftWindowView.findViewById(R.id.p_pager_tab1);
			portraitTab2 = giftWindowView.findViewById(R.id.p_pager_tab2);
			portraitTab1Text = (TextView)giftWindowView.findViewById(R.id.p_pager_tab1_text);
			portraitTab2Text = (TextView)giftWindowView.findViewById(R.id.p_pager_tab2_text);
			portraitTab1Selector = giftWindowView.findViewById(R.id.p_pager_tab1_selector);
			portraitTab2Selector = giftWindowView.findViewById(R.id.p_pager_tab2_selector);

			// Tab 1 is drawn as selected to match page 0, which setCurrentItem(0) selects below.
			portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
			portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);

			portraitTab1.setOnClickListener(new ShowFirstPageClickListener(this));
			portraitTab2.setOnClickListener(new ShowSecondPageClickListener(this));
			
			portraitPager.setCurrentItem(0, true);

			// The popup is shown at the bottom of anchorView's window; all of its content above is
			// wired before this call.
			giftPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
			bottom.setVisibility(View.VISIBLE);
			// bottom, made visible above, is passed to PortraitPopupDismissListener together with
			// this window.
			giftPopup.setOnDismissListener(new PortraitPopupDismissListener(this, bottom));

			portraitAnimImg = (ImageView)giftWindowView.findViewById(R.id.p_anim_img);
			portraitTouchField = giftWindowView.findViewById(R.id.p_touch_field);
			portraitTouchField.setOnTouchListener(new PopupTouchListener(this));
		}
	}
	/*
	 * 带有回调的送礼窗口
	 * */
	public void showPortraitWindowWithCallback(Context context, View anchorView, String uid, String nickName, ArrayList chats, View bottom,CallbackListener callback){
    // Uses its own guard, so this callback variant builds its window even when the plain portrait
    // one was built; both variants write the same portrait fields and giftPopup.
    if (callbackWindowInitialized == false){
		callbackWindowInitialized = true;
		this.context = context;
		this.callback = callback;
		// chats is kept by reference, neither copied nor reversed. Messages appended by
		// PortraitChatReceiver therefore also land in the caller's list, and the caller's order is
		// shown as given.
		this.chatMessages = chats;
		// register receiver
		chatReceiverPortrait = new PortraitChatReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_chat_content");
		DeviceInfo.registerAppReceiver(this.context, chatReceiverPortrait, filter);
		accountReceiverPortrait = new AccountUpdateReceiver();
		IntentFilter filterAccount = new IntentFilter();
		filterAccount.addAction("action_zytv_user_account_info_updated");
		DeviceInfo.registerAppReceiver(this.context, accountReceiverPortrait, filterAccount);
		joinClubListener = new JoinClubClickListener();
		inflater = LayoutInflater.from(this.context);
		this.anchorView = anchorView;
		portraitPropIndex = 0;
		portraitNumEntryMode = 0;
		portraitSelectedNum = 1;
		imageOptions = ImageLoaderHelper.getGiftImageOptions();

		View giftWindowView = inflater.inflate(R.layout.view_portrait_gift_window, null, false);
		// Unlike the plain portrait window, this popup only wraps its content in height.
		giftPopup = new PopupWindow(giftWindowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		giftPopup.setOutsideTouchable(true);
		giftPopup.setBackgroundDrawable(new BitmapDrawable());
		giftPopup.setAnimationStyle(R.style.underPopUpWindowAnim);

		portraitChatList = (ListView) giftWindowView.findViewById(R.id.chat_content_list);
		portraitChatList.setDividerHeight(20);
		// Uses PortraitPlayerChatAdapter instead of chatAdapter; PortraitChatReceiver notifies
		// each of the two that is non-null.
		portraitChatAdapter = new PortraitPlayerChatAdapter();
		portraitChatList.setAdapter(portraitChatAdapter);
		portraitChatAdapter.notifyDataSetChanged();
		portraitChatList.setSelection(chatMessages.size()-1);

		this.luckyTipContent = giftWindowView.findViewById(R.id.lucky_tip_content);
		this.luckyTipMsg = (TextView) giftWindowView.findViewById(R.id.lucky_tip_msg);

		portraitWindowUpClick = giftWindowView.findViewById(R.id.p_window_up_click_content);
		this.portraitWindowUpClick.setOnClickListener(new PopupCloseClickListener(this));

		portraitCoinText = (TextView) giftWindowView.findViewById(R.id.p_my_zy_icon_num);
		portraitCoinText.setText(AccountManager.getInstance().getMoney()+"");
		portraitWantToPay = (TextView) giftWindowView.findViewById(R.id.p_want_to_pay);
		portraitWantToPay.setText(StringUtil.isEmpty(LiveStore.getInstance().getDescription()) ? "充值" : LiveStore.getInstance().getDescription());
		portraitWantToPay.setOnClickListener(new PortraitNewRechargeClickListener(this, nickName, anchorView));

		portraitCurrentGiftImg = (ImageView) giftWindowView.findViewById(R.id.p_current_selected_gift);
		ImageLoader.getInstance().displayImage(giftList.get(0).getPicture(), portraitCurrentGiftImg, imageOptions);

		portraitGiftPage1 = inflater.inflate(R.layout.view_portrait_player_viewpager_gift_item, null);
		portraitGiftGrid1 = (NoScrollGridView)portraitGiftPage1.findViewById(R.id.p_gift_grid_view);
		// The mode string portrait_new selects the player layouts for both the gift cells and the
		// prop cells.
		portraitGiftAdapter = new GiftGridAdapter("portrait_new");
		portraitGiftGrid1.setSelector(new ColorDrawable(0));
		portraitGiftGrid1.setOnItemClickListener(new PortraitNewGiftItemClickListener(this));
		portraitGiftGrid1.setAdapter(portraitGiftAdapter);
		portraitGiftAdapter.notifyDataSetChanged();

		portraitGiftPage2 = inflater.inflate(R.layout.view_gift_window_pager_item, null);
		portraitGiftGrid2 = (NoScrollGridView)portraitGiftPage2.findViewById(R.id.p_gift_grid_view);
		portraitPropAdapter = new PropGridAdapter("portrait_new");
		portraitGiftGrid2.setSelector(new ColorDrawable(0));
		portraitGiftGrid2.setOnItemClickListener(new PropItemClickListener(this));
		portraitGiftGrid2.setAdapter(portraitPropAdapter);
		portraitPropAdapter.notifyDataSetChanged();

		portraitKeyboard= giftWindowView.findViewById(R.id.p_key_board);
		portraitNum1 = (TextView)giftWindowView.findViewById(R.id.p_num_1);
		portraitNum2 = (TextView)giftWindowView.findViewById(R.id.p_num_2);
		portraitNum3 = (TextView)giftWindowView.findViewById(R.id.p_num_3);
		portraitNum4 = (TextView)giftWindowView.findViewById(R.id.p_num_4);
		portraitNum5 = (TextView)giftWindowView.findViewById(R.id.p_num_5);
		portraitNum6 = (TextView)giftWindowView.findViewById(R.id.p_num_6);
		portraitNum7 = (TextView)giftWindowView.findViewById(R.id.p_num_7);
		portraitNum8 = (TextView)giftWindowView.findViewById(R.id.p_num_8);
		portraitNum9 = (TextView)giftWindowView.findViewById(R.id.p_num_9);
		portraitNum0 = (TextView)giftWindowView.findViewById(R.id.p_num_0);
		portraitNumCancel = (TextView)giftWindowView.findViewById(R.id.p_num_cancel);
		portraitNumDelete = (TextView)giftWindowView.findViewById(R.id.p_num_delete);
		portraitKeypadListener = new PortraitKeypadListener();
		portraitNum1.setTag("1");
		portraitNum1.setOnClickListener(portraitKeypadListener);
		portraitNum2.setTag("2");
		portraitNum2.setOnClickListener(portraitKeypadListener);
		portraitNum3.setTag("3");
		portraitNum3.setOnClickListener(portraitKeypadListener);
		portraitNum4.setTag("4");
		portraitNum4.setOnClickListener(portraitKeypadListener);
		portraitNum5.setTag("5");
		portraitNum5.setOnClickListener(portraitKeypadListener);
		portraitNum6.setTag("6");
		portraitNum6.setOnClickListener(portraitKeypadListener);
		portraitNum7.setTag("7");
		portraitNum7.setOnClickListener(portraitKeypadListener);
		portraitNum8.setTag("8");
		portraitNum8.setOnClickListener(portraitKeypadListener);
		portraitNum9.setTag("9");
		portraitNum9.setOnClickListener(portraitKeypadListener);
		portraitNum0.setTag("0");
		portraitNum0.setOnClickListener(portraitKeypadListener);
		portraitNumCancel.setOnClickListener(portraitKeypadListener);
		portraitNumDelete.setOnClickListener(portraitKeypadListener);

		portraitSendButton = (TextView)giftWindowView.findViewById(R.id.p_send_gift);
		portraitSendButton.setOnClickListener(new PortraitNewSendGiftClickListener(this, uid, nickName, anchorView));
		portraitNumField = giftWindowView.findViewById(R.id.p_select_gift_num_field);
		portraitNumGrid = (NoScrollGridView)giftWindowView.findViewById(R.id.p_gift_grid_select_num);
		portraitNumGrid.setSelector(new ColorDrawable(0));
		GiftNumGridAdapter numAdapter = new GiftNumGridAdapter();
		portraitNumGrid.setAdapter(numAdapter);
		numAdapter.notifyDataSetChanged();
		portraitNumGrid.setOnItemClickListener(new GiftNumberClickListener(this));
		portraitNumText = (TextView)giftWindowView.findViewById(R.id.p_selected_gift_num_text);
		portraitNumText.setOnClickListener(new GiftToggleClickListener(this));

		portraitPager = (ViewPager)giftWindowView.findViewById(R.id.p_gift_pager);
		portraitPager.setOnPageChangeListener(new GiftPagerChangeListener(this));
		portraitPagerAdapter = new PortraitPagerAdapter();
		portraitPager.setAdapter(portraitPagerAdapter);
		portraitPagerAdapter.notifyDataSetChanged();
		portraitTab1 = giftWindowView.findViewById(R.id.p_pager_tab1);
		portraitTab2 = giftWindowView.findViewById(R.id.p_pager_tab2);
		portraitTab1Text = (TextView)giftWindowView.findViewById(R.id.p_pager_tab1_text);
		portraitTab2Text = (TextView)giftWindowView.findViewById(R.id.p_pager_tab2_text);
		portraitTab1Selector = giftWindowView.findViewById(R.id.p_pager_tab1_selector);
		portraitTab2Selector = giftWindowView.findViewById(R.id.p_pager_tab2_selector);

		portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
		portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);

		portraitTab1.setOnClickListener(new SelectFirstTabListener(this));
		portraitTab2.setOnClickListener(new SelectSecondTabListener(this));

		portraitPager.setCurrentItem(0, true);

		giftPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		// There is no bottom view in this variant; GiftWindowDismissListener receives only the
		// window.
		giftPopup.setOnDismissListener(new GiftWindowDismissListener(this));

		portraitAnimImg = (ImageView)giftWindowView.findViewById(R.id.p_anim_img);
		portraitTouchField = giftWindowView.findViewById(R.id.p_touch_field);
		portraitTouchField.setOnTouchListener(new GiftWindowTouchListener(this));
		}
	}


	// landscape ===============================================================================================
	public void showLandscapeWindow(Context context, View anchorView, String uid, String nickName, ArrayList chats,ShowStateListener showStateListener){
		// Runs setup only while landscapeInitialized is false; the flag is set near the end, after
		// the popup is shown.
		if(landscapeInitialized == false){
			this.context = context;
			this.showStateListener = showStateListener;
			// Same reversal as the portrait window: the caller's last chat becomes first, and
			// later broadcasts append to this copy.
			ArrayList tmp = new ArrayList();
			for(int i = chats.size() - 1; i >= 0; i--){
				tmp.add(chats.get(i));
			}
			this.chatMessages = tmp;
			// register receiver
			chatReceiverLandscape = new LandscapeChatReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("action_chat_content");
			DeviceInfo.registerAppReceiver(this.context, chatReceiverLandscape, filter);
			accountReceiverLandscape = new AccountUpdateReceiver();
			IntentFilter filterAccount = new IntentFilter();
			filterAccount.addAction("action_zytv_user_account_info_updated");
			DeviceInfo.registerAppReceiver(this.context, accountReceiverLandscape, filterAccount);
			inflater = LayoutInflater.from(this.context);
			this.anchorView = anchorView;
			landscapePropIndex = 0;
			landscapeNumEntryMode = 0;
			landscapeSelectedNum = 1;
			imageOptions = ImageLoaderHelper.getGiftImageOptions();
			
			View landWindowView = inflater.inflate(R.layout.view_player_gift_window_landscape, null, false);
			// Full-screen landscape popup that enters through RightPopUpWindowAnim and is anchored
			// with Gravity.RIGHT further down.
			giftPopup = new PopupWindow(landWindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			giftPopup.setOutsideTouchable(true);
			giftPopup.setBackgroundDrawable(new BitmapDrawable());
			giftPopup.setAnimationStyle(R.style.RightPopUpWindowAnim);
			// 聊天内容
			landscapeChatList = (ListView) landWindowView.findViewById(R.id.l_chat_content_list);
			landscapeChatList.setDividerHeight(20);
			landscapeChatAdapter = new GiftChatAdapter();
			landscapeChatList.setAdapter(landscapeChatAdapter);
			landscapeChatAdapter.notifyDataSetChanged();
			landscapeChatList.setSelection(chatMessages.size()-1);
			// 点击关闭弹窗
			landscapeLeftClick = landWindowView.findViewById(R.id.l_window_left_click_content);
			landscapeLeftClick.setOnClickListener(new DismissWindowClickListener(this));
			// 幸运礼物提示
			landscapeLuckyTipContent = landWindowView.findViewById(R.id.l_lucky_tip_content);
			landscapeLuckyTipMsg = (TextView)landWindowView.findViewById(R.id.l_lucky_tip_msg);
			// 显示金钱
			landscapeCoinText = (TextView)landWindowView.findViewById(R.id.l_my_zy_icon_num);
			landscapeCoinText.setText(AccountManager.getInstance().getMoney()+"");
			landscapeWantToPay = (TextView)landWindowView.findViewById(R.id.l_want_to_pay);
			// Unlike the portrait windows, the recharge text is not taken from LiveStore here, so
			// it keeps the layout's own text.
			landscapeWantToPay.setOnClickListener(new LandscapeRechargeClickListener(this, nickName, anchorView));
			// 当前选择的礼物
			landscapeCurrentGiftImg = (ImageView)landWindowView.findViewById(R.id.l_current_selected_gift);
			// Same non-empty giftList precondition as the portrait windows.
			ImageLoader.getInstance().displayImage(giftList.get(0).getPicture(), landscapeCurrentGiftImg, imageOptions);
			// 礼物页和道具页
			landscapeGiftPage1 = inflater.inflate(R.layout.view_gift_window_pager_item_landscape, null);
			landscapeGiftGrid1 = (NoScrollGridView)landscapeGiftPage1.findViewById(R.id.l_gift_grid_view);
			landscapeGiftAdapter = new GiftGridAdapter("landscape");
			landscapeGiftGrid1.setSelector(new ColorDrawable(0));
			landscapeGiftGrid1.setOnItemClickListener(new LandscapeGiftItemClickListener(this));
			landscapeGiftGrid1.setAdapter(landscapeGiftAdapter);
			landscapeGiftAdapter.notifyDataSetChanged();

			landscapeGiftPage2 = inflater.inflate(R.layout.view_gift_window_pager_item_landscape, null);
			landscapeGiftGrid2 = (NoScrollGridView)landscapeGiftPage2.findViewById(R.id.l_gift_grid_view);
			landscapePropAdapter = new PropGridAdapter("landscape");
			landscapeGiftGrid2.setSelector(new ColorDrawable(0));
			landscapeGiftGrid2.setOnItemClickListener(new LotteryGiftItemClickListener(this));
			landscapeGiftGrid2.setAdapter(landscapePropAdapter);
			landscapePropAdapter.notifyDataSetChanged();
			
			landscapeKeyboard= landWindowView.findViewById(R.id.l_key_board);
			landscapeNum1 = (TextView)landWindowView.findViewById(R.id.l_num_1);
			landscapeNum2 = (TextView)landWindowView.findViewById(R.id.l_num_2);
			landscapeNum3 = (TextView)landWindowView.findViewById(R.id.l_num_3);
			landscapeNum4 = (TextView)landWindowView.findViewById(R.id.l_num_4);
			landscapeNum5 = (TextView)landWindowView.findViewById(R.id.l_num_5);
			landscapeNum6 = (TextView)landWindowView.findViewById(R.id.l_num_6);
			landscapeNum7 = (TextView)landWindowView.findViewById(R.id.l_num_7);
			landscapeNum8 = (TextView)landWindowView.findViewById(R.id.l_num_8);
			landscapeNum9 = (TextView)landWindowView.findViewById(R.id.l_num_9);
			landscapeNum0 = (TextView)landWindowView.findViewById(R.id.l_num_0);
			landscapeNumCancel = (TextView)landWindowView.findViewById(R.id.l_num_cancel);
			landscapeNumDelete = (TextView)landWindowView.findViewById(R.id.l_num_delete);
			landscapeKeypadListener = new LandscapeKeypadListener();
			landscapeNum1.setTag("1");
			landscapeNum1.setOnClickListener(landscapeKeypadListener);
			landscapeNum2.setTag("2");
			landscapeNum2.setOnClickListener(landscapeKeypadListener);
			landscapeNum3.setTag("3");
			landscapeNum3.setOnClickListener(landscapeKeypadListener);
			landscapeNum4.setTag("4");
			landscapeNum4.setOnClickListener(landscapeKeypadListener);
			landscapeNum5.setTag("5");
			landscapeNum5.setOnClickListener(landscapeKeypadListener);
			landscapeNum6.setTag("6");
			landscapeNum6.setOnClickListener(landscapeKeypadListener);
			landscapeNum7.setTag("7");
			landscapeNum7.setOnClickListener(landscapeKeypadListener);
			landscapeNum8.setTag("8");
			landscapeNum8.setOnClickListener(landscapeKeypadListener);
			landscapeNum9.setTag("9");
			landscapeNum9.setOnClickListener(landscapeKeypadListener);
			landscapeNum0.setTag("0");
			landscapeNum0.setOnClickListener(landscapeKeypadListener);
			landscapeNumCancel.setOnClickListener(landscapeKeypadListener);
			landscapeNumDelete.setOnClickListener(landscapeKeypadListener);
			
			landscapeSendButton = (TextView)landWindowView.findViewById(R.id.l_send_gift);
			landscapeSendButton.setOnClickListener(new LandscapeSendGiftClickListener(this, uid, nickName, anchorView));

			landscapeNumField = landWindowView.findViewById(R.id.l_select_gift_num_field);
			// Landscape picks counts from a vertical text list whose last row reads as custom
			// entry, instead of the image grid used in portrait.
			landscapeNumList = (ListView)landWindowView.findViewById(R.id.l_gift_select_num_list);
			landscapeNumList.setSelector(new ColorDrawable(0));
			landscapeNumList.setDividerHeight(0);
			GiftNumListAdapter numListAdapter = new GiftNumListAdapter();
			landscapeNumList.setAdapter(numListAdapter);
			numListAdapter.notifyDataSetChanged();
			landscapeNumList.setOnItemClickListener(new GiftCountItemClickListener(this));
			landscapeNumText = (TextView)landWindowView.findViewById(R.id.l_selected_gift_num_text);
			landscapeNumText.setOnClickListener(new GiftCountClickListener(this));
			
			landscapePager = (ViewPager)landWindowView.findViewById(R.id.l_gift_pager);
			landscapePager.setOnPageChangeListener(new LandscapeGiftPagerListener(this));
			landscapePagerAdapter = new LandscapePagerAdapter();
			landscapePager.setAdapter(landscapePagerAdapter);
			landscapePagerAdapter.notifyDataSetChanged();
			landscapeTab1 = landWindowView.findViewById(R.id.l_pager_tab1);
			landscapeTab2 = landWindowView.findViewById(R.id.l_pager_tab2);
			landscapeTab1Text = (TextView)landWindowView.findViewById(R.id.l_pager_tab1_text);
			landscapeTab2Text = (TextView)landWindowView.findViewById(R.id.l_pager_tab2_text);
			landscapeTab1Selector = landWindowView.findViewById(R.id.l_pager_tab1_selector);
			landscapeTab2Selector = landWindowView.findViewById(R.id.l_pager_tab2_selector);

			landscapeTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
			landscapeTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);

			landscapeTab1.setOnClickListener(new TabOneClickListener(this));
			landscapeTab2.setOnClickListener(new TabTwoClickListener(this));

			landscapePager.setCurrentItem(0, true);
			
			giftPopup.showAtLocation(anchorView, Gravity.RIGHT, 0, 0);
			// showStateListener must be non-null, because it is told true right after the popup
			// appears.
			showStateListener.onShowStateChanged(true);

			this.landscapeInitialized = true;
			giftPopup.setOnDismissListener(new LandscapePopupDismissListener(this));
			
			landscapeAnimImg = (ImageView)landWindowView.findViewById(R.id.l_anim_img);
			landscapeTouchField = landWindowView.findViewById(R.id.l_touch_field);
			this.landscapeTouchField.setOnTouchListener(new GiftTouchListener(this));
			
		}
	}

	/**
	 * Returns the live list, not a copy. A reload assigns a new list to the field, so a reference
	 * held by the caller does not see later loads.
	 */
	public ArrayList getGiftList(){
		return giftList;
	}

	/**
	 * Ready means at least one gift has been parsed and no load is running. A failed load leaves
	 * the previous list in place, so this can still be true after a failure.
	 */
	public boolean isGiftListReady(){
		return (this.giftList.size() > 0) && (loadingGifts == false);
	}

    /**
     * 加载礼物列表
     */
	public void loadGiftList(String cid, String uid){
		this.roomId = cid;
		Context myContext = DeviceInfo.getInstance().getAppContext();
		// Connectivity is checked with the application context, but the error toast uses the
		// window's context, which is null before any show method runs or after clearContext.
		if(NetworkUtil.isNetworkConnected(myContext)){
			new LoadGiftListThread(cid, uid).start();
		}else{
        	ToastUtil.showToast(context, "网络连接异常,请检查你的网络");
		}
	}

	/**
	 * The callback is stored before any check. An offline call reports failure to it
	 * synchronously, while a call refused because a request is already running only shows a toast
	 * and never calls it.
	 */
	public void usePropItem(String userId, String cid, String propId,int propNum, UsePropCallback callback){
		this.usePropCallback = callback;
		Context myContext = DeviceInfo.getInstance().getAppContext();
		if(NetworkUtil.isNetworkConnected(myContext)){
			// propSending is raised here on the calling thread before the task starts, so a second
			// request made before the first reply arrives is refused.
			if(propSending == false){
				propSending = true;
				new UsePropTask(userId, cid, propId, propNum).execute(new Void[0]);
			}else{
				ToastUtil.showToast(this.context, "礼物正在赠送中,请稍后再试");
			}
		}else{
			this.usePropCallback.onUsePropResult(false,"网络异常,请检查您的网络状态");
		}
	}
	/**
	 * Mirrors usePropItem for gifts. It stores the callback, answers an offline call synchronously
	 * with money 0, and lets only one SendGiftTask run at a time through giftSending.
	 */
	public void sendGift(String nickname, String uid, String giftId, String roomId, boolean isDiscount, int number, SendGiftCallback callback){
		this.sendGiftCallback = callback;
		Context myContext = DeviceInfo.getInstance().getAppContext();
		if(NetworkUtil.isNetworkConnected(myContext)){
			if(giftSending == false){
				giftSending = true;
				new SendGiftTask(nickname, uid, giftId, roomId, isDiscount, number).execute(new Void[0]);
			}else{
				ToastUtil.showToast(this.context, "礼物正在赠送中,请稍后再试");
			}
		}else{
			this.sendGiftCallback.onSendGiftResult(false,"网络异常,请检查您的网络状态",0);
		}
	}

	/**
	 * Fetches the gift catalogue on its own thread. The parsed entries are collected in a local
	 * list and assigned to giftList in one step, so readers see either the old list or the
	 * complete new one. No adapter is notified here.
	 */
	private class LoadGiftListThread extends Thread{
		String roomId = "", userId = "";
		public LoadGiftListThread(String cid, String uid){
			this.roomId = cid;
			this.userId = uid;
		}
		@Override
		public void run(){
			try{
				// loadingGifts is raised only when run() begins, so between start() and this line
				// isGiftListReady can still report the earlier list as ready.
				loadingGifts = true;
				ArrayList gifts = new ArrayList();
				String url = ApiUrls.GiftPayUrls.GIFT_LIST_URL;
				String response = HttpUtils.postForm(url, null, RequestHeaders.getHeaderString());
				JSONObject json = new JSONObject(response);
				JSONArray jsonArray = json.getJSONArray("giftList");
				// Entries for which GiftItem.fromJson returns null are skipped, and the load
				// continues with the rest.
				for(int i=0; i<jsonArray.length(); i++){
					GiftItem gift = GiftItem.fromJson(jsonArray.getJSONObject(i));
					if(gift != null){
						gifts.add(gift);
					}
				}
				giftList = gifts;
				loadingGifts = false;
			}catch(Exception e){
				// Any failure, from the HTTP call or from JSON parsing, keeps the previous
				// giftList and only clears the loading flag.
				loadingGifts = false;
			}
		}
	}

	/**
	 * Grid of the gifts in giftList for the gift page. layoutMode picks the cell layout: portrait,
	 * portrait_new, or any other value for landscape.
	 */
	private class GiftGridAdapter extends BaseAdapter{
		String layoutMode = "portrait";
		public GiftGridAdapter(String layoutMode) {
			super();
			this.layoutMode = layoutMode;
		}
		@Override
		public int getCount(){
			return giftList.size();
		}

		@Override
		public Object getItem(int position){
			return giftList.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		/**
		 * A new cell is inflated for every position and convertView is ignored. Discounted gifts
		 * show the discount price with the old price and the discount badge visible; other gifts
		 * show the normal price with both hidden.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View contentView = null;
			if (StringUtil.isEqual(layoutMode, "portrait")) {
				contentView = inflater.inflate(R.layout.view_gift_grid_item, null);
			}else if(StringUtil.isEqual(layoutMode, "portrait_new")){
				contentView = inflater.inflate(R.layout.view_portrait_player_gift_grid_item, null);
			}else {
				contentView = inflater.inflate(R.layout.view_gift_grid_item_landscape, null);
			}
			GiftViewHolder viewHolder = new GiftViewHolder(contentView);
			GiftItem item = giftList.get(position);
			viewHolder.giftName.setText(item.getName());
			ImageLoader.getInstance().displayImage(item.getPicture(), viewHolder.giftImg, imageOptions);
			viewHolder.returnImg.setVisibility(item.isBackRmb() ? View.VISIBLE : View.INVISIBLE);
			viewHolder.luckyImg.setVisibility(StringUtil.isEqual(item.getType(), "lucky") ? View.VISIBLE : View.INVISIBLE);
			if (item.isDiscount()) {
				viewHolder.giftPrice.setText(item.getPriceDiscount());
				viewHolder.discountImg.setVisibility(View.VISIBLE);
				viewHolder.oldPriceContainer.setVisibility(View.VISIBLE);
				viewHolder.oldPrice.setText(item.getPrice());
			}else {
				viewHolder.giftPrice.setText(item.getPrice());
				viewHolder.oldPriceContainer.setVisibility(View.INVISIBLE);
				viewHolder.discountImg.setVisibility(View.INVISIBLE);
			}
			return contentView;
		}
	}

	private class GiftViewHolder{
		ImageView giftImg;
		TextView giftName;
		TextView giftPrice;
		ImageView returnImg;
		View oldPriceContainer;
		TextView oldPrice;
		ImageView discountImg;
		ImageView luckyImg;
		public GiftViewHolder(View rootView){
			giftImg = (ImageView)rootView.findViewById(R.id.gift_img);
			giftName = (TextView)rootView.findViewById(R.id.gift_name);
			giftPrice = (TextView)rootView.findViewById(R.id.gift_price);
			returnImg = (ImageView)rootView.findViewById(R.id.return_img);
			oldPriceContainer = rootView.findViewById(R.id.old_price_content);
			oldPrice = (TextView)rootView.findViewById(R.id.gift_old_price);
			discountImg = (ImageView)rootView.findViewById(R.id.discount_img);
			luckyImg = (ImageView) rootView.findViewById(R.id.lucky_img);
		}
	}

	/**
	 * Grid of the account's props from the static propList, using the same three layout modes as
	 * GiftGridAdapter.
	 */
	class PropGridAdapter extends BaseAdapter{
		String layoutMode = "portrait";
		public PropGridAdapter(String layoutMode) {
			super();
			this.layoutMode = layoutMode;
		}
		@Override
		public int getCount(){
			return propList.size();
		}

		@Override
		public Object getItem(int position){
			return propList.get(position);
		}
		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View contentView = null;
			if (StringUtil.isEqual(layoutMode, "portrait")) {
				contentView = inflater.inflate(R.layout.view_package_grid_item, null);
			}else if(StringUtil.isEqual(layoutMode, "portrait_new")){
				contentView = inflater.inflate(R.layout.view_portrait_player_package_grid_item, null);
			}else {
				contentView = inflater.inflate(R.layout.view_package_grid_item_landscape, null);
			}
			PropViewHolder viewHolder = new PropViewHolder(contentView);
			PropSummary item = propList.get(position);
			ImageLoader.getInstance().displayImage(item.getPictureUrl(), viewHolder.propImg, imageOptions);
			viewHolder.propName.setText(item.getPropName());
			// Counts of 100 or more are shown as 99+: a total of 100 shows 99+, while 99 shows 99.
			if(item.getTotal() < 100){
				viewHolder.propNum.setText("" + item.getTotal());
			}else{
				viewHolder.propNum.setText("99+");
			}
			return contentView;
		}
	}

	private class PropViewHolder{
		ImageView propImg;
		TextView propName;
		TextView propNum;
		public PropViewHolder(View rootView){
			propImg = (ImageView)rootView.findViewById(R.id.prop_img);
			propName = (TextView)rootView.findViewById(R.id.prop_name);
			propNum = (TextView)rootView.findViewById(R.id.prop_num);
		}
	}

	private class GiftNumViewHolder{
		ImageView numImg;
		TextView numDesc;
		public GiftNumViewHolder(View rootView){
			numImg = (ImageView)rootView.findViewById(R.id.gift_num_img);
			numDesc = (TextView)rootView.findViewById(R.id.num_desc);
		}
	}

	/**
	 * Image grid of the preset counts for the portrait windows; each cell shows the entry's image
	 * resource and label, including the custom entry.
	 */
	class GiftNumGridAdapter extends BaseAdapter{
		public GiftNumGridAdapter(){
		}
		@Override
		public int getCount(){
			return giftNumbers.size();
		}

		@Override
		public Object getItem(int position){
			return giftNumbers.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View contentView = inflater.inflate(R.layout.view_gift_num_item, null);
			GiftNumViewHolder viewHolder = new GiftNumViewHolder(contentView);
			viewHolder.numImg.setImageResource(giftNumbers.get(position).getImageRes());
			viewHolder.numDesc.setText(giftNumbers.get(position).getLabel());
			return contentView;
		}
	}

	private class GiftNumListViewHolder{
		TextView numText;
		TextView numDesc;
		public GiftNumListViewHolder(View rootView){
			numText = (TextView)rootView.findViewById(R.id.gift_num);
			numDesc = (TextView)rootView.findViewById(R.id.num_desc);
		}
	}

	/**
	 * Text list of the preset counts for landscape. The last row shows custom entry with an empty
	 * description instead of its value 0.
	 */
	class GiftNumListAdapter extends BaseAdapter{
		@Override
		public int getCount(){
			return giftNumbers.size();
		}

		@Override
		public Object getItem(int position){
			return giftNumbers.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View contentView = inflater.inflate(R.layout.view_gift_num_list_item, null);
			GiftNumListViewHolder viewHolder = new GiftNumListViewHolder(contentView);
			// Relies on the custom entry being last in giftNumbers, which is the order the
			// constructor uses.
			if(position == giftNumbers.size() - 1){
				viewHolder.numText.setText("自定义");
				viewHolder.numDesc.setText("");
			}else{
				viewHolder.numText.setText("" + giftNumbers.get(position).getValue());
				viewHolder.numDesc.setText(giftNumbers.get(position).getLabel());
			}
			return contentView;
		}
	}

	/**
	 * One preset count: value is the count to send (0 for the custom entry), label is the text
	 * under it and imageRes is the drawable shown in the grid.
	 */
	class GiftNumItem{
		String label;
		private int value;
		private int imageRes;
		public GiftNumItem(){
		}
		public GiftNumItem(int value, String label, int res){
			this.value = value;
			this.label = label;
			this.imageRes = res;
		}
		public int getValue(){
			return value;
		}

		public void setValue(int value){
			this.value = value;
		}

		public String getLabel(){
			return label;
		}

		public void setLabel(String label){
			this.label = label;
		}

		public int getImageRes(){
			return imageRes;
		}

		public void setImageRes(int imageRes){
			this.imageRes = imageRes;
		}
	}

	/**
	 * Posts one gift-send request in the background and handles the JSON reply on the main thread.
	 * It reports through the window's current sendGiftCallback and clears giftSending.
	 */
	class SendGiftTask extends AsyncTask{
		final GiftWindow outer = GiftWindow.this;
		String uid = "";
		String giftId = "";
		String roomId = "";
		boolean discounted = false;
		String giftNumber = "";
		public SendGiftTask(String nickname, String uid, String giftId, String roomId, boolean discounted, int giftNumber){
			this.uid = uid;
			this.giftId = giftId;
			this.roomId = roomId;
			this.discounted = discounted;
			this.giftNumber = giftNumber + "";
		}
		/**
		 * The cast to Void[] works because sendGift passes a Void[] array to execute, and
		 * AsyncTask hands that same array to doInBackground.
		 */
		@Override
		protected  Object doInBackground(Object[] params){
			return requestSendGift((Void[])params);
		}

		@Override
		protected  void onPostExecute(Object result){
			onSendGiftResponse((String)result);
		}

		/**
		 * Builds the form fields uid, gid, cid, discount (true or false), number and black_box,
		 * where black_box is the value FMAgent.onEvent returns for the application context.
		 */
		protected  String requestSendGift(Void... arg0){
			giftSending = true;
			String url = ApiUrls.GiftPayUrls.SEND_GIFT_URL;
			HashMap params = new HashMap();
			params.put("uid", uid);
			params.put("gid", giftId);
			params.put("cid", roomId);
			params.put("discount",discounted + "");
			params.put("number", giftNumber);
			String blackBox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
			System.out.println("------black_box----->"+blackBox);
			params.put("black_box", blackBox);
			String response = HttpUtils.postForm(url, params, RequestHeaders.getHeaderString());
			return response;
		}

		/**
		 * ret 0 reports success with the returned balance. Other recognised codes either close the
		 * popup and open a dialog with a specific callback, or reload the list. Every other ret
		 * reports failure with desc.
		 */
		protected void onSendGiftResponse(String response){
			try{
				System.out.println("------send gitf window------>" + response);
				JSONObject json = new JSONObject(response);
				int ret = json.getInt("ret");
				String desc = json.getString("desc");
				// money falls back to 0 when it is absent, but ret and desc are required: a reply
				// missing either goes to the JSONException branch.
				int money = json.optInt("money", 0); // 用户余额
				if(ret == 0){
					sendGiftCallback.onSendGiftResult(true, desc,money);
					// After a discounted gift succeeds, giftList is fetched again for the same
					// room.
					if(discounted == true){
						loadGiftList(roomId, "");
					}
				}else if(ret == 306){
					// Codes 306, 304, 323 and 354 each dismiss the gift popup and then open a
					// dialog on anchorView, and none of them calls sendGiftCallback. Each dialog
					// gets its own callback object holding this task.
					giftPopup.dismiss();
					ToastUtil.showLoginWindow(context, anchorView, "赠送礼物需要绑定手机号哦..", "取消", "绑定", new BindPhoneCallback(this));
				}else if (ret == 304) {
					giftPopup.dismiss();
					ToastUtil.showLoginWindow(context, anchorView, "余额不足,请充值..", "取消", "充值", new WalletCallback(this));
				}else if(ret == 323){
					giftPopup.dismiss();
					ToastUtil.showLoginWindow(context, anchorView, "您的账号存在异常已被冻结,如有疑问请联系客服,QQ:123456789", "复制QQ", "确定", new QqCopyCallback(this));
				}else if(ret == 315){
					// ret 315 reloads the gift list and then reports failure with the server's
					// desc and money 0.
					loadGiftList(roomId, "");
					sendGiftCallback.onSendGiftResult(false, desc, 0);
				}else if(ret == 354){ // 帐号登陆异常,需要验证
					giftPopup.dismiss();
					ToastUtil.showLoginWindow(context, anchorView, "检测到您账号登录异常，请验证手机号.", "取消", "确定", new PhoneValidateCallback(this));
				}else{
					sendGiftCallback.onSendGiftResult(false, desc, 0);
				}
				// giftSending is cleared after every ret value is handled, so a new send can start
				// once the reply has been processed.
				giftSending = false;
			}catch(JSONException e){
				sendGiftCallback.onSendGiftResult(false, "赠送礼物失败,请稍后再试", 0);
				giftSending = false;
			}
		}
		
	}
	/**
	 * Prop-use counterpart of SendGiftTask. It posts uid, propid, cid, num and black_box, reports
	 * ret 0 as success, and reports any other ret as failure with the server's desc.
	 */
	class UsePropTask extends AsyncTask{
		String uid = "";
		String roomId = "";
		String propId = "";
		String propNum = "";
		public UsePropTask(String uid, String cid, String propId, int number){
			this.uid = uid;
			this.roomId = cid;
			this.propId = propId;
			this.propNum = number + "";
		}
		/**
		 * Same Void[] cast as in SendGiftTask, valid for the array that usePropItem passes to
		 * execute.
		 */
		@Override
		protected  Object doInBackground(Object[] params){
			return requestUseProp((Void[])params);
		}

		@Override
		protected  void onPostExecute(Object result){
			onUsePropResponse((String)result);
		}

		protected String requestUseProp(Void... arg0){
			propSending = true;
			String url = ApiUrls.ParcelLotteryUrls.USE_PARCEL_URL;
			HashMap params = new HashMap();
			params.put("uid", uid);
			params.put("propid", propId);
			params.put("cid", roomId);
			params.put("num", propNum);
			String blackBox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
			System.out.println("------black_box----->"+blackBox);
			params.put("black_box", blackBox);
			String response = HttpUtils.postForm(url, params, RequestHeaders.getHeaderString());
			return response;
		}
		/**
		 * Catches every Exception, so a malformed or missing reply is reported as failure and
		 * propSending is still cleared.
		 */
		protected void onUsePropResponse(String response){
			try{
				JSONObject json = new JSONObject(response);
				int ret = json.getInt("ret");
				String desc = json.getString("desc");
				if(ret == 0){
					usePropCallback.onUsePropResult(true, desc);
				}else{
					usePropCallback.onUsePropResult(false, desc);
				}
				propSending = false;
			}catch(Exception e){
				usePropCallback.onUsePropResult(false, "使用道具失败,请稍后再试.");
				propSending = false;
			}
		}
	}
	// ===========================================================可编辑键盘输入==================================================
	class PortraitKeypadListener implements View.OnClickListener{
		/**
		 * Edits the portrait count text one key at a time and keeps portraitSelectedNum equal to
		 * its parsed value.
		 */
		@Override
		public void onClick(View v){
			// Cancel hides the keypad and restores the count to 1.
			if (v.getId() == R.id.p_num_cancel) {
				portraitKeyboard.setVisibility(View.GONE);
				portraitNumText.setText("1");
				portraitSelectedNum = 1;
			}else if (v.getId() == R.id.p_num_delete) {
				String original = portraitNumText.getText().toString();
				// Delete drops the last digit, so 120 becomes 12; deleting the only digit leaves
				// an empty text and a count of 0.
				if (original.length() > 1) {
					StringBuilder originalText = new StringBuilder(original.subSequence(0, original.length() - 1));
					portraitNumText.setText(originalText.toString());
					portraitSelectedNum = Integer.valueOf(portraitNumText.getText().toString());
				}else{
					portraitNumText.setText("");
					portraitSelectedNum = 0;
				}
			}else {
				String num = (String)v.getTag();
				// A 0 pressed on empty text is refused, so the text never starts with 0.
				if(StringUtil.isEqual(num, "0") == true && portraitNumText.getText().toString().length() == 0){
					ToastUtil.showToast(context, "请输入正确的礼物个数");
				}else{
					// The cap is checked on the text before appending. Once it already has five
					// digits, any further digit sets 99999, so 12345 plus 6 gives 99999; 9999 plus
					// 9 reaches 99999 by ordinary appending.
					if(portraitNumText.getText().toString().length() >= 5){
						ToastUtil.showToast(context, "送礼数量最多为99999哦..");
						portraitNumText.setText("99999");
						portraitSelectedNum = 99999;
					}else{
						String sum = StringUtil.nullToEmpty(portraitNumText.getText().toString());
						if(portraitNumEntryMode == 0){ // 键盘可自由输入
							portraitNumText.setText(sum + num);
							portraitSelectedNum = Integer.valueOf(portraitNumText.getText().toString());
						}else{ // 道具数量选择
							// In prop mode, the would-be value is compared with the held total of
							// the prop at portraitPropIndex. Holding 12 with text 1, pressing 5
							// gives 15, which exceeds 12, so a toast appears and the text becomes
							// 12.
							String numStr = portraitNumText.getText().toString() + num;
							int total = 0;
							if(numStr.length() > 0){
								total = Integer.valueOf(numStr);
							}
							// portraitPropIndex must be a valid position in the current propList,
							// which account updates can replace.
							int propNum = propList.get(portraitPropIndex).getTotal();
							if(propNum >= total){
								portraitNumText.setText(numStr);
								portraitSelectedNum = total;
							}else{
								ToastUtil.showToast(context, "道具数量不足..");
								portraitNumText.setText(propNum + "");
								portraitSelectedNum = propNum;
							}
						}
					}
				}
			}
		}
	}

	
	/**
	 * Landscape twin of PortraitKeypadListener. It applies the same cancel, delete, leading-zero,
	 * 99999 and prop-total rules to landscapeNumText, landscapeSelectedNum and landscapePropIndex.
	 */
	class LandscapeKeypadListener implements View.OnClickListener{
		@Override
		public void onClick(View v){
			if(v.getId() == R.id.l_num_cancel){
				landscapeKeyboard.setVisibility(View.GONE);
				landscapeNumText.setText("1");
				landscapeSelectedNum = 1;
			}else if(v.getId() == R.id.l_num_delete){
				String original = landscapeNumText.getText().toString();
				if (original.length() > 1) {
					StringBuilder originalText = new StringBuilder(original.subSequence(0, original.length() - 1));
					landscapeNumText.setText(originalText.toString());
					landscapeSelectedNum = Integer.valueOf(landscapeNumText.getText().toString());
				}else{
					landscapeNumText.setText("");
					landscapeSelectedNum = 0;
				}
			}else {
				String num = (String)v.getTag();
				if(StringUtil.isEqual(num, "0") == true && landscapeNumText.getText().toString().length() == 0){
					ToastUtil.showToast(context, "请输入正确的礼物个数");
				}else{
					if(landscapeNumText.getText().toString().length() >= 5){
						ToastUtil.showToast(context, "送礼数量最多为99999哦..");
						landscapeNumText.setText("99999");
						landscapeSelectedNum = 99999;
					}else{
						String sum = StringUtil.nullToEmpty(landscapeNumText.getText().toString());
						if(landscapeNumEntryMode == 0){ // 键盘可自由输入
							landscapeNumText.setText(sum + num);
							landscapeSelectedNum = Integer.valueOf(landscapeNumText.getText().toString());
						}else{ // 道具数量选择
							String numStr = landscapeNumText.getText().toString() + num;
							int total = 0;
							if(numStr.length() > 0){
								total = Integer.valueOf(numStr);
							}
							int propNum = propList.get(landscapePropIndex).getTotal();
							if(propNum >= total){
								landscapeNumText.setText(numStr);
								landscapeSelectedNum = total;
							}else{
								ToastUtil.showToast(context, "道具数量不足..");
								landscapeNumText.setText(propNum + "");
								landscapeSelectedNum = propNum;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Serves exactly two pre-inflated pages, gifts at 0 and props at 1; any other position falls
	 * back to the gift page.
	 */
	private class PortraitPagerAdapter extends PagerAdapter{
		@Override
		public int getCount(){
			return 2;
		}

		/**
		 * Adds the stored page view to the pager and returns that same view as the page key, which
		 * isViewFromObject compares by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position){
			View pageView = null;
			switch(position){
			case 0:
				pageView = portraitGiftPage1;
				break;
			case 1:
				pageView = portraitGiftPage2;
				break;
				default:
					pageView = portraitGiftPage1;
					break;
			}
			((ViewPager)container).addView(pageView);
			return pageView;
		}

		/**
		 * Removes the same stored view so it can be added again when the page comes back; the page
		 * views are never recreated.
		 */
		@Override
		public void destroyItem(View container, int position, Object object){
			View pageView = null;
			switch(position){
			case 0:
				pageView = portraitGiftPage1;
				break;
			case 1:
				pageView = portraitGiftPage2;
				break;
				default:
					pageView = portraitGiftPage1;
					break;
			}
			if (pageView != null) {
				((ViewPager)container).removeView(pageView);
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1){
			return arg0 == arg1;
		}
	}

	/**
	 * Same two-page scheme as PortraitPagerAdapter, over the landscape pages.
	 */
	private class LandscapePagerAdapter extends PagerAdapter{
		@Override
		public int getCount(){
			return 2;
		}

		@Override
		public Object instantiateItem(View container, int position){
			View pageView = null;
			switch(position){
			case 0:
				pageView = landscapeGiftPage1;
				break;
			case 1:
				pageView = landscapeGiftPage2;
				break;
				default:
					pageView = landscapeGiftPage1;
					break;
			}
			((ViewPager)container).addView(pageView);
			return pageView;
		}

		@Override
		public void destroyItem(View container, int position, Object object){
			View pageView = null;
			switch(position){
			case 0:
				pageView = landscapeGiftPage1;
				break;
			case 1:
				pageView = landscapeGiftPage2;
				break;
				default:
					pageView = landscapeGiftPage1;
					break;
			}
			if (pageView != null) {
				((ViewPager)container).removeView(pageView);
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1){
			return arg0 == arg1;
		}
	}
	// ============================================================ chat adapters ==================================================
	class GiftChatAdapter extends BaseAdapter{
		/**
		 * Renders chatMessages, choosing one of five row layouts from each message's chat type.
		 */
		@Override
		public int getCount(){
			return chatMessages.size();
		}

		@Override
		public Object getItem(int position){
			return chatMessages.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public int getViewTypeCount(){
			return 5;
		}

		/**
		 * Maps the chat types gift, reward, trumpet and lucky_money to their constants; any other
		 * type becomes a plain chat row.
		 */
		@Override
		public int getItemViewType(int position){
			return StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "gift") ? VIEW_TYPE_GIFT : 
				( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "reward") ? VIEW_TYPE_REWARD : 
					( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "trumpet") ? VIEW_TYPE_TRUMPET :
						( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "lucky_money") ? VIEW_TYPE_LUCKY_MONEY : VIEW_TYPE_CHAT ) ) );
		}
		
		/**
		 * getItemViewType drives both inflation and the holder cast, and ListView recycles only
		 * within a type, so a reused convertView always carries the holder for its own type.
		 */
		public View getView(int position, View convertView, ViewGroup parent){
			ChatViewHolder chatViewHolder = null;
			GiftChatViewHolder giftViewHolder = null;
			RewardViewHolder rewardViewHolder = null;
			TrumpetViewHolder trumpetViewHolder = null;
			LuckyGiftViewHolder luckyGiftViewHolder = null;
			int msgType = getItemViewType(position);
			if(convertView == null){
				if(msgType == VIEW_TYPE_CHAT){
					convertView = inflater.inflate(R.layout.view_gift_chat_district_listview_item, parent, false);
					chatViewHolder = new ChatViewHolder(convertView);
					convertView.setTag(chatViewHolder);
				}else if(msgType == VIEW_TYPE_GIFT){
					convertView = inflater.inflate(R.layout.view_gift_listview_gift_item, parent, false);
					giftViewHolder = new GiftChatViewHolder(convertView);
					convertView.setTag(giftViewHolder);
				}else if (msgType == VIEW_TYPE_REWARD) {
					convertView = inflater.inflate(R.layout.view_gift_listview_reward_item, parent, false);
					rewardViewHolder = new RewardViewHolder(convertView);
					convertView.setTag(rewardViewHolder);
				}else if(msgType == VIEW_TYPE_TRUMPET){
					convertView = inflater.inflate(R.layout.view_gift_listview_trumpet_item, parent, false);
					trumpetViewHolder = new TrumpetViewHolder(convertView);
					convertView.setTag(trumpetViewHolder);
				}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
					convertView = inflater.inflate(R.layout.view_gift_listview_lucky_money_item, parent, false);
					luckyGiftViewHolder = new LuckyGiftViewHolder(convertView);
					convertView.setTag(luckyGiftViewHolder);
				}
			}else{
				if(msgType == VIEW_TYPE_CHAT){
					chatViewHolder = (ChatViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_GIFT){
					giftViewHolder = (GiftChatViewHolder)convertView.getTag();
				}else if (msgType == VIEW_TYPE_REWARD) {
					rewardViewHolder = (RewardViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_TRUMPET){
					trumpetViewHolder = (TrumpetViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
					luckyGiftViewHolder = (LuckyGiftViewHolder)convertView.getTag();
				}
			}
			if(msgType == VIEW_TYPE_CHAT){
				chatViewHolder.message.setText(((ChatContent) chatMessages.get(position)).getChat());
				// A message whose nickname equals the logged-in user name is labelled 我 (me)
				// instead of the nickname.
				chatViewHolder.userName.setText(StringUtil.isEqual(AccountManager.getInstance().getUserName(), ((ChatContent) chatMessages.get(position)).getNickName())?"我":((ChatContent) chatMessages.get(position)).getNickName());
			}else if(msgType == VIEW_TYPE_GIFT){
				giftViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				ImageLoader.getInstance().displayImage(((ChatContent) chatMessages.get(position)).getGiftUrl(), giftViewHolder.giftImg, giftChatImageOptions);
				giftViewHolder.giftNum.setText(((ChatContent) chatMessages.get(position)).getGiftNum());
				giftViewHolder.anchorName.setText(((ChatContent) chatMessages.get(position)).getAnchor_name());
			}else if (msgType == VIEW_TYPE_REWARD) {
				rewardViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				rewardViewHolder.rewardNum.setText(((ChatContent) chatMessages.get(position)).getChat());
			}else if(msgType == VIEW_TYPE_TRUMPET){
				trumpetViewHolder.icon.setImageResource(((ChatContent)(chatMessages.get(position))).isTrumpetGlobal() ? R.drawable.danmaku_trumpet_icon_all : R.drawable.danmaku_trumpet_icon_room);
				trumpetViewHolder.userName.setText(((ChatContent)(chatMessages.get(position))).getNickName());
				trumpetViewHolder.content.setTextColor(((ChatContent)(chatMessages.get(position))).isTrumpetGlobal() ? 0xFFFD506E : 0xFF10C2D0);
				trumpetViewHolder.content.setText(((ChatContent)(chatMessages.get(position))).getChat());
				// Trumpet rows with a link get underlined text, the link as tag and the join-club
				// listener. Rows without a link clear all three, because a recycled view may still
				// hold them from an earlier link row.
				if(StringUtil.isNotEmpty(((ChatContent)(chatMessages.get(position))).getChatLink())){
					trumpetViewHolder.content.getPaint().setFlags(trumpetViewHolder.content.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					trumpetViewHolder.content.setTag(((ChatContent)(chatMessages.get(position))).getChatLink());
					trumpetViewHolder.content.setOnClickListener(joinClubListener);
				}else{
					trumpetViewHolder.content.getPaint().setFlags(trumpetViewHolder.content.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
					trumpetViewHolder.content.setTag(null);
					trumpetViewHolder.content.setOnClickListener(null);
				}
			}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
				luckyGiftViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				// The count and rate texts get unit suffixes, and this adapter also prefixes 共 to
				// the amount, which the player adapter leaves out.
				luckyGiftViewHolder.message.setText("共"+((ChatContent) chatMessages.get(position)).getLucky_money()+"章鱼币");
				luckyGiftViewHolder.rate.setText(((ChatContent) chatMessages.get(position)).getLucky_rate()+"倍");
				luckyGiftViewHolder.giftNum.setText(((ChatContent) chatMessages.get(position)).getGiftNum()+"个");
				ImageLoader.getInstance().displayImage(((ChatContent) chatMessages.get(position)).getGiftUrl(), luckyGiftViewHolder.giftImg, giftChatImageOptions);
				// The combo badge appears only for combo counts above 1 and is hidden otherwise,
				// because rows are reused.
				if(((ChatContent) chatMessages.get(position)).getCombo_num() > 1){
					luckyGiftViewHolder.comboNum.setText(((ChatContent) chatMessages.get(position)).getCombo_num()+"");
					luckyGiftViewHolder.comboContainer.setVisibility(View.VISIBLE);
				}else{
					luckyGiftViewHolder.comboContainer.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}
	
	/**
	 * Same row logic as GiftChatAdapter with the player layouts; it is the chat adapter of the
	 * callback window.
	 */
	class PortraitPlayerChatAdapter extends BaseAdapter{
		@Override
		public int getCount(){
			return chatMessages.size();
		}

		@Override
		public Object getItem(int position){
			return chatMessages.get(position);
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public int getViewTypeCount(){
			return 5;
		}

		@Override
		public int getItemViewType(int position){
			return StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "gift") ? VIEW_TYPE_GIFT : 
				( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "reward") ? VIEW_TYPE_REWARD : 
					( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "trumpet") ? VIEW_TYPE_TRUMPET :
						( StringUtil.isEqual(((ChatContent)(chatMessages.get(position))).getChatType(), "lucky_money") ? VIEW_TYPE_LUCKY_MONEY : VIEW_TYPE_CHAT ) ) );
		}
		
		public View getView(int position, View convertView, ViewGroup parent){
			ChatViewHolder chatViewHolder = null;
			GiftChatViewHolder giftViewHolder = null;
			RewardViewHolder rewardViewHolder = null;
			TrumpetViewHolder trumpetViewHolder = null;
			LuckyGiftViewHolder luckyGiftViewHolder = null;
			int msgType = getItemViewType(position);
			if(convertView == null){
				if(msgType == VIEW_TYPE_CHAT){
					convertView = inflater.inflate(R.layout.view_portrait_player_gift_chat_district_listview_item, parent, false);
					chatViewHolder = new ChatViewHolder(convertView);
					convertView.setTag(chatViewHolder);
				}else if(msgType == VIEW_TYPE_GIFT){
					convertView = inflater.inflate(R.layout.view_portrait_player_gift_listview_gift_item, parent, false);
					giftViewHolder = new GiftChatViewHolder(convertView);
					convertView.setTag(giftViewHolder);
				}else if (msgType == VIEW_TYPE_REWARD) {
					convertView = inflater.inflate(R.layout.view_portrait_player_gift_listview_reward_item, parent, false);
					rewardViewHolder = new RewardViewHolder(convertView);
					convertView.setTag(rewardViewHolder);
				}else if(msgType == VIEW_TYPE_TRUMPET){
					convertView = inflater.inflate(R.layout.view_portrait_player_gift_listview_trumpet_item, parent, false);
					trumpetViewHolder = new TrumpetViewHolder(convertView);
					convertView.setTag(trumpetViewHolder);
				}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
					convertView = inflater.inflate(R.layout.view_portrait_player_gift_listview_lucky_money_item, parent, false);
					luckyGiftViewHolder = new LuckyGiftViewHolder(convertView);
					convertView.setTag(luckyGiftViewHolder);
				}
			}else{
				if(msgType == VIEW_TYPE_CHAT){
					chatViewHolder = (ChatViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_GIFT){
					giftViewHolder = (GiftChatViewHolder)convertView.getTag();
				}else if (msgType == VIEW_TYPE_REWARD) {
					rewardViewHolder = (RewardViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_TRUMPET){
					trumpetViewHolder = (TrumpetViewHolder)convertView.getTag();
				}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
					luckyGiftViewHolder = (LuckyGiftViewHolder)convertView.getTag();
				}
			}
			if(msgType == VIEW_TYPE_CHAT){
				chatViewHolder.message.setText(((ChatContent) chatMessages.get(position)).getChat());
				chatViewHolder.userName.setText(StringUtil.isEqual(AccountManager.getInstance().getUserName(), ((ChatContent) chatMessages.get(position)).getNickName())?"我":((ChatContent) chatMessages.get(position)).getNickName());
			}else if(msgType == VIEW_TYPE_GIFT){
				giftViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				ImageLoader.getInstance().displayImage(((ChatContent) chatMessages.get(position)).getGiftUrl(), giftViewHolder.giftImg, giftChatImageOptions);
				giftViewHolder.giftNum.setText(((ChatContent) chatMessages.get(position)).getGiftNum());
				giftViewHolder.anchorName.setText(((ChatContent) chatMessages.get(position)).getAnchor_name());
			}else if (msgType == VIEW_TYPE_REWARD) {
				rewardViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				rewardViewHolder.rewardNum.setText(((ChatContent) chatMessages.get(position)).getChat());
			}else if(msgType == VIEW_TYPE_TRUMPET){
				trumpetViewHolder.icon.setImageResource(((ChatContent)(chatMessages.get(position))).isTrumpetGlobal() ? R.drawable.danmaku_trumpet_icon_all : R.drawable.danmaku_trumpet_icon_room);
				trumpetViewHolder.userName.setText(((ChatContent)(chatMessages.get(position))).getNickName());
				trumpetViewHolder.content.setTextColor(((ChatContent)(chatMessages.get(position))).isTrumpetGlobal() ? 0xFFFD506E : 0xFF10C2D0);
				trumpetViewHolder.content.setText(((ChatContent)(chatMessages.get(position))).getChat());
				if(StringUtil.isNotEmpty(((ChatContent)(chatMessages.get(position))).getChatLink())){
					trumpetViewHolder.content.getPaint().setFlags(trumpetViewHolder.content.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					trumpetViewHolder.content.setTag(((ChatContent)(chatMessages.get(position))).getChatLink());
					trumpetViewHolder.content.setOnClickListener(joinClubListener);
				}else{
					trumpetViewHolder.content.getPaint().setFlags(trumpetViewHolder.content.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
					trumpetViewHolder.content.setTag(null);
					trumpetViewHolder.content.setOnClickListener(null);
				}
			}else if(msgType == VIEW_TYPE_LUCKY_MONEY){
				luckyGiftViewHolder.userName.setText(((ChatContent) chatMessages.get(position)).getNickName());
				luckyGiftViewHolder.message.setText(((ChatContent) chatMessages.get(position)).getLucky_money()+"章鱼币");
				luckyGiftViewHolder.rate.setText(((ChatContent) chatMessages.get(position)).getLucky_rate()+"倍");
				luckyGiftViewHolder.giftNum.setText(((ChatContent) chatMessages.get(position)).getGiftNum()+"个");
				ImageLoader.getInstance().displayImage(((ChatContent) chatMessages.get(position)).getGiftUrl(), luckyGiftViewHolder.giftImg, giftChatImageOptions);
				if(((ChatContent) chatMessages.get(position)).getCombo_num() > 1){
					luckyGiftViewHolder.comboNum.setText(((ChatContent) chatMessages.get(position)).getCombo_num()+"");
					luckyGiftViewHolder.comboContainer.setVisibility(View.VISIBLE);
				}else{
					luckyGiftViewHolder.comboContainer.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		
	}
	
	/**
	 * Each view holder is resolved once per inflated row and stored as that row's tag.
	 */
	static class ChatViewHolder{
		private TextView userName;
		private TextView message;
		public ChatViewHolder(View rootView){
			this.userName = (TextView)rootView.findViewById(R.id.chat_user_name);
			this.message = (TextView)rootView.findViewById(R.id.chat_user_message);
		}
	}
	static class GiftChatViewHolder{
		private TextView userName;
		private ImageView giftImg;
		private TextView anchorName;
		private TextView giftNum;
		public GiftChatViewHolder(View rootView){
			userName = (TextView)rootView.findViewById(R.id.gift_item_user_name);
			giftImg = (ImageView)rootView.findViewById(R.id.gift_item_gift_img);
			anchorName = (TextView) rootView.findViewById(R.id.chat_anchor_name);
			giftNum = (TextView) rootView.findViewById(R.id.gift_num);
		}
	}
	static class RewardViewHolder{
		private TextView userName;
		private TextView rewardNum;
		public RewardViewHolder(View rootView){
			userName = (TextView)rootView.findViewById(R.id.reward_item_user_name);
			rewardNum = (TextView) rootView.findViewById(R.id.reward_num);
		}
	}
	static class TrumpetViewHolder{
		private ImageView icon;
		private TextView userName;
		private TextView content;
		
		public TrumpetViewHolder(View rootView){
			icon = (ImageView)rootView.findViewById(R.id.trumpet_icon);
			userName = (TextView)rootView.findViewById(R.id.trumpet_user_name);
			content = (TextView)rootView.findViewById(R.id.trumpet_content);
		}
	}
	static class LuckyGiftViewHolder{
		private TextView userName;
		private TextView giftNum;
		private ImageView giftImg;
		private TextView rate;
		private TextView message;
		private View comboContainer;
		private TextView comboNum;
		public LuckyGiftViewHolder(View rootView){
			userName = (TextView)rootView.findViewById(R.id.lucky_gift_item_user_name);
			giftNum = (TextView)rootView.findViewById(R.id.lucky_gift_num);
			giftImg = (ImageView)rootView.findViewById(R.id.gift_item_gift_img);
			rate = (TextView)rootView.findViewById(R.id.lucky_gift_rate);
			message = (TextView)rootView.findViewById(R.id.lucky_gift_message);
			comboContainer = rootView.findViewById(R.id.combo_content);
			comboNum = (TextView)rootView.findViewById(R.id.combo_num);
		}
	}
	/**
	 * Appends incoming chat broadcasts to chatMessages for the portrait windows and queues
	 * lucky-money tips.
	 */
	class PortraitChatReceiver extends BroadcastReceiver{
		private PortraitChatReceiver(){
		}
		@Override
		public void onReceive(Context arg0, Intent arg1){
			String action = arg1.getAction();
			String reason = arg1.getStringExtra("reason");
			if(StringUtil.isEqual(action, "action_chat_content") == true){
				if(StringUtil.isEqual(reason, "update_chat_content") == true){
					ChatContent content = (ChatContent) arg1.getSerializableExtra("chat_content");
					// At exactly MAX_CHAT_SIZE the oldest row is removed before adding, so a list
					// that starts at or below the cap never exceeds it.
					if(chatMessages.size() == MAX_CHAT_SIZE){
						chatMessages.remove(0);
					}
					chatMessages.add(content);
					// Either portrait adapter may be the active one, so each is notified only when
					// it exists.
					if(chatAdapter != null ){
						chatAdapter.notifyDataSetChanged();
					}
					if(portraitChatAdapter != null){
						portraitChatAdapter.notifyDataSetChanged();
					}
					// Scrolls to the newly added message, which is always the last row.
					portraitChatList.setSelection(chatMessages.size()-1);
					System.out.println("------gift----->"+content);
					// A tip is queued only for lucky_money messages whose uid equals the account
					// name. Playback starts only when no tip is running, so later tips wait in the
					// queue.
					if(StringUtil.isEqual(content.getChatType(), "lucky_money") && StringUtil.isEqual(content.getUid(), AccountManager.getInstance().getAccountName())){
						luckyTipQueue.add("获得"+content.getLucky_rate() + "倍，共" + content.getLucky_money() + "章鱼币");
						if(luckyTipPlaying == false){
							showNextLuckyTipPortrait();
						}
					}
				}else if(StringUtil.isEqual(reason, "clear_chat_content") == true){

				}
			}
		}
	}

	/**
	 * Landscape twin of PortraitChatReceiver: it appends to chatMessages, refreshes
	 * landscapeChatAdapter and its list, and queues tips for the landscape tip view.
	 */
	class LandscapeChatReceiver extends BroadcastReceiver{
		private LandscapeChatReceiver(){
		}
		@Override
		public void onReceive(Context arg0, Intent arg1){
			String action = arg1.getAction();
			String reason = arg1.getStringExtra("reason");
			if(StringUtil.isEqual(action, "action_chat_content") == true){
				if(StringUtil.isEqual(reason, "update_chat_content") == true){
					ChatContent content = (ChatContent) arg1.getSerializableExtra("chat_content");
					if(chatMessages.size() == MAX_CHAT_SIZE){
						chatMessages.remove(0);
					}
					chatMessages.add(content);
					landscapeChatAdapter.notifyDataSetChanged();
					landscapeChatList.setSelection(chatMessages.size()-1);
					System.out.println("------gift----->"+content);
					if(StringUtil.isEqual(content.getChatType(), "lucky_money") && StringUtil.isEqual(content.getUid(), AccountManager.getInstance().getAccountName())){
						luckyTipQueue.add("获得"+content.getLucky_rate() + "倍，共" + content.getLucky_money() + "章鱼币");
						if(luckyTipPlaying == false){
							showNextLuckyTipLandscape();
						}
					}
				}else if(StringUtil.isEqual(reason, "clear_chat_content") == true){

				}
			}
		}
	}

	/**
	 * Reloads the static propList from AccountManager on account-info broadcasts and redraws each
	 * prop grid that exists.
	 */
	class AccountUpdateReceiver extends BroadcastReceiver{
		private AccountUpdateReceiver(){
		}
		@Override
		public void onReceive(Context arg0, Intent arg1){
			String action = arg1.getAction();
			if(StringUtil.isEqual(action, "action_zytv_user_account_info_updated") == true){
				// update prop list and refresh
				propList = AccountManager.getInstance().getAccounts();
				if(portraitPropAdapter != null){
					portraitPropAdapter.notifyDataSetChanged();
				}
				if(landscapePropAdapter != null){
					landscapePropAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Starts the imported web activity with the window's context, passing the link stored in the
	 * clicked view's tag as the link extra; the chat adapters set that tag on trumpet rows.
	 */
	class JoinClubClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			String link = (String)(v.getTag());
			Intent intent = new Intent(GiftWindow.this.context, ZYTVJoinQQClubWebActivity.class);
			intent.putExtra("link", link);
			context.startActivity(intent);
		}
		
	}
}
