/*
 * Builds the chat and gift layer of the player page from one inflated layout, and routes its own
 * clicks and the owning activity's events into it. The constructor wires views only; updatePage
 * binds a Channel and starts the channel-dependent work: the gift and package pages, free-gift
 * polling, a delayed red-packet history request, and the barrel and egg games. Tracks, red packets
 * and lucky-gift tips each show one at a time from a queue. The next item starts when the current
 * one finishes, through an animator listener, a Handler countdown or an animation listener.
 * destory stops the handlers and animators and clears mOwner, which also stops the free-gift poll
 * from rescheduling itself.
 */
package com.tortabex;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.follow.FollowManager;

import app.model.Channel;
import app.model.PropSummary;

import app.gift.GiftItem;
import app.gift.GiftMessage;
import app.gift.GiftWindow;

import app.award.Award;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.PrefsHelper;
import app.common.StringUtil;
import app.common.ToastUtil;

import cn.fraudmetrix.sdk.FMAgent;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.CreditService;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.activity.ZYTVMainActivity;
import com.landeza.ui.CircleBorderImageView;
import com.landeza.ui.LeftGiftControlLayout;
import com.landeza.ui.PageIndicatorView;
import com.landeza.ui.PopularityPlusView;

import model.GiftRecord;
import model.RankUser;

import util.AdPopupUtil;
import util.BarrelView;
import util.BreakEggGame;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 横竖屏共用播放页的互动页: 聊天、礼物、跑道、红包、酒桶、彩蛋、主播卡片和榜单
 */
public class ZYTVLandPortraitInteractionProxy {

	/**
	 * timeOutHandler treats REWARDS_HISTORY_MSG as a history request and any other message as one
	 * tick of the red-packet countdown.
	 */
	static final int REWARDS_TIME_OUT = 1001;// 倒计时
	private static final int REWARDS_HISTORY_MSG = 1002;// 更新历史领取红包信息
	/**
	 * The only message posted to freeGiftCheckHandler; removing it cancels a pending poll.
	 */
	private static final int FREE_GIFT_CHECK = 1;// 免费礼物查询
	/**
	 * showTrack uses the gift layout only for TRACK_TYPE_SEND_GIFT; every other type is shown as a
	 * single line of text.
	 */
	private static final String TRACK_TYPE_NORMAL = "normal";
	private static final String TRACK_TYPE_SEND_GIFT = "sendGift";
	/**
	 * Gift and package grids show 4 columns, so a page is 2 rows; 17 items make (17 + 7) / 8 = 3
	 * pages.
	 */
	private static final int PAGE_SIZE = 8;// 每页礼物个数

	/**
	 * These values index the layouts array in ChatListViewAdapter.getView and must stay 0 to 4,
	 * matching getViewTypeCount.
	 */
	private static final int VIEW_TYPE_CHAT = 0;
	private static final int VIEW_TYPE_GIFT = 1;
	private static final int VIEW_TYPE_REWARD = 2;
	private static final int VIEW_TYPE_TRUMPET = 3;
	private static final int VIEW_TYPE_LUCKY_GIFT_MONEY = 4;

	ZYTVLandPortraitVideoPlayerActivity mOwner;
	View mContentView = null;
	Channel mChannel = null;
	DisplayImageOptions options;
	AdPopupUtil adUtil;

	// 主播信息
	View rl_anchor_part;
	private CircleBorderImageView anchor_avatar;
	private TextView portrait_player_anchor_name;
	private TextView portrait_player_online;
	TextView anchor_favorite_num;// 关注人数显示
	private View anchor_favorite_btn;
	PopupWindow anchorCardPop;
	View pop_follow_btn;
	TextView pop_follow_text;
	private TextView pop_notice_btn;// 订阅
	PopupWindow rankListPop;
	ViewPager rank_view_page;
	View portrait_player_finish_btn;

	// 聊天和弹幕
	ListView chat_content_list;
	/**
	 * updateChatsData replaces this whole list, and the adapter reads the field on each call, so
	 * it always sees the current list.
	 */
	private ArrayList<ChatContent> chatsList = new ArrayList<ChatContent>();
	private ChatListViewAdapter chatListAdapter;
	private LeftGiftControlLayout left_gift_layout;
	View rl_bottom_btns;
	View bubbling;
	RelativeLayout total_container;
	PopupWindow editWindow;
	EditText p_player_edit_text;
	ImageView p_player_send;
	int danmaku_maxLenght = 30;
	/**
	 * Time of the last danmaku actually sent; starting at 0 lets the first send through the
	 * 6-second limit.
	 */
	private long lastSendDanmaku = 0;

	// 礼物窗口
	View player_gift_window;
	RadioButton rb_gift;
	View fl_gift;
	View fl_my_package;
	private ViewPager vp_gift;
	private ViewPager vp_package;
	PageIndicatorView vp_index;
	PageIndicatorView vp_package_index;
	View ll_gift;
	View ll_key_board;
	EditText et_num;
	TextView p_selected_gift_num_text;
	ImageView p_current_selected_gift;
	ImageView p_anim_img;
	private TextView p_my_zy_icon_num;
	/**
	 * Holds the very list object GiftWindow returned; showGiftWindow rebuilds the pages when
	 * GiftWindow returns a different object.
	 */
	ArrayList<GiftItem> mGiftList = new ArrayList<GiftItem>();
	GiftItem currentGift;
	GiftItem beerGift;
	PropSummary currentPackage;
	/**
	 * Count to send; each grid click resets it to 1, and the keypad can set it to 0 when its text
	 * is cleared.
	 */
	int p_currentSelectedNum = 1;
	boolean isGiftPage = true;

	// 免费礼物、酒桶、彩蛋
	View rl_free_gift;
	private TextView free_gift_num;
	int currentFreeGiftNum = 0;
	/**
	 * Blocks a second free-gift send while one request is in flight; it is cleared in
	 * onPostExecute.
	 */
	private boolean isSendFreeGiftTaskRunning = false;
	private final Handler freeGiftCheckHandler = new FreeGiftCheckHandler();
	BarrelView barrelUtil;
	private BarrelView.BarrelStateListener barrelStateListener;
	View iv_breathing_lamp;
	ObjectAnimator breathingAnimation;
	BreakEggGame breakedEggUtil;
	ImageView iv_break_egg;

	// 跑道
	ArrayList<GiftMessage> trackList = new ArrayList<GiftMessage>();
	ObjectAnimator giftTrackAnimator = null;
	boolean isGiftTrackShowing = false;
	/**
	 * showTrack resets this for every new track.
	 */
	boolean isTrackRunRepeated = false;
	boolean isCurrentTrackGlobal = false;
	String currentTrackType = TRACK_TYPE_NORMAL;

	// 红包和幸运礼物
	View player_rewards;
	private ImageView fig_img;
	private TextView rewards_title;
	private TextView out_date_time;
	/**
	 * Queue of red packets; the head stays here while it is on screen and is removed only when its
	 * countdown ends.
	 */
	ArrayList<Award> rewardsList = new ArrayList<Award>();
	Award currentShowingReward = null;
	boolean isRewardsShowing = false;
	/**
	 * Built at field init, so it uses the Looper of the thread that constructs the proxy, and its
	 * messages run on that thread.
	 */
	final TimeOutHandler timeOutHandler = new TimeOutHandler();
	View lucky_tip_content;
	private TextView lucky_tip_msg;
	/**
	 * Queued tip texts; isAnimationRunning keeps only one tip animation on screen at a time.
	 */
	ArrayList<String> lucky_tip_list = new ArrayList<String>();
	boolean isAnimationRunning = false;

	public ZYTVLandPortraitInteractionProxy(ZYTVLandPortraitVideoPlayerActivity owner) {
		mOwner = owner;
		// Inflated first because every init method below looks its views up in mContentView.
		mContentView = LayoutInflater.from(mOwner).inflate(
				R.layout.view_land_portrait_interaction_page, null, false);
		options = ImageLoaderHelper.getGiftImageOptions();
		mContentView.setOnTouchListener(new ZYTVLandPortraitInteractionProxy$1(this));
		// The gesture guide appears only while this preference is true, which is also its default
		// when unset.
		if (PrefsHelper.getBoolean(mOwner, "zytv_user_data",
				"gesture_tag_need_show_portrait_interaction", true)) {
			ImageView iv_guide = (ImageView) mContentView.findViewById(R.id.iv_guide);
			iv_guide.setOnClickListener(new ZYTVLandPortraitInteractionProxy$10(this, iv_guide));
			iv_guide.setVisibility(View.VISIBLE);
		}
		initAnchorViews();
		initChatViews();
		initGiftWindowViews();
		initBottomViews();
		// Created last because it needs portrait_player_anchor_name, which initAnchorViews
		// assigns.
		adUtil = AdPopupUtil.create(mOwner, portrait_player_anchor_name, mOwner.popup_window_mask, null);
	}

	private void initAnchorViews() {
		rl_anchor_part = mContentView.findViewById(R.id.rl_anchor_part);
		anchor_avatar = (CircleBorderImageView) mContentView.findViewById(R.id.anchor_avatar);
		anchor_avatar.setOnClickListener(new ZYTVLandPortraitInteractionProxy$27(this));
		portrait_player_anchor_name = (TextView) mContentView.findViewById(R.id.portrait_player_anchor_name);
		portrait_player_online = (TextView) mContentView.findViewById(R.id.portrait_player_online);
		anchor_favorite_num = (TextView) mContentView.findViewById(R.id.anchor_favorite_num);
		anchor_favorite_btn = mContentView.findViewById(R.id.anchor_favorite_btn);
		// The same listener class serves pop_follow_btn in showAnchorCardPop.
		anchor_favorite_btn.setOnClickListener(new ZYTVLandPortraitInteractionProxy$26(this));
		mContentView.findViewById(R.id.iv_rank).setOnClickListener(new ZYTVLandPortraitInteractionProxy$6(this));
		portrait_player_finish_btn = mContentView.findViewById(R.id.portrait_player_finish_btn);
		portrait_player_finish_btn.setOnClickListener(new ZYTVLandPortraitInteractionProxy$3(this));
	}

	private void initChatViews() {
		chat_content_list = (ListView) mContentView.findViewById(R.id.chat_content_list);
		chatListAdapter = new ChatListViewAdapter();
		chat_content_list.setAdapter(chatListAdapter);
		left_gift_layout = (LeftGiftControlLayout) mContentView.findViewById(R.id.left_gift_layout);
		total_container = (RelativeLayout) mContentView.findViewById(R.id.total_container);
		lucky_tip_content = mContentView.findViewById(R.id.lucky_tip_content);
		lucky_tip_msg = (TextView) mContentView.findViewById(R.id.lucky_tip_msg);
		player_rewards = mContentView.findViewById(R.id.player_rewards);// 红包相关part
		fig_img = (ImageView) mContentView.findViewById(R.id.fig_img);
		rewards_title = (TextView) mContentView.findViewById(R.id.rewards_title);
		out_date_time = (TextView) mContentView.findViewById(R.id.out_date_time);
		mContentView.findViewById(R.id.receive_btn).setOnClickListener(new ZYTVLandPortraitInteractionProxy$56(this));
	}

	private void initBottomViews() {
		rl_bottom_btns = mContentView.findViewById(R.id.rl_bottom_btns);
		bubbling = mContentView.findViewById(R.id.bubbling);
		mContentView.findViewById(R.id.portrait_player_danmaku_btn).setOnClickListener(new ZYTVLandPortraitInteractionProxy$2(this));
		mContentView.findViewById(R.id.player_share_btn).setOnClickListener(new ZYTVLandPortraitInteractionProxy$4(this));
		mContentView.findViewById(R.id.iv_barrel).setOnClickListener(new ZYTVLandPortraitInteractionProxy$5(this));
		mContentView.findViewById(R.id.gift_window_btn).setOnClickListener(new ZYTVLandPortraitInteractionProxy$29(this));
		rl_free_gift = mContentView.findViewById(R.id.rl_free_gift);
		rl_free_gift.setOnClickListener(new ZYTVLandPortraitInteractionProxy$48(this));
		free_gift_num = (TextView) mContentView.findViewById(R.id.free_gift_num);
		iv_break_egg = (ImageView) mContentView.findViewById(R.id.iv_break_egg);
		iv_break_egg.setOnClickListener(new ZYTVLandPortraitInteractionProxy$47(this));
		iv_breathing_lamp = mContentView.findViewById(R.id.iv_breathing_lamp);
		// Alpha pulses 0 → 1 → 0 over 2.5s; repeat mode 2 is REVERSE and count -1 is INFINITE;
		// this only builds the animator.
		breathingAnimation = ObjectAnimator.ofFloat(iv_breathing_lamp, "alpha", new float[] { 0.0F, 1.0F, 0.0F });
		breathingAnimation.setDuration(2500);
		breathingAnimation.setInterpolator(new LinearInterpolator());
		breathingAnimation.setRepeatMode(2);
		breathingAnimation.setRepeatCount(-1);
		// Used by caskStart and caskFinish to report the barrel state.
		barrelStateListener = new ZYTVLandPortraitInteractionProxy$19(this);
	}

	private void initGiftWindowViews() {
		player_gift_window = mContentView.findViewById(R.id.player_gift_window);
		player_gift_window.setOnClickListener(new ZYTVLandPortraitInteractionProxy$35(this));
		rb_gift = (RadioButton) mContentView.findViewById(R.id.rb_gift);
		rb_gift.setOnClickListener(new ZYTVLandPortraitInteractionProxy$33(this));
		mContentView.findViewById(R.id.rb_package).setOnClickListener(new ZYTVLandPortraitInteractionProxy$34(this));
		fl_gift = mContentView.findViewById(R.id.fl_gift);
		fl_my_package = mContentView.findViewById(R.id.fl_my_package);
		vp_gift = (ViewPager) mContentView.findViewById(R.id.vp_gift);
		vp_gift.setOnPageChangeListener(new ZYTVLandPortraitInteractionProxy$31(this));
		vp_package = (ViewPager) mContentView.findViewById(R.id.vp_package);
		vp_package.setOnPageChangeListener(new ZYTVLandPortraitInteractionProxy$32(this));
		vp_index = (PageIndicatorView) mContentView.findViewById(R.id.vp_index);
		vp_package_index = (PageIndicatorView) mContentView.findViewById(R.id.vp_package_index);
		ll_gift = mContentView.findViewById(R.id.ll_gift);
		ll_key_board = mContentView.findViewById(R.id.ll_key_board);
		ll_key_board.setOnClickListener(new ZYTVLandPortraitInteractionProxy$36(this));
		et_num = (EditText) mContentView.findViewById(R.id.et_num);
		p_selected_gift_num_text = (TextView) mContentView.findViewById(R.id.p_selected_gift_num_text);
		// The screen width is read once here and handed to the count-text listener.
		p_selected_gift_num_text.setOnClickListener(new ZYTVLandPortraitInteractionProxy$38(this,
				mOwner.getWindowManager().getDefaultDisplay().getWidth()));
		p_current_selected_gift = (ImageView) mContentView.findViewById(R.id.p_current_selected_gift);
		p_anim_img = (ImageView) mContentView.findViewById(R.id.p_anim_img);
		p_my_zy_icon_num = (TextView) mContentView.findViewById(R.id.p_my_zy_icon_num);
		mContentView.findViewById(R.id.p_want_to_pay).setOnClickListener(new ZYTVLandPortraitInteractionProxy$39(this));
		mContentView.findViewById(R.id.p_send_gift).setOnClickListener(new ZYTVLandPortraitInteractionProxy$40(this));
		// Indices 0 to 9 hold the digit keys in order, so the tag of key i is the digit i; the
		// delete key at index 10 gets an empty tag.
		int[] keys = { R.id.p_num_0, R.id.p_num_1, R.id.p_num_2, R.id.p_num_3, R.id.p_num_4, R.id.p_num_5,
				R.id.p_num_6, R.id.p_num_7, R.id.p_num_8, R.id.p_num_9, R.id.p_num_delete };
		NumKeyClickListener numKeyClickListener = new NumKeyClickListener();
		for (int i = 0; i < keys.length; i++) {
			View key = mContentView.findViewById(keys[i]);
			// NumKeyClickListener recognises delete by view id, not by this tag.
			key.setTag(i < 10 ? "" + i : "");// 数字键的值, 删除键为空
			key.setOnClickListener(numKeyClickListener);
		}
		mContentView.findViewById(R.id.p_num_cancel).setOnClickListener(new ZYTVLandPortraitInteractionProxy$37(this));
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * update channel info
	 */
	public void updatePage(Channel channel) {
		// Set first because every call below reads mChannel.
		mChannel = channel;
		updateAnchorDetails();
		update_gifts();
		update_packages();
		// Cancels any queued poll before starting a new one, so only one poll chain runs after a
		// channel change.
		removeFreeGiftCheckMsgIfNeed();
		if (AccountManager.getInstance().isLoggedIn()) {
			// Each FreeGiftCheckTask schedules the next one, so this starts a repeating poll only
			// for logged-in users.
			new FreeGiftCheckTask().execute();
		}
		// 请求一下红包列表
		timeOutHandler.sendEmptyMessageDelayed(REWARDS_HISTORY_MSG, 3000);
		// The barrel view is made once and then only given the new anchor uid on later channel
		// changes.
		if (barrelUtil == null) {
			barrelUtil = new BarrelView(mOwner, total_container, mOwner.popup_window_mask, mChannel.getUid());
			barrelUtil.setListener(new BoxActionListener());
		} else {
			barrelUtil.setAnchorUid(mChannel.getUid());
		}
		// The egg game exists only after startEggGaime; when it does, it gets the new channel and
		// its status is reset to false.
		if (breakedEggUtil != null) {
			breakedEggUtil.updateChannel(mChannel);
			new ZYTVLandPortraitInteractionProxy$8(this).eggGameStatus(false);
		}
	}

	/*********************************************************************************************************
	 * 主播信息、关注、订阅、榜单
	 *********************************************************************************************************/

	final void updateAnchorDetails() {
		if (mChannel != null) {
			portrait_player_anchor_name.setText(mChannel.getAnchor());
			portrait_player_online.setText(mChannel.getOnline() + "人");
			// Caps the display, e.g. 123456 shows as "99999+".
			anchor_favorite_num.setText(getLimiteNmu(mChannel.getRank()));
			ImageLoader.getInstance().displayImage(mChannel.getFigurl(), anchor_avatar,
					ImageLoaderHelper.getPersonalAvatarOptions());
			anchor_favorite_btn.setVisibility(FollowManager.getInstance().getFollowList()
					.contains(mChannel) ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * update the subscribe button.
	 */
	final void updateNoticeField() {
		if (mChannel != null && pop_notice_btn != null) {
			pop_notice_btn.setVisibility(FollowManager.getInstance().getFollowList()
					.contains(mChannel) ? View.VISIBLE : View.GONE);
			pop_notice_btn.setText(FollowManager.getInstance().getAlertList()
					.contains(mChannel) ? "已订阅" : "订阅");
		}
	}

	final String getLimiteNmu(int num) {
		return num > 99999 ? "99999+" : "" + num;
	}

	/**
	 * Shows counts from 10000 up in units of ten thousand with one decimal, e.g. 12345 → 1.2345 →
	 * "1.2"; 9999 stays "9999".
	 */
	final String transfer(int num) {
		if (num < 10000) {
			return "" + num;
		}
		return new DecimalFormat("####.0").format(num / 10000.0F) + "";
	}

	final void clickFollowBtn() {
		// Checks run in order: login, then channel loaded, then follow or unfollow depending on
		// the current follow list.
		if (!AccountManager.getInstance().isLoggedIn()) {
			ToastUtil.showLoginWindow(mOwner, mContentView, "关注主播需要先登录哦..", "取消", "登录",
					new ZYTVLandPortraitInteractionProxy$16(this));
		} else if (mChannel == null) {
			ToastUtil.showToast(mOwner, "节目信息正在加载中");
		} else if (FollowManager.getInstance().getFollowList().contains(mChannel)) {
			FollowManager.getInstance().unfollow(mChannel, new ZYTVLandPortraitInteractionProxy$22(this));
		} else {
			FollowManager.getInstance().follow(mChannel, new ZYTVLandPortraitInteractionProxy$23(this));
		}
	}

	final void showAnchorCardPop() {
		View view = mOwner.getLayoutInflater().inflate(R.layout.view_portrait_anchor_card_pop, null, false);
		// Dereferences mChannel directly, so it must only be called once updatePage has set a
		// channel.
		ImageLoader.getInstance().displayImage(mChannel.getFigurl(),
				(ImageView) view.findViewById(R.id.iv_card_avatar), ImageLoaderHelper.getPersonalAvatarOptions());
		((TextView) view.findViewById(R.id.tv_card_name)).setText(mChannel.getAnchor());
		((TextView) view.findViewById(R.id.tv_card_notice)).setText(mChannel.getAnchorNotice());
		((TextView) view.findViewById(R.id.tv_follow_num)).setText(transfer(mChannel.getRank()));
		boolean followed = FollowManager.getInstance().getFollowList().contains(mChannel);
		// Kept in fields so the follow and subscribe state can be refreshed while the card is
		// open.
		pop_follow_btn = view.findViewById(R.id.pop_follow_btn);
		pop_follow_btn.setBackgroundResource(followed ? R.drawable.anchor_card_cancle_follow_btn_selector
				: R.drawable.anchor_card_follow_btn_selector);
		pop_follow_btn.setOnClickListener(new ZYTVLandPortraitInteractionProxy$26(this));
		pop_follow_text = (TextView) view.findViewById(R.id.pop_follow_text);
		pop_follow_text.setText(followed ? "已关注" : "关注");
		pop_follow_text.setCompoundDrawablesWithIntrinsicBounds(followed ? R.drawable.icon_pop_cancle_follow
				: R.drawable.icon_pop_follow, 0, 0, 0);
		pop_notice_btn = (TextView) view.findViewById(R.id.pop_notice_btn);
		pop_notice_btn.setOnClickListener(new NoticeClickListener());
		view.findViewById(R.id.tv_report).setOnClickListener(new ZYTVLandPortraitInteractionProxy$21(this));
		anchorCardPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so the focusable PopupWindow can be closed by touching
		// outside it or pressing back.
		anchorCardPop.setBackgroundDrawable(new BitmapDrawable());
		anchorCardPop.setOnDismissListener(new ZYTVLandPortraitInteractionProxy$20(this));
		// The dim mask is shown before the popup, and the dismiss listener is set just before it.
		mOwner.popup_window_mask.setVisibility(View.VISIBLE);
		anchorCardPop.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
		// Runs after pop_notice_btn is assigned, so the null check in updateNoticeField passes.
		updateNoticeField();
	}

	final void getRankList() {
		// Refuses to request ranks until a channel is bound, since the request needs its cid.
		if (mChannel == null) {
			ToastUtil.showToast(mOwner, "节目信息获取中，请稍后.");
			return;
		}
		CreditService.getInstance().getRankList(mChannel.getCid(), new ZYTVLandPortraitInteractionProxy$59(this));
	}

	final void showRankList(List<RankUser> dayList, List<RankUser> weekList) {
		View view = mOwner.getLayoutInflater().inflate(R.layout.view_portrait_rank_list_pop, null, false);
		ArrayList<View> pages = new ArrayList<View>();
		// Page 0 is the day ranking and page 1 the week ranking; a null list shows as an empty
		// page.
		for (List<RankUser> list : new List[] { dayList, weekList }) {
			ListView listView = new ListView(mOwner);
			listView.setAdapter(new ItemAdapter(list == null ? new ArrayList<RankUser>() : list, R.layout.item_rank_list));
			pages.add(listView);
		}
		rank_view_page = (ViewPager) view.findViewById(R.id.rank_view_page);
		rank_view_page.setAdapter(new ViewsPagerAdapter(pages));
		rank_view_page.setOnPageChangeListener(new ZYTVLandPortraitInteractionProxy$63(this,
				(TextView) view.findViewById(R.id.tv_day_rank), (TextView) view.findViewById(R.id.tv_week_rank),
				(LinearLayout) view.findViewById(R.id.ll_day_rank), (LinearLayout) view.findViewById(R.id.ll_week_rank)));
		view.findViewById(R.id.ll_day_rank).setOnClickListener(new ZYTVLandPortraitInteractionProxy$61(this));
		view.findViewById(R.id.ll_week_rank).setOnClickListener(new ZYTVLandPortraitInteractionProxy$62(this));
		view.findViewById(R.id.iv_close).setOnClickListener(new ZYTVLandPortraitInteractionProxy$60(this));
		rankListPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		rankListPop.setBackgroundDrawable(new BitmapDrawable());
		rankListPop.setOnDismissListener(new ZYTVLandPortraitInteractionProxy$64(this));
		// The finish button is hidden while the rank popup covers the page.
		portrait_player_finish_btn.setVisibility(View.INVISIBLE);
		mOwner.popup_window_mask.setVisibility(View.VISIBLE);
		rankListPop.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
	}

	/*********************************************************************************************************
	 * 聊天和弹幕
	 *********************************************************************************************************/

	public void updateChatsData(ArrayList<ChatContent> chatsList) {
		this.chatsList = chatsList;
		chatListAdapter.notifyDataSetChanged();
		// Scrolls to the newest message; an empty list passes -1.
		chat_content_list.setSelection(this.chatsList.size() - 1);
	}

	final void cleanChatList() {
		chatsList.clear();
		chatListAdapter.notifyDataSetChanged();
		// Also clears the floating gift items alongside the chat.
		left_gift_layout.clearGifts();
	}

	public void updateLeftGifts(GiftRecord gift) {
		left_gift_layout.addGift(gift);
	}

	public void showDanmakuEdit() {
		// A fresh popup and edit box are built on each call; the fields then point at the latest
		// ones, which sendDanmaku and hideSoftKeyboard use.
		View danmakuView = mOwner.getLayoutInflater().inflate(R.layout.portrait_player_bottom_bar, null, false);
		p_player_edit_text = (EditText) danmakuView.findViewById(R.id.p_player_edit_text);
		p_player_edit_text.addTextChangedListener(new ZYTVLandPortraitInteractionProxy$11(this));
		p_player_edit_text.setOnEditorActionListener(new ZYTVLandPortraitInteractionProxy$12(this));
		p_player_send = (ImageView) danmakuView.findViewById(R.id.p_player_send);
		p_player_send.setOnClickListener(new ZYTVLandPortraitInteractionProxy$13(this));
		editWindow = new PopupWindow(danmakuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		editWindow.setOutsideTouchable(true);
		editWindow.setBackgroundDrawable(new BitmapDrawable());
		// Resize mode with INPUT_METHOD_NEEDED lets the bottom-anchored popup sit above the
		// keyboard.
		editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		editWindow.setOnDismissListener(new ZYTVLandPortraitInteractionProxy$14(this));
		editWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
		p_player_edit_text.requestFocus();
		((InputMethodManager) mOwner.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	final void sendDanmaku() {
		// Login and phone binding are checked before the text, and the editor is closed before
		// either prompt opens.
		if (!AccountManager.getInstance().isLoggedIn()) {
			hideEditor();
			ToastUtil.showLoginWindow(mOwner, mContentView, "发送弹幕需要登录哦..", "取消", "登录",
					new ZYTVLandPortraitInteractionProxy$16(this));
		} else if (!AccountManager.getInstance().hasPhone()) {
			hideEditor();
			ToastUtil.showLoginWindow(mOwner, mContentView, "发送弹幕需要绑定手机哦..", "取消", "绑定",
					new ZYTVLandPortraitInteractionProxy$15(this));
		} else if (StringUtil.isEmpty(p_player_edit_text.getText().toString().replaceAll("\\s", ""))) {
			ToastUtil.showToast(mOwner, "请输入聊天内容");
		} else if (System.currentTimeMillis() - lastSendDanmaku < 6 * 1000) {
			ToastUtil.showToast(mOwner, "您发送弹幕太频繁,请稍后再发送");
		} else {
			// The filtered raw text is sent, whitespace included; the clock is updated only after
			// an actual send.
			mOwner.sendDanmaku(StringUtil.filterSpecialString(p_player_edit_text.getText().toString()));
			lastSendDanmaku = System.currentTimeMillis();
			p_player_edit_text.setText("");
			hideEditor();
		}
	}

	final void hideSoftKeyboard() {
		if (p_player_edit_text != null) {
			((InputMethodManager) mOwner.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(p_player_edit_text.getWindowToken(), 0);
		}
	}

	public void hideEditor() {
		if (editWindow != null && editWindow.isShowing()) {
			editWindow.dismiss();
		}
	}

	public void pushListviewUpWhileKeyBoardPoP(int keyboardHeight) {
		// A negative translation lifts the chat list by the keyboard height; the method below puts
		// it back.
		chat_content_list.setTranslationY(-keyboardHeight);
	}

	public void pushListviewUpWhileKeyBoardBack() {
		chat_content_list.setTranslationY(0);
	}

	/*********************************************************************************************************
	 * 礼物窗口
	 *********************************************************************************************************/

	final void showGiftWindow() {
		// Compares list identity, not contents, so pages are rebuilt only when GiftWindow has
		// replaced its list.
		if (mGiftList != GiftWindow.getInstance().getGiftList()) {
			update_gifts();
		}
		p_my_zy_icon_num.setText("" + AccountManager.getInstance().getMoney());
		if (player_gift_window.getVisibility() != View.VISIBLE) {
			player_gift_window.setVisibility(View.VISIBLE);
			// Slides up from one full own height below into place over 300ms; it only runs when
			// the window was hidden.
			Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			anim.setDuration(300);
			anim.setAnimationListener(new ZYTVLandPortraitInteractionProxy$30(this));
			player_gift_window.startAnimation(anim);
		}
	}

	final void hideGiftWindow() {
		// Does nothing when already hidden; this method itself never changes visibility, and the
		// slide-down runs only for a visible window.
		if (player_gift_window.getVisibility() != View.VISIBLE) {
			return;
		}
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		anim.setDuration(300);
		anim.setAnimationListener(new ZYTVLandPortraitInteractionProxy$17(this));
		player_gift_window.startAnimation(anim);
	}

	final void update_gifts() {
		mGiftList = GiftWindow.getInstance().getGiftList();
		vp_gift.setAdapter(new ViewsPagerAdapter(buildGridPages(mGiftList, true)));
		// Rounds up, e.g. 9 gifts give (9 + 7) / 8 = 2 pages; with none, the page is left unset.
		vp_index.setTotalPage((mGiftList.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (mGiftList.size() > 0) {
			vp_index.setCurrentPage(0);
		}
	}

	public void update_packages() {
		// Raw list of account items; ItemAdapter picks the fields to show by each item's runtime
		// type.
		ArrayList packages = AccountManager.getInstance().getAccounts();
		vp_package.setAdapter(new ViewsPagerAdapter(buildGridPages(packages, false)));
		vp_package_index.setTotalPage((packages.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (packages.size() > 0) {
			vp_package_index.setCurrentPage(0);
		}
	}

	/**
	 * Splits items into runs of PAGE_SIZE, e.g. 10 items give pages [0, 8) and [8, 10); each page
	 * adapter holds a subList view of items, not a copy.
	 */
	private ArrayList<View> buildGridPages(List items, boolean isGift) {
		ArrayList<View> pages = new ArrayList<View>();
		for (int i = 0; i < items.size(); i += PAGE_SIZE) {
			GridView grid = new GridView(mOwner);
			grid.setNumColumns(PAGE_SIZE / 2);
			grid.setAdapter(new ItemAdapter(items.subList(i, Math.min(i + PAGE_SIZE, items.size())),
					isGift ? R.layout.view_portrait_player_gift_grid_item : R.layout.view_portrait_player_package_grid_item));
			// Gift pages select a gift; package pages select a package item.
			grid.setOnItemClickListener(isGift ? new GiftClickListener(this) : new PackClickListener(this));
			pages.add(grid);
		}
		return pages;
	}

	final void getBeerGift() {
		mGiftList = GiftWindow.getInstance().getGiftList();
		// Caches the first matching gift once; later reloads of mGiftList do not search again
		// while beerGift is set.
		if (beerGift == null) {
			for (GiftItem gift : mGiftList) {
				if (StringUtil.isEqual(gift.getName(), "")) {
					beerGift = gift;
					break;
				}
			}
		}
	}

	/**
	 * 选中礼物的图片从点击位置飞到已选礼物处
	 */
	final void flyToSelected(View from, Animator.AnimatorListener listener) {
		// x and y are relative to the image's parent, so the window positions are shifted by the
		// parent's window position; e.g. start y 900 in a parent at 600 begins at 300.
		int[] start = new int[2];
		int[] end = new int[2];
		int[] parent = new int[2];
		from.getLocationInWindow(start);
		p_current_selected_gift.getLocationInWindow(end);
		((View) p_anim_img.getParent()).getLocationInWindow(parent);
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(p_anim_img,
				PropertyValuesHolder.ofFloat("x", start[0] - parent[0], end[0] - parent[0]),
				PropertyValuesHolder.ofFloat("y", start[1] - parent[1], end[1] - parent[1]));
		anim.setDuration(500);
		anim.addListener(listener);
		anim.start();
	}

	/**
	 * A result that does not parse or lacks ret falls to the generic failure toast in the catch
	 * block.
	 */
	final void sendGiftResult(String result, GiftRecord record) {
		try {
			JSONObject json = new JSONObject(result);
			int ret = json.getInt("ret");
			String desc = json.optString("desc");
			if (ret == 0) {
				// The server's money value replaces the balance; if it is absent, the current
				// balance is kept.
				AccountManager.getInstance().setMoney(json.optInt("money", AccountManager.getInstance().getMoney()));
				p_my_zy_icon_num.setText("" + AccountManager.getInstance().getMoney());
				updateLeftGifts(record);
				// After a discount gift is sent, the gift list is reloaded.
				if (currentGift != null && currentGift.isDiscount()) {
					GiftWindow.getInstance().loadGiftList(mChannel.getCid(), "");
				}
			} else if (ret == 306) {
				// Each of these error branches closes the gift window before its dialog, so the
				// dialog is not covered.
				hideGiftWindow();
				ToastUtil.showLoginWindow(mOwner, mContentView, "赠送礼物需要绑定手机号哦..", "取消", "绑定",
						new ZYTVLandPortraitInteractionProxy$42(this));
			} else if (ret == 304) {
				hideGiftWindow();
				ToastUtil.showLoginWindow(mOwner, mContentView, "余额不足,请充值..", "取消", "充值",
						new ZYTVLandPortraitInteractionProxy$43(this));
			} else if (ret == 323) {
				hideGiftWindow();
				ToastUtil.showLoginWindow(mOwner, mContentView, "您的账号存在异常已被冻结,如有疑问请联系客服,QQ:100000000",
						"复制QQ", "确定", new ZYTVLandPortraitInteractionProxy$44(this));
			} else if (ret == 354) {// 帐号登陆异常,需要验证
				hideGiftWindow();
				ToastUtil.showLoginWindow(mOwner, mContentView, "检测到您账号登录异常，请验证手机号.", "取消", "确定",
						new ZYTVLandPortraitInteractionProxy$45(this));
			} else {
				// Code 315 also reloads the gift list before showing the server's description.
				if (ret == 315) {
					GiftWindow.getInstance().loadGiftList(mChannel.getCid(), "");
				}
				ToastUtil.showToast(mOwner, desc);
			}
		} catch (Exception e) {
			ToastUtil.showToast(mOwner, "赠送礼物失败,请稍后再试");
		}
	}

	final void sendPackageGiftResult(String result, GiftRecord record) {
		try {
			JSONObject json = new JSONObject(result);
			// desc is shown whatever the result; the balance is refetched only on ret 0.
			ToastUtil.showToast(mOwner, json.getString("desc"));
			if (json.getInt("ret") == 0) {
				updateLeftGifts(record);
				AccountManager.getInstance().fetchAccountInfo();
			}
		} catch (Exception e) {
			ToastUtil.showToast(mOwner, "使用道具失败,请稍后再试.");
		}
	}

	/**
	 * Back closes the topmost thing in order: the gift window, then the egg game, then the ad
	 * helper; only with neither of the last two does it leave the player.
	 */
	public void hideGiftWindowOrExitWindow(String fromPage) {
		if (player_gift_window.getVisibility() == View.VISIBLE) {
			hideGiftWindow();
		} else if (breakedEggUtil != null && breakedEggUtil.isShowing()) {
			breakedEggUtil.hide();
		} else if (adUtil != null) {
			adUtil.handleBack();
		} else {
			showExitWindow(fromPage);
		}
	}

	/**
	 * 退出播放器,由外部调起时回到主页
	 */
	final void showExitWindow(String fromPage) {
		// When the player was opened from outside, the main activity is started in a cleared task
		// before this activity finishes.
		if (StringUtil.isEqual("from_outside_wap", fromPage)) {
			Intent intent = new Intent(mOwner, ZYTVMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			mOwner.startActivity(intent);
		}
		mOwner.finish();
	}

	/*********************************************************************************************************
	 * 免费礼物、人气、酒桶、彩蛋
	 *********************************************************************************************************/

	public void showBubbling(int number) {
		PopularityPlusView popularityPlusView = new ZYTVLandPortraitInteractionProxy$49(this);
		popularityPlusView.setAnimFinishListener(new ZYTVLandPortraitInteractionProxy$50(this, popularityPlusView));
		popularityPlusView.show();
	}

	/**
	 * Guards in order: channel loaded, then no send already running.
	 */
	final void sendFreeGift() {
		if (mChannel == null) {
			ToastUtil.showToast(mOwner, "节目信息获取中，请稍后再试.");
		} else if (isSendFreeGiftTaskRunning) {
			ToastUtil.showToast(mOwner, "免费礼物正在赠送中,请稍后再试.");
		} else {
			// Set before execute, so a second tap before the task starts is still refused.
			isSendFreeGiftTaskRunning = true;
			new SendFreeGiftTask().execute();
		}
	}

	public void removeFreeGiftCheckMsgIfNeed() {
		// Safe to call when nothing is pending; it only drops queued FREE_GIFT_CHECK messages.
		freeGiftCheckHandler.removeMessages(FREE_GIFT_CHECK);
	}

	public void caskStart(String caskId, int current, int total, boolean isFail, long etime, long servertime) {
		if (barrelUtil != null) {
			barrelUtil.onCaskStart(caskId, servertime, etime, current, total);
		}
		// The listener is told "running" even when no barrel view exists yet.
		barrelStateListener.barrelState("running");
	}

	public void caskUpdate(String caskId, int current, int total) {
		if (barrelUtil != null) {
			barrelUtil.onCaskUpdate(caskId, current, total);
		}
	}

	public void caskFinish(String caskId, int current, int total) {
		if (barrelUtil != null) {
			barrelUtil.onCaskFinish(caskId);
		}
		// The listener is told "success" even when no barrel view exists yet.
		barrelStateListener.barrelState("success");
	}

	/**
	 * get key when finished.
	 */
	public void getCaskKeys(String keyUrl, String keyName, int keyNum) {
		// The key name and count are handed to a Runnable run on the owner's UI thread.
		mOwner.runOnUiThread(new ZYTVLandPortraitInteractionProxy$46(this, keyName, keyNum));
	}

	public void startEggGaime() {
		if (breakedEggUtil == null) {
			// Created lazily with the channel bound at that moment; later channel changes reach it
			// through updatePage.
			breakedEggUtil = new BreakEggGame(mOwner, mChannel, mContentView, null);
		}
		breakedEggUtil.onStarEgg();
		new ZYTVLandPortraitInteractionProxy$8(this).eggGameStatus(true);
	}

	/*********************************************************************************************************
	 * 跑道
	 *********************************************************************************************************/

	public void addTrack(GiftMessage gift) {
		// Shows at once when no track is on screen or none has run yet; otherwise it queues the
		// track, and the queue is re-sorted on every add.
		if (!isGiftTrackShowing || giftTrackAnimator == null) {
			showTrack(gift);
		} else {
			synchronized (trackList) {
				trackList.add(gift);
				Collections.sort(trackList, new ZYTVLandPortraitInteractionProxy$55(this));
			}
		}
	}

	private void showTrack(GiftMessage gift) {
		// Tracks shorter than 10 seconds are dropped, and the next queued one is tried instead.
		if (gift.getDuration() < 10) {
			showNextTrack();
			return;
		}
		isCurrentTrackGlobal = gift.isGlobal();
		currentTrackType = StringUtil.isEqual(TRACK_TYPE_SEND_GIFT, gift.getType()) ? TRACK_TYPE_SEND_GIFT
				: TRACK_TYPE_NORMAL;
		isTrackRunRepeated = false;
		View trackView;
		View.OnClickListener listener;
		if (StringUtil.isEqual(TRACK_TYPE_SEND_GIFT, gift.getType())) {
			trackView = mOwner.getLayoutInflater().inflate(R.layout.gift_track_view, null, false);
			((TextView) trackView.findViewById(R.id.gift_sender)).setText(gift.getUname());
			((TextView) trackView.findViewById(R.id.gift_recevier)).setText(gift.getReceiveName());
			((TextView) trackView.findViewById(R.id.gift_name)).setText(gift.getGiftName() + " X" + gift.getGiftNumber());
			ImageLoader.getInstance().displayImage(gift.getGiftPicture(),
					(ImageView) trackView.findViewById(R.id.gift_img), options);
			listener = new ZYTVLandPortraitInteractionProxy$51(this, gift);
		} else {
			TextView text = new TextView(mOwner);
			text.setSingleLine(true);
			text.setTextColor(Color.WHITE);
			text.setText(StringUtil.isEmpty(gift.getStyleContent()) ? gift.getContent()
					: Html.fromHtml(gift.getStyleContent()));
			trackView = text;
			if (StringUtil.isEqual("luckyGift", gift.getType())) {
				listener = new ZYTVLandPortraitInteractionProxy$52(this, gift);
			} else if (StringUtil.isEqual("lottery", gift.getType())) {
				listener = new ZYTVLandPortraitInteractionProxy$53(this, gift);
			} else {
				listener = new ZYTVLandPortraitInteractionProxy$54(this, gift);
			}
		}
		// Only global tracks that carry a cid can be clicked.
		if (isCurrentTrackGlobal && StringUtil.isNotEmpty(gift.getCid())) {
			trackView.setOnClickListener(listener);
		}
		// Added before measuring so it is in the container when the animator starts.
		total_container.addView(trackView);
		// A spec of 0 is UNSPECIFIED with size 0, so the measured width is the view's natural
		// single-line width.
		trackView.measure(0, 0);
		giftTrackAnimator = ObjectAnimator.ofFloat(trackView, "translationX", new float[] {
				mOwner.getWindowManager().getDefaultDisplay().getWidth(), -trackView.getMeasuredWidth() });
		giftTrackAnimator.setDuration(10 * 1000);
		// One 10-second run per full 10 seconds of duration: 35 gives 3 runs (repeat count 2),
		// since integer division drops the rest.
		giftTrackAnimator.setRepeatCount(gift.getDuration() / 10 - 1);
		giftTrackAnimator.setInterpolator(new LinearInterpolator());
		giftTrackAnimator.addListener(new ZYTVLandPortraitInteractionProxy$9(this, trackView));
		giftTrackAnimator.start();
	}

	/**
	 * show next gift track
	 */
	final void showNextTrack() {
		// The head is taken under the lock but shown outside it, so addTrack is not blocked during
		// view building.
		GiftMessage next = null;
		synchronized (trackList) {
			if (trackList.size() > 0) {
				next = trackList.remove(0);
			}
		}
		if (next != null) {
			showTrack(next);
		}
	}

	/*********************************************************************************************************
	 * 红包和幸运礼物
	 *********************************************************************************************************/

	public void addNewRewards(Award award) {
		synchronized (rewardsList) {
			rewardsList.add(award);
		}
		// While a red packet is already showing, this call does nothing; the new one waits in the
		// queue.
		showRewardsView();
	}

	final void checkRewardsList() {
		// Called when a countdown ends, to show the next queued red packet if there is one.
		if (rewardsList.size() > 0) {
			showRewardsView();
		}
	}

	private void showRewardsView() {
		if (!isRewardsShowing) {
			synchronized (rewardsList) {
				// The countdown works on Award.copy of the head; the head itself stays queued
				// until the countdown removes it.
				currentShowingReward = Award.copy(rewardsList.get(0));
			}
			rewards_title.setText(currentShowingReward.getTitle());
			out_date_time.setText("" + currentShowingReward.getExpireTime());
			ImageLoader.getInstance().displayImage(currentShowingReward.getFigurl(), fig_img,
					ImageLoaderHelper.getCircleAvatarOptions());
			Animation anim = AnimationUtils.loadAnimation(mOwner, R.anim.rewards_anim_fade_in);
			anim.setAnimationListener(new ZYTVLandPortraitInteractionProxy$57(this));
			player_rewards.setVisibility(View.INVISIBLE);
			player_rewards.startAnimation(anim);
			// Starts the one-second countdown ticks handled by TimeOutHandler.
			timeOutHandler.sendEmptyMessageDelayed(REWARDS_TIME_OUT, 1000);
			isRewardsShowing = true;
		}
	}

	public void addLuckyGiftAnim(ChatContent content) {
		synchronized (lucky_tip_list) {
			// Tip text is built when queued, from the multiplier and the coin amount.
			lucky_tip_list.add("获得" + content.getLucky_rate() + "倍，共" + content.getLucky_money() + "章鱼币");
		}
		// Starts an animation only when none is running; later tips wait in the list.
		if (!isAnimationRunning) {
			loadAnimationPortrait();
		}
	}

	/**
	 * Needs at least one queued tip, since remove(0) throws on an empty list; addLuckyGiftAnim
	 * adds one just before calling.
	 */
	final void loadAnimationPortrait() {
		isAnimationRunning = true;
		synchronized (lucky_tip_list) {
			lucky_tip_msg.setText(lucky_tip_list.remove(0));
		}
		Animation animation = AnimationUtils.loadAnimation(mOwner, R.anim.lucky_gift_money_anim);
		animation.setAnimationListener(new ZYTVLandPortraitInteractionProxy$58(this));
		lucky_tip_content.setVisibility(View.INVISIBLE);
		lucky_tip_content.startAnimation(animation);
	}

	/*********************************************************************************************************
	 * 生命周期
	 *********************************************************************************************************/

	public void onResume() {
		// Restores the floating gift items that onPause hid, and refreshes the balance, which may
		// have changed while paused.
		left_gift_layout.restoreAllItems();
		p_my_zy_icon_num.setText("" + AccountManager.getInstance().getMoney());
	}

	public void onPause() {
		left_gift_layout.hideAllItems();
	}

	public void onStop() {
		hideEditor();
	}

	/**
	 * Stops queued handler work and animators, releases the helpers, and clears mOwner last;
	 * nothing here may be used afterwards.
	 */
	public void destory() {
		removeFreeGiftCheckMsgIfNeed();
		timeOutHandler.removeMessages(REWARDS_TIME_OUT);
		timeOutHandler.removeMessages(REWARDS_HISTORY_MSG);
		breathingAnimation.cancel();
		if (giftTrackAnimator != null) {
			giftTrackAnimator.cancel();
		}
		if (barrelUtil != null) {
			barrelUtil.release();
		}
		if (breakedEggUtil != null) {
			breakedEggUtil.destroy();
		}
		if (adUtil != null) {
			adUtil.release();
		}
		// With mOwner null, an in-flight FreeGiftCheckTask does not schedule another poll.
		mOwner = null;
	}

	/*********************************************************************************************************
	 * 内部类
	 *********************************************************************************************************/

	/**
	 * 礼物格子点击: 选中礼物, 图片飞到已选礼物处
	 */
	static class GiftClickListener implements AdapterView.OnItemClickListener {
		/**
		 * Static, so it holds the proxy explicitly and reaches its fields through it.
		 */
		final ZYTVLandPortraitInteractionProxy proxy;

		GiftClickListener(ZYTVLandPortraitInteractionProxy proxy) {
			this.proxy = proxy;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The item comes from this page's adapter, which holds only that page's slice of
			// gifts.
			GiftItem gift = (GiftItem) parent.getItemAtPosition(position);
			proxy.currentGift = gift;
			// Choosing a gift resets the count to 1 before the image flies to the selected slot.
			proxy.p_currentSelectedNum = 1;
			proxy.p_selected_gift_num_text.setText("1");
			ImageLoader.getInstance().displayImage(gift.getPicture(), proxy.p_anim_img, proxy.options);
			proxy.flyToSelected(view, new ZYTVLandPortraitInteractionProxy$GiftClickListener$1(this, gift));
		}
	}

	/**
	 * 背包格子点击: 选中道具
	 */
	static class PackClickListener implements AdapterView.OnItemClickListener {
		final ZYTVLandPortraitInteractionProxy proxy;

		PackClickListener(ZYTVLandPortraitInteractionProxy proxy) {
			this.proxy = proxy;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped item is cast to PropSummary, the type package pages hold.
			PropSummary packageItem = (PropSummary) parent.getItemAtPosition(position);
			proxy.currentPackage = packageItem;
			proxy.p_currentSelectedNum = 1;
			proxy.p_selected_gift_num_text.setText("1");
			ImageLoader.getInstance().displayImage(packageItem.getPictureUrl(), proxy.p_anim_img, proxy.options);
			proxy.flyToSelected(view, new ZYTVLandPortraitInteractionProxy$PackClickListener$1(this, packageItem));
		}
	}

	/**
	 * 订阅按钮
	 */
	class NoticeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Toggles the subscription: closes the alert when subscribed, otherwise opens it.
			if (FollowManager.getInstance().getAlertList().contains(mChannel)) {
				FollowManager.getInstance().closeAlert(mChannel, new ZYTVLandPortraitInteractionProxy$24(ZYTVLandPortraitInteractionProxy.this));
			} else {
				FollowManager.getInstance().openAlert(mChannel, new ZYTVLandPortraitInteractionProxy$25(ZYTVLandPortraitInteractionProxy.this));
			}
		}
	}

	/**
	 * 酒桶未装满时点击, 送啤酒礼物
	 */
	class BoxActionListener implements BarrelView.onBoxActionListener {
		final BarrelView.GiftSendListener giftSendListener = new ZYTVLandPortraitInteractionProxy$18(ZYTVLandPortraitInteractionProxy.this);

		@Override
		public void onClickWithUnFull(String uid, long time) {
			// Tapping a barrel that is not full sends a beer gift; a full barrel does nothing
			// here.
			giftSendListener.sendBeerGift();
		}

		@Override
		public void onClickWithFull(String keyID) {
		}
	}

	/**
	 * 礼物数量键盘
	 */
	class NumKeyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Edits the current text: delete drops the last digit, and a digit is appended only
			// while under 4 digits, so the most is 9999.
			String num = et_num.getText().toString();
			if (v.getId() == R.id.p_num_delete) {
				num = num.length() > 0 ? num.substring(0, num.length() - 1) : "";
			} else if (num.length() < 4) {
				num = num + v.getTag();
			}
			// Parsing drops leading zeros: pressing 0 on empty text gives 0, and the box is then
			// shown empty; deleting the last digit also gives 0.
			p_currentSelectedNum = StringUtil.isEmpty(num) ? 0 : Integer.parseInt(num);
			et_num.setText(p_currentSelectedNum == 0 ? "" : "" + p_currentSelectedNum);
			p_selected_gift_num_text.setText("" + p_currentSelectedNum);
		}
	}

	class ViewsPagerAdapter extends PagerAdapter {
		final List<View> views;

		ViewsPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are built ahead of time; the pager only adds and removes them.
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 礼物、道具和榜单用户的列表项
	 */
	class ItemAdapter extends BaseAdapter {
		/**
		 * Each adapter uses one layout, so a recycled convertView always matches.
		 */
		final List items;
		final int layout;

		ItemAdapter(List items, int layout) {
			this.items = items;
			this.layout = layout;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView != null ? convertView : mOwner.getLayoutInflater().inflate(layout, parent, false);
			Object item = items.get(position);
			// Fields are chosen by the item's runtime type; any item that is neither GiftItem nor
			// PropSummary is cast to RankUser.
			if (item instanceof GiftItem) {
				ImageLoader.getInstance().displayImage(((GiftItem) item).getPicture(),
						(ImageView) v.findViewById(R.id.gift_img), options);
				((TextView) v.findViewById(R.id.gift_name)).setText(((GiftItem) item).getName());
				((TextView) v.findViewById(R.id.gift_price)).setText(((GiftItem) item).getPrice());
			} else if (item instanceof PropSummary) {
				ImageLoader.getInstance().displayImage(((PropSummary) item).getPictureUrl(),
						(ImageView) v.findViewById(R.id.prop_img), options);
				((TextView) v.findViewById(R.id.prop_name)).setText(((PropSummary) item).getPropName());
				((TextView) v.findViewById(R.id.prop_num)).setText(((PropSummary) item).getTotal() < 100
						? "" + ((PropSummary) item).getTotal() : "99+");
			} else {
				RankUser user = (RankUser) item;
				((TextView) v.findViewById(R.id.tv_rank)).setText("No." + user.getRankNo());
				((TextView) v.findViewById(R.id.tv_name)).setText(user.getName());
				ImageLoader.getInstance().displayImage(user.getAvatarUrl(), (ImageView) v.findViewById(R.id.iv_avatar),
						ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default));
				// 0 持平, 1 上升, 其他 下降
				((ImageView) v.findViewById(R.id.iv_rank_status)).setImageResource(user.getRankTrend() == 0
						? R.drawable.icon_rank_flat : user.getRankTrend() == 1 ? R.drawable.icon_rank_up : R.drawable.icon_rank_down);
			}
			return v;
		}
	}

	// 对聊天信息进行分类{gift、reward、trumpet、lucky_money、chat}
	class ChatListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return chatsList.size();
		}

		@Override
		public Object getItem(int position) {
			return chatsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 5;
		}

		@Override
		public int getItemViewType(int position) {
			// Unknown types, including "system_note", fall back to the plain chat layout.
			String type = chatsList.get(position).getChatType();
			if (StringUtil.isEqual(type, "gift")) {
				return VIEW_TYPE_GIFT;
			} else if (StringUtil.isEqual(type, "reward")) {
				return VIEW_TYPE_REWARD;
			} else if (StringUtil.isEqual(type, "trumpet")) {
				return VIEW_TYPE_TRUMPET;
			} else if (StringUtil.isEqual(type, "lucky_money")) {
				return VIEW_TYPE_LUCKY_GIFT_MONEY;
			}
			return VIEW_TYPE_CHAT;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			ChatContent chat = chatsList.get(position);
			// A new view is inflated only when none is recycled; the list reuses views by
			// getItemViewType, so a recycled view has the right layout.
			if (convertView == null) {
				int[] layouts = { R.layout.view_portrait_player_gift_chat_district_listview_item,
						R.layout.view_portrait_player_gift_listview_gift_item,
						R.layout.view_portrait_player_gift_listview_reward_item,
						R.layout.view_portrait_player_gift_listview_trumpet_item,
						R.layout.view_portrait_player_gift_listview_lucky_money_item };
				convertView = mOwner.getLayoutInflater().inflate(layouts[type], parent, false);
			}
			if (type == VIEW_TYPE_GIFT) {
				((TextView) convertView.findViewById(R.id.gift_item_user_name)).setText(chat.getNickName());
				ImageLoader.getInstance().displayImage(chat.getGiftUrl(),
						(ImageView) convertView.findViewById(R.id.gift_item_gift_img), options);
				((TextView) convertView.findViewById(R.id.gift_num)).setText(chat.getGiftNum());
				((TextView) convertView.findViewById(R.id.chat_anchor_name)).setText(chat.getAnchor_name());
			} else if (type == VIEW_TYPE_REWARD) {
				((TextView) convertView.findViewById(R.id.reward_item_user_name)).setText(chat.getNickName());
				((TextView) convertView.findViewById(R.id.reward_num)).setText(chat.getChat());
			} else if (type == VIEW_TYPE_TRUMPET) {
				((ImageView) convertView.findViewById(R.id.trumpet_icon)).setImageResource(chat.isTrumpetGlobal()
						? R.drawable.danmaku_trumpet_icon_all : R.drawable.danmaku_trumpet_icon_room);
				((TextView) convertView.findViewById(R.id.trumpet_user_name)).setText(chat.getNickName());
				((TextView) convertView.findViewById(R.id.trumpet_content)).setText(chat.getChat());
			} else if (type == VIEW_TYPE_LUCKY_GIFT_MONEY) {
				((TextView) convertView.findViewById(R.id.lucky_gift_item_user_name)).setText(chat.getNickName());
				((TextView) convertView.findViewById(R.id.lucky_gift_message)).setText(chat.getLucky_money() + "章鱼币");
				((TextView) convertView.findViewById(R.id.lucky_gift_rate)).setText(chat.getLucky_rate() + "倍");
				((TextView) convertView.findViewById(R.id.lucky_gift_num)).setText(chat.getGiftNum() + "个");
				ImageLoader.getInstance().displayImage(chat.getGiftUrl(),
						(ImageView) convertView.findViewById(R.id.gift_item_gift_img), options);
			} else {
				// 系统消息没有发言人
				boolean isNote = StringUtil.isEqual(chat.getChatType(), "system_note");
				((TextView) convertView.findViewById(R.id.chat_user_name)).setText(isNote ? ""
						: StringUtil.isEqual(AccountManager.getInstance().getUserName(), chat.getNickName()) ? "我"
								: chat.getNickName());
				((TextView) convertView.findViewById(R.id.chat_user_message)).setText(isNote ? chat.getSystem_note()
						: chat.getChat());
			}
			return convertView;
		}
	}

	class TimeOutHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// A history message only starts a request; the countdown tick below does not run.
			if (msg.what == REWARDS_HISTORY_MSG) {
				new RewardHistoryTask().execute();
				return;
			}
			// 每秒减一, 到0时隐藏红包并显示下一个
			int time = currentShowingReward.getExpireTime();
			if (time > 0) {
				currentShowingReward.setExpireTime(time - 1);
				out_date_time.setText("" + time);
				sendEmptyMessageDelayed(REWARDS_TIME_OUT, 1000);
			} else {
				player_rewards.setVisibility(View.INVISIBLE);
				isRewardsShowing = false;
				synchronized (rewardsList) {
					// Removes the expired head, then shows the next red packet if one is queued.
					if (rewardsList.size() > 0) rewardsList.remove(0);// 删掉第一个
				}
				checkRewardsList();
			}
		}
	}

	class FreeGiftCheckHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			new FreeGiftCheckTask().execute();
		}
	}

	class FreeGiftCheckTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Performs the HTTP request in the background; the result is handled in onPostExecute.
			return HttpUtils.getWithParams(ApiUrls.GiftPayUrls.GET_FREE_GIFT_URL, null,
					RequestHeaders.getHeaderString(), "");
		}

		@Override
		protected void onPostExecute(String jsonString) {
			// Default 30s delay, which is kept when parsing fails.
			long delay = 30 * 1000;
			try {
				JSONObject json = new JSONObject(jsonString);
				int ret = json.getInt("ret");
				currentFreeGiftNum = json.getInt("freegiftnum");
				// ret 605、601 时60秒查询一次
				delay = (ret == 605 || ret == 601) ? 60 * 1000 : json.getLong("freegiftmaxcolddown") / 30;
			} catch (Exception e) {
				// A failed or unparseable response shows zero free gifts.
				currentFreeGiftNum = 0;
			}
			free_gift_num.setText("" + currentFreeGiftNum);
			// Reschedules itself, so polling continues until destory clears mOwner or the message
			// is removed.
			if (mOwner != null) {
				freeGiftCheckHandler.sendEmptyMessageDelayed(FREE_GIFT_CHECK, delay);
			}
		}
	}

	class SendFreeGiftTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Set again here, though sendFreeGift has already set it.
			isSendFreeGiftTaskRunning = true;
			Map<String, String> data = new HashMap<String, String>();
			data.put("cid", mChannel.getUid());
			return HttpUtils.getWithParams(ApiUrls.GiftPayUrls.SEND_FREE_GIFT_URL, data,
					RequestHeaders.getHeaderString(), "");
		}

		@Override
		protected void onPostExecute(String jsonString) {
			try {
				JSONObject json = new JSONObject(jsonString);
				if (json.getInt("ret") == 0) {
					currentFreeGiftNum = json.getInt("freegiftnum");
					free_gift_num.setText("" + currentFreeGiftNum);
					ToastUtil.showToast(mOwner, "赠送成功,感谢您对主播的支持.");
				} else {
					ToastUtil.showToast(mOwner, json.optString("desc", "赠送失败,请稍后再试"));
				}
			} catch (Exception e) {
				ToastUtil.showToast(mOwner, "赠送失败,请稍后再试");
			}
			// Cleared after every outcome, including failure, so the button works again.
			isSendFreeGiftTaskRunning = false;
		}
	}

	class RewardHistoryTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Returns an empty string without a user or channel; JSONArray then fails to parse,
			// and the catch block leaves the queue unchanged.
			if (StringUtil.isEmpty(AccountManager.getInstance().getUid()) || mChannel == null) {
				return "";
			}
			Map<String, String> data = new HashMap<String, String>();
			data.put("cid", mChannel.getUid());
			return HttpUtils.postForm(ApiUrls.GiftPayUrls.CHECK_REDPACKET_URL, data,
					RequestHeaders.getHeaderString());
		}

		@Override
		protected void onPostExecute(String jsonString) {
			try {
				JSONArray json = new JSONArray(jsonString);
				for (int i = 0; i < json.length(); i++) {
					Award award = Award.parse(json.getJSONObject(i));
					if (award != null) {
						// Each parsed red packet is queued, but only the first starts showing; the
						// rest wait for its countdown.
						addNewRewards(award);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * open red packet.
	 */
	class OpenRedPacketTask extends AsyncTask<Void, Void, String> {
		String mAwardID = "";

		public OpenRedPacketTask(String awardId) {
			this.mAwardID = awardId;
		}

		@Override
		protected String doInBackground(Void... params) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("rpid", mAwardID);
			// Sends the FMAgent.onEvent result with the request as "black_box".
			hashMap.put("black_box", FMAgent.onEvent(DeviceInfo.getInstance().getAppContext()));
			return HttpUtils.postForm(ApiUrls.GiftPayUrls.OPEN_REDPACKET_URL, hashMap,
					RequestHeaders.getHeaderString());
		}

		@Override
		protected void onPostExecute(String s) {
			// Uses the application context rather than mOwner for the toasts.
			Context context = DeviceInfo.getInstance().getAppContext();
			try {
				JSONObject json = new JSONObject(s);
				if (json.optInt("ret", -1) == 0) {
					double award = json.optDouble("award", 0);
					// The award is divided by 100 and shown with two decimals, e.g. 1234 →
					// "12.34"; zero shows "0".
					String content = award != 0 ? new DecimalFormat("#0.00").format(award / 100) : "0";
					ToastUtil.showToast(context, "恭喜!领取红包成功,红包金额为" + content + "元");
					AccountManager.getInstance().fetchAccountInfo();
				} else {
					ToastUtil.showToast(context, json.optString("desc", "抱歉，领取红包出错,请联系客服."));
				}
			} catch (Exception e) {
				ToastUtil.showToast(context, "抱歉，领取红包出错,请联系客服.");
			}
		}
	}
}
