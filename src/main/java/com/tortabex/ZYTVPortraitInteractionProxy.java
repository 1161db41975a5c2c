/*
 * Builds and drives the touch overlay of a portrait live-stream player: a chat list, a scrolling
 * gift runway, a cask mission panel with a countdown, a free-gift button with cooldown progress, a
 * key badge, anchor details with follow and subscribe buttons, a danmaku input popup and a
 * red-packet reward card. The owning activity constructs it, attaches getContentView, calls
 * updatePage with a Channel, then pushes chat lists, gift messages, cask events and awards in
 * through the public methods. updatePage stores mChannel, which most tasks and listeners read, and
 * starts the first network tasks. Several Handlers re-post AsyncTasks to keep polling: cask status
 * every 60 s, the free-gift state on a server-derived interval, and channel popularity every 60 s.
 * onPostExecute results land on the main thread and write views directly. destory nulls mOwner and
 * removes pending handler messages so the poll chains stop.
 */
package com.tortabex;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.follow.FollowManager;

import app.model.Channel;
import app.model.PropSummary;

import app.gift.GiftMessage;
import app.gift.GiftWindow;

import app.award.Award;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.ToastUtil;
import app.common.PrefsHelper;
import app.common.SharePopup;
import app.common.StringUtil;

import cn.fraudmetrix.sdk.FMAgent;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.WeakHandler;
import com.landeza.activity.ZYTVJoinQQClubWebActivity;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVLotteryDrawActivity;
import com.landeza.ui.CircleBorderImageView;
import com.landeza.ui.CircleProgressBar;
import com.landeza.ui.NoLimitTextView;
import com.landeza.ui.SelfMeasuredLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every overlay view found in the one layout inflated in the constructor, plus the queues
 * and timers that feed them. Most methods touch views, so callers must run them on the main
 * thread; the cask entry points wrap their work in runOnUiThread for that reason.
 */
public class ZYTVPortraitInteractionProxy {

	// -----------Rewards constants --------Begin
	static final int REWARDS_TIME_OUT = 1001;// 倒计时
	/**
	 * REWARDS_TIME_OUT and REWARDS_HISTORY_MSG share the values 1001 and 1002 with the cask
	 * message codes below. They never collide because they are only posted to timeOutHandler and
	 * updateRewardHistoryHandler, and the cask codes only go to bucketsHandler.
	 */
	private static final int REWARDS_HISTORY_MSG = 1002;// 更新历史领取红包信息
	// -----------Rewards constants --------End

	private static final int VIEW_TYPE_CHAT = 0;
	/**
	 * Row type codes returned by ChatListViewAdapter.getItemViewType. ListView recycles rows by
	 * this index, so the codes must stay in the range 0 to getViewTypeCount() - 1, which is 0 to 4
	 * here.
	 */
	private static final int VIEW_TYPE_GIFT = 1;
	private static final int VIEW_TYPE_REWARD = 2;
	private static final int VIEW_TYPE_TRUMPET = 3;
	private static final int VIEW_TYPE_LUCKY_GIFT_MONEY = 4;

	/**
	 * The breviary views make up the compact cask badge (icon and remaining count), and the detail
	 * views make up the expanded panel. The click handlers show at most one of them at a time, and
	 * BUCKETS_CONTENT_FADE_OUT hides both.
	 */
	ImageView p_buckets_breviary_img;
	TextView p_buckets_breviary_text;
	ImageView p_buckets_detail_img;
	TextView p_buckets_detail_text;
	View buckets_breviary_content;
	RelativeLayout buckets_detail_content;

	/**
	 * Shows the text from getTimeCountDownString, refreshed once per BUCKETS_TIME_COUNT_DOWN tick.
	 */
	private TextView p_buckets_time_count_down;

	EditText p_player_edit_text;// 弹幕输入框

	/**
	 * Progress toward the cask total. Its touch listener swallows every event, so only caskUpdate
	 * can move it.
	 */
	SeekBar p_buckets_progress_bar;
	ImageView p_buckets_mission_status;// 任务状态显示

	// 行为判断 ====Begin
	boolean isGiftTrackShowing = false;
	/**
	 * isGiftTrackShowing goes true in onAnimationStart and false only when a track ends with an
	 * empty queue. addTrack reads it together with trackAnimator to choose between showing a gift
	 * now and queueing it. showTrack sets isTrackRunRepeated false each time a track is shown.
	 */
	boolean isTrackRunRepeated = false;
	/**
	 * Copied from gift.isGlobal() when a track starts. It decides whether addTrack restarts the
	 * running animation, and whether the tap-to-watch tag or link may appear.
	 */
	boolean isCurrentTrackGlobal = false;
	/**
	 * Flipped by player_gift_ban_btn. The same click picks the button icon and toast to match the
	 * new value.
	 */
	boolean isGiftMsgBanned = false;
	/**
	 * Loaded from the general settings preferences in initAnchorDetails. It defaults to true when
	 * the key has never been stored.
	 */
	boolean isChannelBroadcastingOn = true;
	boolean canSpeak = true;

	// 行为判断===== End

	int danmaku_maxLenght = 30;

	/**
	 * Seconds left on the running cask, set from (etime - servertime) / 1000. updateTimerCountDown
	 * decrements it once per second and calls caskFailed when it reaches 0.
	 */
	long remainingTimeSecond = 0;
	/**
	 * Root view inflated from view_portrait_interaction_page. Every findViewById in this class
	 * searches under it, except the danmaku bar, which is inflated separately.
	 */
	View mContentView = null;
	/**
	 * Null until updatePage runs. The cask, free-gift and popularity tasks read mChannel.getUid()
	 * in the background, so updatePage assigns it before starting them.
	 */
	Channel mChannel = null;
	/**
	 * destory sets this to null. Several onPostExecute bodies return early on null, so a task that
	 * finishes after teardown neither touches views nor schedules another poll.
	 */
	ZYTVPortraitPlayerActivity mOwner;

	private ImageView portrait_player_danmaku_btn;
	private ImageView portrait_player_finish_btn;

	private DisplayImageOptions defaultAvatarOptions;
	private CircleBorderImageView figIMG;
	private TextView rewards_title;

	View player_rewards;
	private TextView receive_btn;
	private TextView out_date_time;

	private ChatContentClickListener chatContentClickListener;

	/**
	 * Obtained lazily the first time showDanmakuEdit runs. Until then hideSoftKeyboard does
	 * nothing.
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * trackList is the runway queue, kept sorted by mTrackComparator, with index 0 shown next.
	 * chatsList is replaced wholesale by updateChatsData. rewardsList is a first-in-first-out list
	 * whose head is the award on the reward card.
	 */
	ArrayList trackList = new ArrayList();
	ArrayList chatsList = new ArrayList();
	ArrayList rewardsList = new ArrayList();
	/**
	 * Bound to ChatListViewAdapter, which reads the chatsList field on each call, so swapping the
	 * field and notifying refreshes the rows.
	 */
	ListView chat_content_list;// 聊天内容列表
	RelativeLayout rl_anchor_part;// 主播详情
	private DisplayImageOptions giftImageOptions;
	private ChatListViewAdapter chatListAdapter;

	/**
	 * Message codes handled by BucketsHandler. Each one changes the visibility of the cask views
	 * or re-runs a status check.
	 */
	final static int BUCKETS_MISSION_STATUS_FADE_OUT = 1001;
	final static int BUCKETS_TIME_COUNT_DOWN = 1002;
	final static int BUCKETS_CONTENT_FADE_OUT = 1003;
	final static int BUCKETS_SWITCH_FADE_UP = 1004;
	/**
	 * Posted 60 s after every BucketsStatusUpdateTask result, including failed parses, which keeps
	 * the cask poll running until destory clears the handler.
	 */
	private final static int BUCKETS_UPDATE = 1005;

	// ----------------Anchor Details Variables------BEGIN

	private TextView portrait_player_channel_name;
	private TextView portrait_player_anchor_name;
	private TextView portrait_player_online;
	private CircleBorderImageView anchor_avatar;
	TextView anchor_favorite_num;// 关注人数显示
	private TextView anchor_freegift_num;// 人气显示
	private TextView anchor_notice;
	TextView anchor_favorite_btn;
	private TextView anchor_subcribe_btn;// 订阅
	View anchor_details;

	// ----------------Anchor Details Variables------END

	private ImageView player_share_btn;// 分享

	// ---------------Gift Window Variables-----BEGIN

	private CircleProgressBar circle_progress_bar;
	private ImageView free_gift_pic;
	private TextView free_gift_num;

	/**
	 * Both free-gift handlers use what = 1 for their single pending poll.
	 * removeFreeGiftCheckMsgIfNeed and updatePage remove that code to stop or reset a chain.
	 */
	private FreeGiftCheckHandler freeGiftCheckHandler;// 免费礼物相关的handler
	private ChannelFreeGiftNumCheckHandler channelFreeGiftNumCheckHandler;// 更新礼物流行度的handler

	private ImageView gift_window_btn;

	private TextView gift_global_track_tag;// 点击围观

	private ImageView gift_track_img_footer;// 礼物尾部

	private NoLimitTextView currency_track_text;
	private ImageView gift_track_img_1;
	private ImageView gift_track_img_2;
	private ImageView gift_track_img_3;
	private ImageView gift_track_img_4;
	private ImageView gift_track_img_5;

	private TextView gift_track_uname;// 送礼的人
	private TextView gift_track_text;
	private TextView gift_track_num_text;// 数量
	private SelfMeasuredLinearLayout gift_track_content;
	private LinearLayout currency_track_content;
	private RelativeLayout track_content;
	LinearLayout track_message_bg;
	// ---------------Gift Window Variables-----END

	// --------------- Free Gift Variables-----BEGIN
	private int freeGiftNum = 0;
	private int currentFreeGiftNum = 0;
	private long maxColdDownTime = 0;
	private float currentColdDownTime = 0;
	/**
	 * Picture URL from FreeGiftInfoGetTask, reset when that response fails to parse.
	 */
	private String freeGiftImg = "";// 免费礼物的图片
	View free_gift_content;
	// --------------- Free Gift Variables-----END

	// ---------------Package keys Variables-----BEGIN

	private TextView package_key_num;// 显示钥匙的数量
	private ImageView package_keys_img;// 显示钥匙的图片
	View package_keys;// 打开物品栏
	/**
	 * Rebuilt by update_p_key_views from the account's props of type key. key_index points at the
	 * key whose picture and count are shown and whose id the package click passes on.
	 */
	ArrayList keys = new ArrayList();// 物品栏里的钥匙
	int key_index = 0;// 当前显示的钥匙在keys里的位置

	// ---------------Package keys Variables-----END

	final Handler bucketsHandler = new BucketsHandler(this);// 摇摇乐相关的

	/**
	 * Toggles isGiftMsgBanned. The gift window callback also hides and restores this button.
	 */
	ImageView player_gift_ban_btn;// 是否接受礼物

	/**
	 * Raised in sendFreeGift before the task runs and lowered in every onPostExecute branch. While
	 * it is up, further taps only show a busy toast, so at most one send request is in flight.
	 */
	private boolean isSendFreeGiftTaskRunning = false;// 是否正在赠送免费礼物

	/**
	 * Non-null only while the danmaku popup is open. The popup's dismiss listener resets it to
	 * null.
	 */
	PopupWindow editWindow = null;

	private ImageView p_buckets_switch_up_btn;// 收起

	/**
	 * Receives gift window events. VIEW_SHOW hides the chat list and the side buttons and shows
	 * the dim mask. VIEW_FREEGIFT routes to the free-gift click. Any other key restores the
	 * controls and hides the mask. callBack() forwards key 0, which takes whichever branch the
	 * GiftConst values select.
	 */
	public GiftWindow.CallbackListener mListener = new GiftWindow.CallbackListener() {

		@Override
		public void callBack() {
			callback(0, false);
		}

		public void callback(int key, boolean is_popular) {
			if (key == GiftConst.VIEW_SHOW) {
				gift_window_btn.setVisibility(View.GONE);
				popup_window_mask.setVisibility(View.VISIBLE);
				player_gift_ban_btn.setVisibility(View.INVISIBLE);
				portrait_player_danmaku_btn.setVisibility(View.INVISIBLE);
				portrait_player_finish_btn.setVisibility(View.INVISIBLE);
				package_keys.setVisibility(View.INVISIBLE);
				chat_content_list.setVisibility(View.INVISIBLE);

			} else if (key == GiftConst.VIEW_FREEGIFT) {
				if (gift_window_btn != null) {
					gift_window_btn.setVisibility(View.GONE);
				}
				// performClick runs free_gift_content's own listener, so the login check and the
				// busy guard in sendFreeGift still apply.
				free_gift_content.performClick();
			} else {

				// Restores exactly the views the VIEW_SHOW branch hid, except gift_window_btn,
				// which the VIEW_SHOW branch set to GONE and this branch makes VISIBLE.
				gift_window_btn.setVisibility(View.VISIBLE);
				player_gift_ban_btn.setVisibility(View.VISIBLE);
				portrait_player_danmaku_btn.setVisibility(View.VISIBLE);
				portrait_player_finish_btn.setVisibility(View.VISIBLE);
				package_keys.setVisibility(View.VISIBLE);
				chat_content_list.setVisibility(View.VISIBLE);
				popup_window_mask.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Dim layer over the player while the gift window or the share popup is open. The share popup
	 * receives it so that it can manage the mask too.
	 */
	View popup_window_mask;

	/**
	 * Null until the first runway track of 10 s or more is built. addTrack treats null as nothing
	 * running and shows the gift immediately.
	 */
	ObjectAnimator trackAnimator = null;

	/**
	 * Guards showRewardsView so only one reward card is on screen. TimeOutHandler clears it when
	 * the card's time runs out.
	 */
	boolean isRewardsShowing = false;

	TimeOutHandler timeOutHandler;

	/**
	 * The result of Award.copy for the head of rewardsList. TimeOutHandler counts this object's
	 * expire time down and reads its id when the receive button is tapped.
	 */
	Award currentShowingReward = null;

	/**
	 * The init order matters. initAnchorDetails creates channelFreeGiftNumCheckHandler, which
	 * updatePage later uses. initPackageViews sets package_keys, the view the danmaku, share and
	 * exit popups anchor to. The danmaku and finish buttons are looked up last, and mListener only
	 * reaches them once the gift window sends a callback.
	 */
	public ZYTVPortraitInteractionProxy(ZYTVPortraitPlayerActivity owner) {
		mOwner = owner;
		mContentView = LayoutInflater.from(mOwner).inflate(
				R.layout.view_portrait_interaction_page, null, false);
		initGuideImageView();

		initChatRoomViews();// 聊天内容显示
		initFreeGiftViews();
		initPackageViews();
		initTrackViews();
		initBucketsViews();
		initGiftWindowViews();

		initAnchorDetails();// 主播详情
		initDanmakuViews();
		initRewards();// 红包
		portrait_player_danmaku_btn = (ImageView) mContentView
				.findViewById(R.id.portrait_player_danmaku_btn);
		portrait_player_danmaku_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDanmakuEdit();
			}
		});

		portrait_player_finish_btn = (ImageView) mContentView
				.findViewById(R.id.portrait_player_finish_btn);
		portrait_player_finish_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the last chosen orientation, defaulting to portrait, and passes it to
				// showExitWindow. A confirmed exit stores it again and, for landscape, opens the
				// landscape player.
				String changedScreen = PrefsHelper.getString(mOwner, "user_common_data",
						PrefsHelper.CHANNEL_CHANGED_SCREEN,
						PrefsHelper.CHANNEL_CHANGED_SCREEN_PORTRAIT);
				if (StringUtil.isEqual(changedScreen,
						PrefsHelper.CHANNEL_CHANGED_SCREEN_LANDSCAPE)) {
					showExitWindow(PrefsHelper.CHANNEL_CHANGED_SCREEN_LANDSCAPE);
				} else {
					showExitWindow(PrefsHelper.CHANNEL_CHANGED_SCREEN_PORTRAIT);
				}

			}
		});

		// 分享
		mContentView.findViewById(R.id.player_share_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Sharing needs the channel name, thumbnail, notice and id, so taps before
						// updatePage only show a wait toast.
						if (mChannel == null) {
							ToastUtil.showToast(mOwner, "节目信息获取中，请稍后..");
							return;
						}
						// The share popup is positioned from package_keys and receives
						// popup_window_mask alongside the channel fields.
						SharePopup.getInstance().showLandscapeWindow(mOwner, package_keys, popup_window_mask,
								mChannel.getCname(), mChannel.getThumbUrl(), mChannel.getAnchorNotice(), mChannel.getCid());
					}
				});
	}

	/**
	 * 首次进入时显示手势引导图
	 */
	private void initGuideImageView() {
		// The flag defaults to true, so the guide shows on the first visit. Tapping the guide
		// stores false, so later visits leave it hidden.
		boolean needShowGuide = PrefsHelper.getBoolean(mOwner,
				"zytv_user_data",
				"gesture_tag_need_show_portrait_interaction", true);
		if (needShowGuide) {
			final ImageView iv_guide = (ImageView) mContentView
					.findViewById(R.id.iv_guide);
			iv_guide.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PrefsHelper.putBoolean(mOwner,
							"zytv_user_data",
							"gesture_tag_need_show_portrait_interaction",
							false);
					iv_guide.setVisibility(View.GONE);
				}
			});
			iv_guide.setVisibility(View.VISIBLE);
		}
	}

	/*******************************************************************************************************
	 * Begin --------------------Private method for Danmaku Views----------
	 *********************************************************************************************************/

	long lastSendDanmaku = 0;

	/**
	 * Returns true for 6000 ms after lastSendDanmaku. For example, with lastSendDanmaku at 10000,
	 * a check at 15000 gives 5000 < 6000, which is true, and a check at 16000 gives false.
	 * lastSendDanmaku starts at 0, so with real clock times the first check is false.
	 */
	final boolean isSendDanmakuTooMuch() {
		return (System.currentTimeMillis() - lastSendDanmaku < 6 * 1000);
	}

	/**
	 * Only changes the window's soft input mode. It acts only after showDanmakuEdit has obtained
	 * the input method manager.
	 */
	final void hideSoftKeyboard() {
		if (inputMethodManager != null) {
			mOwner.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	private View danmaku_edit_field;

	private void initDanmakuViews() {
	}

	private ImageView p_player_send;

	/**
	 * Each call inflates a new bottom bar and a new PopupWindow and replaces p_player_edit_text,
	 * p_player_send and editWindow. The fields therefore always refer to the most recent popup.
	 */
	public void showDanmakuEdit() {
		View danmakuView = mOwner.getLayoutInflater().inflate(
				R.layout.portrait_player_bottom_bar, null, false);
		// 弹幕编辑
		inputMethodManager = (InputMethodManager) mOwner
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		p_player_edit_text = (EditText) danmakuView
				.findViewById(R.id.p_player_edit_text);
		// Swaps the send icon between its active and default images depending on whether the text
		// is empty. p_player_send is assigned just below, before the popup can receive any typing,
		// so the watcher always sees it set.
		p_player_edit_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtil.isEmpty(s.toString())) {
					p_player_send.setImageResource(R.drawable.p_player_send_on);
				} else {
					p_player_send
							.setImageResource(R.drawable.p_player_send_on_default);
				}
			}
		});
		p_player_send = (ImageView) danmakuView.findViewById(R.id.p_player_send);
		// The send click is handled by a separately defined listener that is constructed with this
		// proxy.
		p_player_send.setOnClickListener(new ZYTVPortraitInteractionProxy$6(this));
		// Passing true makes the popup focusable, which the EditText needs to take keyboard input.
		editWindow = new PopupWindow(danmakuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		editWindow.setOutsideTouchable(true);
		// With a background drawable set, outside touches dismiss the popup as setOutsideTouchable
		// asks. An empty BitmapDrawable supplies one without drawing anything.
		editWindow.setBackgroundDrawable(new BitmapDrawable());
		editWindow.setAnimationStyle(R.style.underPopUpWindowAnim);
		editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		// Shown along the bottom of the window that package_keys belongs to. The anchor view only
		// supplies the window token.
		editWindow.showAtLocation(package_keys, Gravity.BOTTOM, 0, 0);
		// Dismissing by an outside touch or by Back hides the keyboard and clears editWindow so
		// the next open starts fresh.
		editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
				editWindow = null;
			}
		});
		// Focus is requested before the keyboard is forced open, so the keyboard targets this
		// EditText.
		p_player_edit_text.requestFocus();
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/*********************************************************************************************************
	 * End --------------------Private method for Danmaku Views----------
	 *********************************************************************************************************/

	public void showExitWindow(final String type) {
		// Does nothing if the package views were never set up, because package_keys anchors the
		// confirmation window. Negative just closes the window.
		if (package_keys != null) {
			ToastUtil.showLoginWindow(mOwner, package_keys, "确定要退出么？",
					"关闭", "继续", new ToastUtil.LoginWindowCallback() {

						// Confirming stores the chosen orientation and finishes the player. For
						// landscape it opens the landscape player.
						@Override
						public void onPositiveButtonClick() {
							PrefsHelper.putString(mOwner, "user_common_data",
									PrefsHelper.CHANNEL_CHANGED_SCREEN, type);
							// finish() is called first, and startActivity still works from the
							// finishing activity, so in landscape the landscape player replaces
							// this one.
							mOwner.finish();
							if (StringUtil.isEqual(
									PrefsHelper.CHANNEL_CHANGED_SCREEN_LANDSCAPE,
									type)) {
								Intent intent = new Intent(mOwner,
										ZYTVLandPlayerActivity.class);
								mOwner.startActivity(intent);
							}

						}

						@Override
						public void onNegativeButtonClick() {

						}
					});
		}
	}

	/**
	 * update channel info
	 * 
	 * @param channel
	 */
	public void updatePage(Channel channel) {
		// Order matters: mChannel is set before the tasks start because their doInBackground reads
		// it. The cask task runs as the first entry, so a running cask goes through caskStart. The
		// free-gift check runs only for logged-in users. A pending popularity message from an
		// earlier channel is removed before a fresh check starts. Reward history is requested
		// once, 3000 ms later.
		mChannel = channel;
		new BucketsStatusUpdateTask(true).execute();
		new FreeGiftInfoGetTask().execute();
		if (AccountManager.getInstance().isLoggedIn()) {
			new FreeGiftCheckTask().execute();
		}
		if (channelFreeGiftNumCheckHandler != null
				&& channelFreeGiftNumCheckHandler.hasMessages(1)) {
			channelFreeGiftNumCheckHandler.removeMessages(1);
		}
		new ChannelFreeGiftNumCheckTask(mChannel.getUid()).execute();
		// 请求一下红包列表
		if (updateRewardHistoryHandler == null) {
			updateRewardHistoryHandler = new UpdateRewardHistoryHandler();
		}
		Message msg = updateRewardHistoryHandler
				.obtainMessage(REWARDS_HISTORY_MSG);
		updateRewardHistoryHandler.sendMessageDelayed(msg, 3000);
		updateAnchorDetails();

	}

	/** ---------------------Anchor Details View and its variables-BEGIN **/

	/**
	 * Anchor details
	 */
	private void initAnchorDetails() {
		// Created here rather than in updatePage so that updatePage, removeFreeGiftCheckMsgIfNeed
		// and destory can all find it.
		channelFreeGiftNumCheckHandler = new ChannelFreeGiftNumCheckHandler();// 免费礼物流行度
		isChannelBroadcastingOn = PrefsHelper.getBoolean(mOwner,
				"user_general_setting_data",
				"enable_push_channel_broadcasting", true);
		// 竖屏显示
		portrait_player_channel_name = (TextView) mContentView
				.findViewById(R.id.portrait_player_channel_name);
		portrait_player_anchor_name = (TextView) mContentView
				.findViewById(R.id.portrait_player_anchor_name);
		portrait_player_online = (TextView) mContentView
				.findViewById(R.id.portrait_player_online);
		anchor_avatar = (CircleBorderImageView) mContentView
				.findViewById(R.id.anchor_avatar);
		// Border width 0 dip, so the anchor avatar is drawn without a ring. The reward avatar
		// later uses 2 dip.
		anchor_avatar.setBorderWidth(ToastUtil.convertDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0.0F));
		// show anchor details
		anchor_avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the details panel and refreshes its notice from the current channel.
				anchor_details.setVisibility(View.VISIBLE);
				anchor_notice.setText(mChannel.getAnchorNotice());
			}
		});
		anchor_details = mContentView.findViewById(R.id.anchor_details);
		anchor_favorite_num = (TextView) mContentView
				.findViewById(R.id.anchor_favorite_num);
		anchor_freegift_num = (TextView) mContentView
				.findViewById(R.id.anchor_freegift_num);
		anchor_favorite_btn = (TextView) mContentView
				.findViewById(R.id.anchor_favorite_btn);
		anchor_subcribe_btn = (TextView) mContentView
				.findViewById(R.id.anchor_subcribe_btn);
		anchor_notice = (TextView) mContentView.findViewById(R.id.anchor_notice);
		// The button's own label decides the action: the follow label means follow, and any other
		// label means unfollow. The button is disabled until onFollowResponse runs, so a second
		// tap cannot send a duplicate request. Logged-out users get a login prompt toast and the
		// login screen instead.
		anchor_favorite_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AccountManager.getInstance().isLoggedIn()) {
					if (StringUtil.isEqual(anchor_favorite_btn.getText().toString(),
							"关注")) {
						v.setEnabled(false);// 禁用按钮
						ToastUtil.showToast(mOwner, "正在申请关注,请稍后.");
						// On success the label becomes the already-followed text and the displayed
						// count goes up by 1.
						FollowManager.getInstance().follow(mChannel, new FollowManager.FollowCallback() {

							@Override
							public void onResponse(boolean success, String errMsg) {
								onFollowResponse(success, errMsg, 1, "已关注");
							}
						});
					} else {
						v.setEnabled(false);// 禁用按钮
						// On success the label returns to the follow text and the count goes down
						// by 1, never below 0.
						FollowManager.getInstance().unfollow(mChannel, new FollowManager.UnfollowCallback() {

							@Override
							public void onResponse(boolean success, String errMsg) {
								onFollowResponse(success, errMsg, -1, "关注");
							}
						});
					}
				} else {
					ToastUtil.showToast(mOwner, "依语播，最懂你.去意淫上演.");
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
				}
			}
		});
		anchor_subcribe_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The subscribe label selects openAlert or closeAlert. Only the open path disables
				// the button, and onAlertResponse re-enables it in both cases.
				if (StringUtil.isEqual(anchor_subcribe_btn.getText().toString(), "订阅")) {
					v.setEnabled(false);// 禁用按钮
					FollowManager.getInstance().openAlert(mChannel, new FollowManager.OpenAlertCallback() {

						@Override
						public void onResponse(boolean success, String errMsg) {
							onAlertResponse(success, errMsg);
						}
					});
				} else {
					FollowManager.getInstance().closeAlert(mChannel, new FollowManager.CloseAlertCallback() {

						@Override
						public void onResponse(boolean success, String errMsg) {
							onAlertResponse(success, errMsg);
						}
					});
				}
			}
		});
		rl_anchor_part = (RelativeLayout) mContentView
				.findViewById(R.id.rl_anchor_part);
		// At construction mChannel is still null, so this call changes nothing. updatePage fills
		// the views later.
		updateAnchorDetails();
	}

	/**
	 * Re-enables the button and always toasts errMsg, on success too. On success it applies the
	 * new label, adjusts the count and clamps it at 0; for example, a count of 0 with delta -1
	 * stays 0. It then refreshes the subscribe button, whose visibility depends on the follow
	 * list.
	 */
	private void onFollowResponse(boolean success, String errMsg, int delta, String text) {
		anchor_favorite_btn.setEnabled(true);
		ToastUtil.showToast(mOwner, errMsg);
		if (success) {
			anchor_favorite_btn.setText(text);
			mChannel.setRank(Math.max(0, mChannel.getRank() + delta));
			anchor_favorite_num.setText("关注：" + mChannel.getRank());
			updateNoticeField();
		}
	}

	/**
	 * Re-enables the subscribe button and toasts the message. On success it re-derives the
	 * subscribe label from the alert list rather than flipping it locally.
	 */
	private void onAlertResponse(boolean success, String errMsg) {
		anchor_subcribe_btn.setEnabled(true);
		ToastUtil.showToast(mOwner, errMsg);
		if (success) {
			updateNoticeField();
		}
	}

	/**
	 * update the subscribe button.
	 */
	public void updateNoticeField() {
		// The subscribe button is shown only when the channel is in the follow list. Its label
		// reflects whether the channel is in the alert list. Both lists come from FollowManager,
		// so the button follows whatever state FollowManager currently holds.
		if (mChannel != null) {
			anchor_subcribe_btn.setVisibility(FollowManager.getInstance()
					.getFollowList().contains(mChannel) ? View.VISIBLE
					: View.GONE);
			anchor_subcribe_btn
					.setText(FollowManager.getInstance().getAlertList()
							.contains(mChannel) ? "已订阅" : "订阅");
		}
	}

	/**
	 * Copies name, anchor, online count, follower count, notice and avatar from mChannel. It sets
	 * the follow label from the follow list and then calls updateNoticeField so both buttons agree
	 * with FollowManager.
	 */
	private void updateAnchorDetails() {
		if (mChannel != null) {
			portrait_player_channel_name.setText(mChannel.getCname());
			portrait_player_anchor_name.setText(mChannel.getAnchor());
			portrait_player_online.setText(mChannel.getOnline() + "人");
			anchor_favorite_num.setText("关注：" + mChannel.getRank());
			anchor_notice.setText(mChannel.getAnchorNotice());
			ImageLoader.getInstance().displayImage(mChannel.getFigurl(),
					anchor_avatar, ImageLoaderHelper.getPersonalAvatarOptions());
			anchor_favorite_btn
					.setText(FollowManager.getInstance().getFollowList()
							.contains(mChannel) ? "已关注" : "关注");
			updateNoticeField();
		}
	}

	/*******************************************************************************************************
	 * Begin --------------------Private method for Gift Window----------
	 *********************************************************************************************************/

	private void initGiftWindowViews() {
		gift_window_btn = (ImageView) mContentView
				.findViewById(R.id.gift_window_btn);
		popup_window_mask = mContentView.findViewById(R.id.popup_window_mask);
		gift_window_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		player_gift_ban_btn = (ImageView) mContentView
				.findViewById(R.id.player_gift_ban_btn);
		// Flips isGiftMsgBanned, then chooses both the icon and the toast text from the new value,
		// so the icon and the message cannot disagree.
		player_gift_ban_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isGiftMsgBanned = !isGiftMsgBanned;
				player_gift_ban_btn
						.setImageResource(isGiftMsgBanned ? R.drawable.p_player_mute_gift_msg
								: R.drawable.p_player_receive_gift_msg);
				ToastUtil.showToast(
						mOwner,
						isGiftMsgBanned ? "礼物消息屏蔽成功,无法看到礼物动画."
								: "礼物消息解禁成功,可以看到礼物动画.");
			}
		});

	}

	/*********************************************************************************************************
	 * End --------------------Private method for Gift Window----------
	 *********************************************************************************************************/

	/*********************************************************************************************************
	 * Begin --------------------Private method for chat room Windows ----------
	 *********************************************************************************************************/

	private void initChatRoomViews() {
		// The adapter reads the chatsList field directly. The initial notify and setSelection
		// point the list at its last row.
		giftImageOptions = ImageLoaderHelper.getGiftImageOptions();
		chatContentClickListener = new ChatContentClickListener();
		chat_content_list = (ListView) mContentView
				.findViewById(R.id.chat_content_list);
		// Divider height is in pixels, so the visual gap depends on screen density.
		chat_content_list.setDividerHeight(20);
		chatListAdapter = new ChatListViewAdapter();
		chat_content_list.setAdapter(chatListAdapter);
		chatListAdapter.notifyDataSetChanged();
		chat_content_list.setSelection(chatsList.size() - 1);

	}

	/**
	 * update the chat list
	 * 
	 */
	public void updateChatsData(ArrayList chatsList) {
		// Keeps the caller's list rather than copying it, so later changes the caller makes become
		// visible on the next notify. The jump to the last index keeps the newest chat in view.
		// This must run on the main thread because it notifies the adapter.
		this.chatsList = chatsList;
		chatListAdapter.notifyDataSetChanged();
		chat_content_list.setSelection(this.chatsList.size() - 1);
	}

	/*********************************************************************************************************
	 * End --------------------Private method for chat room Windows ----------
	 *********************************************************************************************************/

	/*********************************************************************************************************
	 * Begin --------------------Private method for Buckets Windows----------
	 *********************************************************************************************************/

	private void initBucketsViews() {
		// The expanded panel is the screen width minus a margin on each side, with a 3:1 aspect
		// ratio. For example, a 1080 px screen with a 30 px margin gives 1020 px by 340 px.
		buckets_detail_content = (RelativeLayout) mContentView
				.findViewById(R.id.buckets_detail_content);
		// 根据屏幕宽度计算宽度和高度
		int maxWidth = mOwner.getWindowManager().getDefaultDisplay().getWidth();
		int margin = (int) mOwner.getResources().getDimensionPixelSize(
				R.dimen.p_buckets_margin);

		int widthPx = maxWidth - 2 * margin;
		int heightPx = widthPx / 3;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				widthPx, heightPx);
		lp.leftMargin = margin;
		lp.rightMargin = margin;
		buckets_detail_content.setLayoutParams(lp);
		p_buckets_switch_up_btn = (ImageView) mContentView
				.findViewById(R.id.p_buckets_switch_up_btn);
		// Posts BUCKETS_SWITCH_FADE_UP at once, which collapses the panel back to the compact
		// badge.
		p_buckets_switch_up_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = bucketsHandler
						.obtainMessage(BUCKETS_SWITCH_FADE_UP);
				bucketsHandler.sendMessage(msg);
			}
		});
		p_buckets_detail_img = (ImageView) mContentView
				.findViewById(R.id.p_buckets_detail_img);
		p_buckets_detail_text = (TextView) mContentView
				.findViewById(R.id.p_buckets_detail_text);
		buckets_breviary_content = (View) mContentView
				.findViewById(R.id.buckets_breviary_content);
		p_buckets_time_count_down = (TextView) mContentView
				.findViewById(R.id.p_buckets_time_count_down);
		// Tapping the badge while the panel is visible hides the panel. Otherwise it swaps badge
		// for panel and queues BUCKETS_CONTENT_FADE_OUT 10 s later, which hides both views. Each
		// expansion queues its own fade-out.
		buckets_breviary_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (buckets_detail_content.getVisibility() == View.VISIBLE) {
					buckets_detail_content.setVisibility(View.GONE);
				} else {
					buckets_breviary_content.setVisibility(View.GONE);
					buckets_detail_content.setVisibility(View.VISIBLE);
					Message msg = bucketsHandler
							.obtainMessage(BUCKETS_CONTENT_FADE_OUT);
					bucketsHandler.sendMessageDelayed(msg, 10 * 1000);
				}
			}
		});
		p_buckets_breviary_img = (ImageView) mContentView
				.findViewById(R.id.p_buckets_breviary_img);
		p_buckets_breviary_text = (TextView) mContentView
				.findViewById(R.id.p_buckets_breviary_text);
		p_buckets_progress_bar = (SeekBar) mContentView
				.findViewById(R.id.p_buckets_progress_bar);
		// disable touch
		p_buckets_progress_bar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch, so the user cannot drag the bar. Only
				// caskUpdate changes its value.
				return true;
			}
		});
		p_buckets_mission_status = (ImageView) mContentView
				.findViewById(R.id.p_buckets_mission_status);
	}

	/**
	 * update the casket(Progress bar, remaining number).
	 * 
	 * @param caskId
	 * @param current
	 * @param total
	 */
	public void caskUpdate(final String caskId, final int current,
			final int total) {
		// May be called from any thread, because the view writes are posted to the UI thread. The
		// badge shows what is left: total 50 with current 12 shows 38.
		mOwner.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				p_buckets_breviary_text.setText("" + (total - current));
				// The max is set before the progress so the new progress is not clamped against
				// the previous maximum.
				p_buckets_progress_bar.setMax(total);
				p_buckets_progress_bar.setProgress(current);
			}
		});
	}

	/**
	 * 倒计时
	 */
	final void updateTimerCountDown() {
		// update time count down text view.
		p_buckets_time_count_down.setText(getTimeCountDownString());
		// Displays first and then decrements. With 2 s left, the ticks show 2, then 1, then 0, and
		// the tick that finds 0 calls caskFailed instead of re-posting itself.
		if (remainingTimeSecond > 0) {
			remainingTimeSecond--;
			Message msg = bucketsHandler.obtainMessage(BUCKETS_TIME_COUNT_DOWN);
			bucketsHandler.sendMessageDelayed(msg, 1000);
		} else {
			caskFailed();
		}
	}

	/**
	 * Picks a format by size. For example, 3725 gives 1 hour 2 min 5 s, 125 gives 2 min 5 s, and
	 * 45 gives (45 + 60) % 60 = 45 s. For a value of -5, Java's remainder gives 55.
	 */
	private String getTimeCountDownString() {
		if (remainingTimeSecond >= 3600) {
			return (remainingTimeSecond / 3600) + "小时"
					+ (remainingTimeSecond % 3600) / 60 + "分"
					+ remainingTimeSecond % 60 + "秒";
		} else if (remainingTimeSecond >= 60 && remainingTimeSecond < 3600) {
			return (remainingTimeSecond / 60) + "分"
					+ remainingTimeSecond % 60 + "秒";
		} else {
			return (remainingTimeSecond + 60) % 60 + "秒";
		}
	}

	/**
	 * show caskets
	 * 
	 * @param caskId
	 * @param current
	 * @param total
	 */
	public void caskStart(final String caskId, final int current,
			final int total, final boolean isFail, final long etime,
			final long servertime) {
		// Integer division truncates, so a 90500 ms gap gives 90 s. The countdown is posted only
		// if no tick is pending, so repeated starts do not double the ticking speed.
		mOwner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				remainingTimeSecond = (etime - servertime) / 1000;
				if (!bucketsHandler.hasMessages(BUCKETS_TIME_COUNT_DOWN)) {
					Message msg = bucketsHandler
							.obtainMessage(BUCKETS_TIME_COUNT_DOWN);
					bucketsHandler.sendMessageDelayed(msg, 1000);
				}
				// A started cask always opens in compact form, with the panel hidden, before the
				// progress is filled in.
				buckets_breviary_content.setVisibility(View.VISIBLE);
				buckets_detail_content.setVisibility(View.GONE);
				caskUpdate(caskId, current, total);
			}
		});
	}

	/**
	 * failed and fade out.
	 */
	public void caskFailed() {
		// show failed icon and fade out after 10 seconds.
		if (buckets_detail_content.getVisibility() == View.VISIBLE
				|| buckets_breviary_content.getVisibility() == View.VISIBLE) {
			// Acts only if some cask view is showing, so a countdown that runs out while
			// everything is hidden changes nothing. Otherwise it forces the panel open with the
			// failed icon, schedules the fade-out, and cancels any remaining tick.
			buckets_detail_content.setVisibility(View.VISIBLE);
			buckets_breviary_content.setVisibility(View.GONE);
			p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_failed);
			p_buckets_mission_status.setVisibility(View.VISIBLE);
			Message msg = bucketsHandler.obtainMessage(BUCKETS_CONTENT_FADE_OUT);
			bucketsHandler.sendMessageDelayed(msg, 10 * 1000);
			if (bucketsHandler.hasMessages(BUCKETS_TIME_COUNT_DOWN)) {
				bucketsHandler.removeMessages(BUCKETS_TIME_COUNT_DOWN);
			}
		}
	}

	/**
	 * show the mission complete pic.
	 * 
	 * @param caskId
	 * @param current
	 * @param total
	 */
	public void caskFinish(final String caskId, final int current,
			final int total) {
		// Passes total as current, so the bar fills and the badge shows 0 left. It stops the
		// countdown, shows the panel with the success icon, and hides everything 10 s later.
		mOwner.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				caskUpdate(caskId, total, total);
				if (bucketsHandler.hasMessages(BUCKETS_TIME_COUNT_DOWN)) {
					bucketsHandler.removeMessages(BUCKETS_TIME_COUNT_DOWN);
				}
				buckets_breviary_content.setVisibility(View.GONE);
				buckets_detail_content.setVisibility(View.VISIBLE);
				p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_success);
				p_buckets_mission_status.setVisibility(View.VISIBLE);
				Message msg = bucketsHandler
						.obtainMessage(BUCKETS_CONTENT_FADE_OUT);
				bucketsHandler.sendMessageDelayed(msg, 10 * 1000);
			}
		});
	}

	/**
	 * get key when finished.
	 * 
	 * @param caskId
	 * @param type
	 * @param count
	 */
	public void getCaskKeys(final String caskId, final String type,
			final int count) {
		// Records the won keys as a PropSummary whose type and prop id are both the given type,
		// and adds it to the account's package. It then refreshes the key badge and shows a key
		// window. When count is above 1 the text includes count - 1; for example, 3 keys shows 2.
		mOwner.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				PropSummary p = new PropSummary();
				p.setType(type);
				p.setPropId(type);
				p.setTotal(count);
				AccountManager.getInstance().addPackage(p);

				update_p_key_views();
				if (count > 1) {
					ToastUtil.showCaskKeyWindow(mOwner, mContentView,
							mOwner.getResources().getString(
									R.string.text_cask_got_success_tag)
									+ (count - 1)
									+ mOwner.getResources().getString(
											R.string.text_cask_got_success), 1);
				} else {
					ToastUtil
							.showCaskKeyWindow(
									mOwner,
									mContentView,
									mOwner.getResources()
											.getString(
													R.string.text_cask_got_success_comment),
									1);
				}
			}
		});
	}

	/**
	 * 显示钥匙,优先取类型为"01"的,其次取"02"的
	 */
	@SuppressWarnings("unchecked")
	public void update_p_key_views() {
		// Filters the account's props to type key. The 01 loop runs after the 02 loop and
		// overrides it, so the badge shows the last 01 key, otherwise the last 02 key, otherwise
		// index 0. For example, ids 03, 02, 01 give index 2, and ids 03, 02 give index 1. Totals
		// above 99 show as 99+, and no keys shows the copper picture and 0.
		ArrayList list = AccountManager.getInstance().getAccounts();
		keys = new ArrayList();
		key_index = 0;
		for (int i = 0; i < list.size(); i++) {
			if (StringUtil.isEqual("key",
					((PropSummary) list.get(i)).getType())) {
				keys.add(list.get(i));
			}
		}
		if (keys.size() > 0) {
			for (int i = 0; i < keys.size(); i++) {
				if (StringUtil.isEqual("02",
						((PropSummary) keys.get(i)).getPropId())) {
					key_index = i;
				}
			}
			for (int i = 0; i < keys.size(); i++) {
				if (StringUtil.isEqual("01",
						((PropSummary) keys.get(i)).getPropId())) {
					key_index = i;
				}
			}
			ImageLoader.getInstance().displayImage(
					((PropSummary) keys.get(key_index)).getPictureUrl(),
					package_keys_img,
					ImageLoaderHelper.getGiftImageOptions());
			if (((PropSummary) keys.get(key_index)).getTotal() > 99) {
				package_key_num.setText("99+");
			} else {
				package_key_num
						.setText("" + ((PropSummary) keys.get(key_index)).getTotal());
			}
		} else {
			package_keys_img.setImageResource(R.drawable.copper_key);
			package_key_num.setText("0");
		}
	}

	/**
	 * package keys list showing
	 */
	private void initPackageViews() {
		// Runs before initBucketsViews and the other popups use package_keys. It ends by filling
		// the badge from the account state at construction.
		package_keys = mContentView.findViewById(R.id.package_keys);
		package_keys_img = (ImageView) mContentView
				.findViewById(R.id.package_keys_img);
		package_key_num = (TextView) mContentView
				.findViewById(R.id.package_key_num);
		package_keys.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 显示物品栏.
				if (AccountManager.getInstance().isLoggedIn()) {
					Intent intent = new Intent(mOwner, ZYTVLotteryDrawActivity.class);
					// Passes the prop id of the key shown on the badge, or 03 when the account has
					// no keys.
					intent.putExtra("key_id", keys.size() > 0 ? ((PropSummary) keys
							.get(key_index)).getPropId() : "03");
					mOwner.startActivity(intent);
				} else {
					ToastUtil.showToast(mOwner, "依语播，最懂你.去意淫上演.");
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
				}
			}
		});
		update_p_key_views();
	}

	/*********************************************************************************************************
	 * End --------------------Private method for Buckets Windows----------
	 *********************************************************************************************************/

	/*********************************************************************************************************
	 * Begin --------------------Private method for Gift track Windows ----------
	 *********************************************************************************************************/

	private void initTrackViews() {

		// Only looks up runway views. showTrack chooses between the gift row and the plain text
		// row each time a track starts.
		track_message_bg = (LinearLayout) mContentView
				.findViewById(R.id.track_message_bg);
		track_content = (RelativeLayout) mContentView
				.findViewById(R.id.track_content);
		currency_track_content = (LinearLayout) mContentView
				.findViewById(R.id.currency_track_content);
		currency_track_text = (NoLimitTextView) mContentView
				.findViewById(R.id.currency_track_text);
		gift_track_content = (SelfMeasuredLinearLayout) mContentView
				.findViewById(R.id.gift_track_content);
		gift_track_img_1 = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_1);
		gift_track_img_2 = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_2);
		gift_track_img_3 = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_3);
		gift_track_img_4 = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_4);
		gift_track_img_5 = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_5);
		gift_track_uname = (TextView) mContentView
				.findViewById(R.id.gift_track_uname);
		gift_track_text = (TextView) mContentView
				.findViewById(R.id.gift_track_text);
		gift_track_img_footer = (ImageView) mContentView
				.findViewById(R.id.gift_track_img_footer);
		gift_track_num_text = (TextView) mContentView
				.findViewById(R.id.gift_track_num_text);
		gift_global_track_tag = (TextView) mContentView
				.findViewById(R.id.gift_global_track_tag);
	}

	/**
	 * Add a new track
	 */
	public void addTrack(GiftMessage gift) {
		// If nothing is showing or no animator exists yet, the gift plays at once. Otherwise it is
		// queued and the queue is re-sorted. When the current run is repeated and either the
		// current track is not global or the new gift is global, trackAnimator.start() is also
		// called again. In every other case the gift waits for onAnimationRepeat or onAnimationEnd
		// to pick it up.
		if (!isGiftTrackShowing || trackAnimator == null) {
			System.out.println("-------runway------>onreceive8");
			showTrack(gift);
		} else {
			System.out.println("-------runway------>onreceive1");
			if (isTrackRunRepeated) {
				System.out.println("-------runway------>onreceive2");
				if (isCurrentTrackGlobal) {
					System.out.println("-------runway------>onreceive3");
					if (gift.isGlobal()) {
						System.out.println("-------runway------>onreceive4");
						trackList.add(gift);
						Collections.sort(trackList, mTrackComparator);
						trackAnimator.start();
					} else {
						System.out.println("-------runway------>onreceive5");
						synchronized (trackList) {
							trackList.add(gift);
							Collections.sort(trackList, mTrackComparator);
						}
					}
				} else {
					System.out.println("-------runway------>onreceive6");
					trackList.add(gift);
					Collections.sort(trackList, mTrackComparator);
					trackAnimator.start();
				}
			} else {
				System.out.println("-------runway------>onreceive7");
				synchronized (trackList) {
					trackList.add(gift);
					Collections.sort(trackList, mTrackComparator);
				}
			}
		}
	}

	/**
	 * 跑道的播放顺序
	 */
	private Comparator mTrackComparator = new Comparator() {
		// Highlighted pairs and plain pairs both sort by popularity, highest first; for example, 9
		// comes before 5. In a mixed pair, the highlighted gift sorts after the plain one when it
		// is flagged next-highlight, and before it otherwise.
		public int compare(Object o1, Object o2) {
			GiftMessage gf1 = (GiftMessage) o1;
			GiftMessage gf2 = (GiftMessage) o2;
			if (gf1.isHighlight() && gf2.isHighlight()) {
				return gf2.getGiftPopular() - gf1.getGiftPopular();
			} else if (!gf1.isHighlight() && gf2.isHighlight()) {
				if (gf2.isNextHighlight()) {
					return -1;
				} else {
					return 1;
				}
			} else if (gf1.isHighlight() && !gf2.isHighlight()) {
				if (gf1.isNextHighlight()) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return gf2.getGiftPopular() - gf1.getGiftPopular();
			}

		}
	};

	/**
	 * show custom track views and its animation.
	 * 
	 * @param gift
	 */
	private void showTrack(final GiftMessage gift) {
		// Durations under 10 skip straight to the next queued message. Otherwise the animation
		// runs 10 s per cycle with duration / 10 - 1 repeats; for example, 35 gives 2 repeats, so
		// 3 passes over 30 s. Any exception hides the runway and clears the repeat flag.
		try {
			float textWidthAll = 0f;
			int trackTime = gift.getDuration();
			System.out.println("-------runway---trackTime--->" + trackTime);
			if (trackTime >= 10) {
				// 需要跑道
				isCurrentTrackGlobal = gift.isGlobal();
				int reapeatTime = (trackTime / 10) - 1;
				isTrackRunRepeated = false;
				track_message_bg.setVisibility(View.VISIBLE);
				// Gift messages use the icon row. Other types use the single HTML text view in the
				// else branch.
				if (StringUtil.isEqual("sendgift", gift.getType())) {
					// 礼物
					System.out.println("-------runway------>sendgift");
					gift_track_content.setVisibility(View.VISIBLE);
					currency_track_content.setVisibility(View.GONE);
					float imgWidthAll = 0;
					// 0 hides all five icons and contributes no width. Each count from 1 to 4
					// shows that many icons, and any other count shows all five.
					if (gift.getGiftNumber() == 0) {
						gift_track_img_1.setVisibility(View.GONE);
						gift_track_img_2.setVisibility(View.GONE);
						gift_track_img_3.setVisibility(View.GONE);
						gift_track_img_4.setVisibility(View.GONE);
						gift_track_img_5.setVisibility(View.GONE);
					} else if (gift.getGiftNumber() == 1) {
						gift_track_img_1.setVisibility(View.VISIBLE);
						gift_track_img_2.setVisibility(View.GONE);
						gift_track_img_3.setVisibility(View.GONE);
						gift_track_img_4.setVisibility(View.GONE);
						gift_track_img_5.setVisibility(View.GONE);
						// The row width is (icon width + right margin) times the visible icon
						// count. For example, 40 px and 8 px with 3 icons gives 144 px, which is
						// later added to the text widths.
						imgWidthAll = (mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_width) + mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_margin_right))
								* 1;
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_1, ImageLoaderHelper.getGiftImageOptions());
					} else if (gift.getGiftNumber() == 2) {
						gift_track_img_1.setVisibility(View.VISIBLE);
						gift_track_img_2.setVisibility(View.VISIBLE);
						gift_track_img_3.setVisibility(View.GONE);
						gift_track_img_4.setVisibility(View.GONE);
						gift_track_img_5.setVisibility(View.GONE);
						imgWidthAll = (mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_width) + mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_margin_right))
								* 2;
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_1, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_2, ImageLoaderHelper.getGiftImageOptions());
					} else if (gift.getGiftNumber() == 3) {
						gift_track_img_1.setVisibility(View.VISIBLE);
						gift_track_img_2.setVisibility(View.VISIBLE);
						gift_track_img_3.setVisibility(View.VISIBLE);
						gift_track_img_4.setVisibility(View.GONE);
						gift_track_img_5.setVisibility(View.GONE);
						imgWidthAll = (mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_width) + mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_margin_right))
								* 3;
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_1, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_2, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_3, ImageLoaderHelper.getGiftImageOptions());
					} else if (gift.getGiftNumber() == 4) {
						gift_track_img_1.setVisibility(View.VISIBLE);
						gift_track_img_2.setVisibility(View.VISIBLE);
						gift_track_img_3.setVisibility(View.VISIBLE);
						gift_track_img_4.setVisibility(View.VISIBLE);
						gift_track_img_5.setVisibility(View.GONE);
						imgWidthAll = (mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_width) + mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_margin_right))
								* 4;
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_1, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_2, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_3, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_4, ImageLoaderHelper.getGiftImageOptions());
					} else {
						gift_track_img_1.setVisibility(View.VISIBLE);
						gift_track_img_2.setVisibility(View.VISIBLE);
						gift_track_img_3.setVisibility(View.VISIBLE);
						gift_track_img_4.setVisibility(View.VISIBLE);
						gift_track_img_5.setVisibility(View.VISIBLE);
						imgWidthAll = (mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_width) + mOwner
								.getResources()
								.getDimensionPixelSize(
										R.dimen.gift_landscape_track_img_margin_right))
								* 5;
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_1, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_2, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_3, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_4, ImageLoaderHelper.getGiftImageOptions());
						ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_5, ImageLoaderHelper.getGiftImageOptions());
					}
					// Widths are measured with each view's Paint instead of waiting for layout,
					// because the animation range is needed before the row is laid out. Each text
					// adds its width plus one margin.
					gift_track_uname.setText(gift.getUname());
					// 计算这个字体的Width
					float textWidth = gift_track_uname.getPaint()
							.measureText(gift_track_uname.getText().toString());
					textWidthAll += (mOwner
							.getResources()
							.getDimensionPixelSize(
									R.dimen.gift_landscape_track_img_margin_right) + textWidth);
					gift_track_text.setText("慷慨解囊，送给"
							+ gift.getReceiveName());
					// 计算这个字体的Width
					float textWidth2 = gift_track_text.getPaint().measureText(
							gift_track_text.getText().toString());
					textWidthAll += (mOwner
							.getResources()
							.getDimensionPixelSize(
									R.dimen.gift_landscape_track_img_margin_right) + textWidth2);
					ImageLoader.getInstance().displayImage(gift.getGiftPicture(), gift_track_img_footer, ImageLoaderHelper.getGiftImageOptions());
					// The footer picture reserves five icon slots of width in the total, not one.
					float imgFooterLength = (mOwner.getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_img_width) + mOwner
									.getResources()
									.getDimensionPixelSize(
											R.dimen.gift_landscape_track_img_margin_right))
							* 5;
					textWidthAll += imgFooterLength;
					// 显示礼物数量
					gift_track_num_text.setText("X" + gift.getGiftNumber());
					// 计算这个字体的Width
					float textWidth4 = gift_track_num_text.getPaint()
							.measureText(gift_track_num_text.getText().toString());
					textWidthAll += (mOwner
							.getResources()
							.getDimensionPixelSize(
									R.dimen.gift_landscape_track_img_margin_right) + textWidth4);
					// The tap-to-watch tag appears only for global messages whose cid is set and
					// differs from the current channel's uid. Its measured width is added to the
					// scroll distance, and taps go to a listener constructed with this proxy and
					// the gift.
					float alreadyScrollY = 0;
					if (isCurrentTrackGlobal
							&& StringUtil.isNotEmpty(gift.getCid())
							&& !StringUtil.isEqual(mChannel.getUid(),
									gift.getCid())) {
						System.out
								.println("-------runway------>tag visable-----"
										+ gift.getCid());
						gift_global_track_tag.setVisibility(View.VISIBLE);
						gift_global_track_tag.setText("点击围观");
						gift_global_track_tag.getPaint().setFlags(
								Paint.UNDERLINE_TEXT_FLAG);
						alreadyScrollY = gift_global_track_tag.getPaint()
								.measureText("点击围观");
						gift_global_track_tag
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										new ZYTVPortraitInteractionProxy$24(ZYTVPortraitInteractionProxy.this, gift).onClick(v);
									}
								});
					} else {
						System.out.println("-------runway------>tag gone");
						gift_global_track_tag.setVisibility(View.GONE);
					}
					// The total width is tag plus icons plus texts. The row starts at the screen's
					// right edge and ends fully off the left edge; for example, a 1080 px screen
					// and a 700 px row animate translationX from 1080 to -700.
					textWidthAll = alreadyScrollY + (imgWidthAll + textWidthAll);
					// 设置动画
					trackAnimator = ObjectAnimator.ofFloat(gift_track_content,
							"translationX", new float[] { mOwner.getWindowManager()
									.getDefaultDisplay().getWidth(),
							0 - textWidthAll });
				} else {
					System.out.println("-------runway------>normal");
					// 非礼物类的跑道
					gift_track_content.setVisibility(View.GONE);
					currency_track_content.setVisibility(View.VISIBLE);
					// The width is measured on the plain content before the HTML-styled version
					// replaces the text. The scroll end therefore uses the plain-text width.
					currency_track_text.setText(gift.getContent());
					// 计算这个字体的Width
					float textWidth5 = currency_track_text.getPaint()
							.measureText(gift.getContent());
					currency_track_text.setText(Html.fromHtml(gift
							.getStyleContent()));
					// Only global messages with a cid get a tap listener. Non-global messages get
					// no new listener.
					if (isCurrentTrackGlobal
							&& StringUtil.isNotEmpty(gift.getCid())) {
						currency_track_text.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								new ZYTVPortraitInteractionProxy$25(ZYTVPortraitInteractionProxy.this, gift).onClick(v);
							}
						});
					}
					currency_track_text.requestRemeasure();
					currency_track_text.setScreenWidth(mOwner
							.getWindowManager().getDefaultDisplay().getWidth());

					trackAnimator = ObjectAnimator.ofFloat(
							currency_track_text,
							"translationX",
							new float[] { mOwner.getWindowManager().getDefaultDisplay()
									.getWidth(), 0 - textWidth5 });
				}
				// Every pass lasts 10 s. Repeat mode 1 is ValueAnimator.RESTART, so each repeat
				// jumps back to the right edge, and the linear interpolator keeps the speed
				// constant.
				trackAnimator.setDuration(10 * 1000);
				trackAnimator.setRepeatCount(reapeatTime);
				trackAnimator.setRepeatMode(1);
				trackAnimator.setInterpolator(new LinearInterpolator());
				trackAnimator
						.addListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {
								// Set when the animation actually starts, so addTrack queues any
								// gift that arrives during a run.
								isGiftTrackShowing = true;
							}

							@Override
							public void onAnimationRepeat(Animator animation) {
								// A waiting message ends this track at the repeat, and
								// onAnimationEnd then shows it. A waiting gift therefore takes
								// over at the next 10-second boundary instead of waiting for
								// every repeat to finish.
								if (trackList.size() > 0) {
									animation.cancel();
								}
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								// Android also calls onAnimationEnd after a cancel, so both the
								// early cut from onAnimationRepeat and a normal end arrive here.
								// An empty queue with no repeat pending clears the showing flag
								// and hides the runway. Otherwise the next message is shown.
								track_message_bg
										.setVisibility(View.INVISIBLE);
								if (trackList.size() == 0
										&& !isTrackRunRepeated) {

									isGiftTrackShowing = false;
									track_message_bg.setVisibility(View.GONE);
								} else {
									showNextTrack();
								}

							}

							@Override
							public void onAnimationCancel(Animator animation) {
							}
						});
				trackAnimator.start();

			} else {
				// Nothing shows, so the next queued message takes the track.
				isGiftTrackShowing = false;
				showNextTrack();
			}

		} catch (Exception e) {
			System.out.println("-------runway------>Exception");
			e.printStackTrace();
			track_message_bg.setVisibility(View.GONE);
			isTrackRunRepeated = false;
		}
	}

	/**
	 * show next gift track
	 */
	final void showNextTrack() {
		// Takes the head of the queue under the list lock, then shows it outside the lock. Because
		// showTrack calls back here for messages shorter than 10, a run of such messages is
		// drained in one pass. An empty queue leaves the flags as they are.
		if (trackList.size() > 0) {
			GiftMessage gf;
			synchronized (trackList) {
				gf = (GiftMessage) trackList.get(0);
				trackList.remove(0);
			}
			showTrack(gf);
		}
	}

	/*********************************************************************************************************
	 * End --------------------Private method for Gift Track Windows----------
	 *********************************************************************************************************/

	/*********************************************************************************************************
	 * Begin------------------Private method for Gift rewards Windows------------------------
	 *********************************************************************************************************/

	private void initRewards() {
	}

	/**
	 * Expects rewardsList to hold at least one award; addNewRewards and checkRewardsList both make
	 * sure of that before calling. Views are looked up on every show, and a new TimeOutHandler
	 * starts a 1 s countdown from the award's expire time.
	 */
	private void showRewardsView() {
		if (!isRewardsShowing) {
			ensureViewNotNull();
			defaultAvatarOptions = ImageLoaderHelper.getCircleAvatarOptions();
			figIMG = (CircleBorderImageView) mContentView
					.findViewById(R.id.fig_img);
			figIMG.setBorderWidth(ToastUtil.convertDimension(
					TypedValue.COMPLEX_UNIT_DIP, 2.0F));
			rewards_title = (TextView) mContentView
					.findViewById(R.id.rewards_title);
			receive_btn = (TextView) mContentView.findViewById(R.id.receive_btn);
			out_date_time = (TextView) mContentView
					.findViewById(R.id.out_date_time);
			// Opens the red packet whose id belongs to the award on the card at the moment of the
			// tap.
			receive_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 打开红包
					new OpenRedPacketTask(currentShowingReward.getId()).execute();
				}
			});
			timeOutHandler = new TimeOutHandler();
			synchronized (rewardsList) {
				currentShowingReward = Award.copy((Award) rewardsList
						.get(0));
			}

			if (currentShowingReward != null) {
				rewards_title.setText(currentShowingReward.getTitle());
				// Shows the starting expire value. The first tick, 1 s later, shows the same
				// number again before counting down.
				out_date_time.setText("" + currentShowingReward.getExpireTime());
				ImageLoader.getInstance().displayImage(
						currentShowingReward.getFigurl(), figIMG,
						defaultAvatarOptions);
				Animation anim = AnimationUtils.loadAnimation(DeviceInfo
						.getInstance().getAppContext(), R.anim.rewards_anim_fade_in);
				player_rewards.setVisibility(View.VISIBLE);
				player_rewards.startAnimation(anim);
				Message msg = timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
				timeOutHandler.sendMessageDelayed(msg, 1000);
				// Raised after the first tick is queued, so later addNewRewards calls only append
				// to the list until this card times out.
				isRewardsShowing = true;
				anim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						ensureViewNotNull();
					}
				});
			}
		}

	}

	/**
	 * Looks up the reward card lazily and caches it, so later calls reuse the same view.
	 */
	private void ensureViewNotNull() {
		if (player_rewards == null) {
			player_rewards = mContentView.findViewById(R.id.player_rewards);// 红包相关part

		}
	}

	/**
	 * The award joins the end of the list. If a card is already visible, showRewardsView returns
	 * at once and the award waits until TimeOutHandler removes the current head.
	 */
	public void addNewRewards(Award award) {
		synchronized (rewardsList) {
			rewardsList.add(award);
		}
		showRewardsView();
	}

	/**
	 * Appends all awards under the list lock, then tries to show the head.
	 */
	public void addNewRewardsList(ArrayList list) {
		synchronized (rewardsList) {
			rewardsList.addAll(list);
		}
		showRewardsView();
	}

	/**
	 * Called after a card times out, so the next waiting award, if any, appears right away.
	 */
	public void checkRewardsList() {
		if (rewardsList.size() > 0) {
			showRewardsView();
		}
	}

	/**
	 * The owner attaches this root view to its own layout. All overlay views live under it except
	 * the danmaku popup.
	 */
	public View getContentView() {
		return mContentView;
	}

	/*********************************************************************************************************
	 * End --------------Private method for Gift rewards Windows------------------------
	 *********************************************************************************************************/

	/**
	 * 本地自加1
	 */
	public void updateFreeGiftNumLocal() {
		// Adds 1 to the popularity after a successful send. The next ChannelFreeGiftNumCheckTask
		// result overwrites it with the server value.
		freeGiftNum += 1;
		updateFreeGiftNumField(freeGiftNum);
	}

	/**
	 * update the free gift numbers.
	 */
	public void updateFreeGiftNumField(int num) {
		// Stores the value so that updateFreeGiftNumLocal increments from it, then shows it with
		// the popularity label.
		freeGiftNum = num;
		anchor_freegift_num.setText("人气：" + num);
	}

	/**
	 * 更新免费礼物UI
	 */
	private void updateFreeGiftViews(boolean isFreeGiftEnabled) {
		// Progress is (1 - current / max) * 100. For example, 75000 of 300000 left gives 0.25 and
		// 75. An expired, negative remainder shows 0. When both are 0, 0 / 0 is NaN, the < 0 test
		// fails, and casting NaN to int gives 0.
		if (isFreeGiftEnabled) {
			float percent = currentColdDownTime / maxColdDownTime;
			if (percent < 0) {
				circle_progress_bar.setProgress(0);
			} else {
				circle_progress_bar.setProgress((int) ((1 - percent) * 100));
			}
			free_gift_num.setText("" + currentFreeGiftNum);
		} else {
			circle_progress_bar.setProgress(0);
			free_gift_num.setText("0");
		}
	}

	/**
	 * 移除免费礼物相关的定时消息
	 */
	public void removeFreeGiftCheckMsgIfNeed() {
		// freeGiftCheckHandler is created in the constructor. The popularity handler is checked
		// for null like everywhere else it is used.
		if (freeGiftCheckHandler.hasMessages(1)) {
			freeGiftCheckHandler.removeMessages(1);
		}
		if (channelFreeGiftNumCheckHandler != null
				&& channelFreeGiftNumCheckHandler.hasMessages(1)) {
			channelFreeGiftNumCheckHandler.removeMessages(1);
		}
	}

	private void initFreeGiftViews() {
		freeGiftCheckHandler = new FreeGiftCheckHandler();
		// Taps require login. Logged-out users get a login prompt toast and the login screen
		// instead of a send.
		free_gift_content = mContentView.findViewById(R.id.free_gift_content);
		circle_progress_bar = (CircleProgressBar) mContentView
				.findViewById(R.id.circle_progress_bar);
		free_gift_pic = (ImageView) mContentView.findViewById(R.id.free_gift_pic);
		free_gift_num = (TextView) mContentView.findViewById(R.id.free_gift_num);
		free_gift_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AccountManager.getInstance().isLoggedIn()) {
					sendFreeGift();
				} else {
					ToastUtil.showToast(mOwner, "依语播，最懂你.去意淫上演.");
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
				}
			}
		});

	}

	/**
	 * 赠送免费礼物
	 */
	final void sendFreeGift() {
		// With no channel yet there is no cid to send, so it only toasts. The busy flag makes
		// rapid taps show a toast instead of starting a second request.
		if (mChannel == null) {
			ToastUtil.showToast(mOwner, "节目信息获取中，请稍后再试.");
		} else {
			if (!isSendFreeGiftTaskRunning) {
				isSendFreeGiftTaskRunning = true;
				new SendFreeGiftTask().execute();
			} else {
				ToastUtil.showToast(mOwner, "免费礼物正在赠送中,请稍后再试.");
			}
		}
	}

	class SendFreeGiftTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// The busy flag is raised in sendFreeGift before execute. It is cleared in every
			// onPostExecute path, success, error ret or exception, so a later tap can send again.
			Map<String, String> data = new HashMap<String, String>();
			// Only the channel's uid is sent, under the key cid.
			data.put("cid", mChannel.getUid());

			return HttpUtils.getWithParams(
					ApiUrls.GiftPayUrls.SEND_FREE_GIFT_URL, data,
					RequestHeaders.getHeaderString(), "");
		}

		@Override
		protected void onPostExecute(String jsonString) {
			try {
				// A response that is not valid JSON, or that lacks any field read below, falls
				// into the catch, which toasts a failure and lowers the busy flag.
				JSONObject json = new JSONObject(jsonString);
				int ret = json.getInt("ret");
				// On ret 0, popularity is bumped locally and the button's count and cooldown are
				// taken from the response, with the cooldown left computed as expire time minus
				// server time. Other ret values toast the server's desc, or a default message if
				// desc is missing.
				if (ret == 0) {
					// 赠送礼物成功
					updateFreeGiftNumLocal();// 更新本地免费礼物赠送数量
					currentFreeGiftNum = json.getInt("freegiftnum");
					maxColdDownTime = json.getLong("freegiftmaxcolddown");
					currentColdDownTime = json.getLong("freegiftxepiretime")
							- json.getLong("servertime");
					updateFreeGiftViews(true);
					ToastUtil.showToast(mOwner, "赠送成功,感谢您对主播的支持.");
				} else {
					// 赠送失败
					ToastUtil.showToast(mOwner,
							json.optString("desc", "赠送失败,请稍后再试"));
				}
				isSendFreeGiftTaskRunning = false;
			} catch (Exception e) {
				ToastUtil.showToast(mOwner, "赠送失败,请稍后再试");
				isSendFreeGiftTaskRunning = false;
			}
		}
	}

	class FreeGiftCheckTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return HttpUtils.getWithParams(
					ApiUrls.GiftPayUrls.GET_FREE_GIFT_URL, null,
					RequestHeaders.getHeaderString(), "");
		}

		@Override
		protected void onPostExecute(String jsonString) {
			// Fields are applied whatever the ret value. ret 605 or 601 re-polls in 60 s.
			// Otherwise the delay is maxColdDownTime / 30; for example, 300000 gives 10000 ms, so
			// about 30 checks span one full cooldown.
			if (mOwner == null) {
				return;
			}
			try {
				System.out.println("-------->" + jsonString);
				JSONObject json = new JSONObject(jsonString);
				int ret = json.getInt("ret");
				currentFreeGiftNum = json.getInt("freegiftnum");
				maxColdDownTime = json.getLong("freegiftmaxcolddown");
				currentColdDownTime = json.getLong("freegiftxepiretime")
						- json.getLong("servertime");
				updateFreeGiftViews(true);
				if (ret == 605 || ret == 601) {
					// 60秒查询一次
					Message msg = freeGiftCheckHandler
							.obtainMessage(1);
					freeGiftCheckHandler.sendMessageDelayed(msg, 60 * 1000);
				} else {
					Message msg = freeGiftCheckHandler
							.obtainMessage(1);
					freeGiftCheckHandler.sendMessageDelayed(msg,
							maxColdDownTime / 30);
				}
			} catch (Exception e) {
				// A failed parse shows the button empty and retries after 30 s, so the chain keeps
				// running.
				currentFreeGiftNum = 0;
				maxColdDownTime = 0;
				currentColdDownTime = 0;
				updateFreeGiftViews(false);
				Message msg = freeGiftCheckHandler
						.obtainMessage(1);
				freeGiftCheckHandler.sendMessageDelayed(msg, 30 * 1000);
			}
		}
	}

	/**
	 * Each what = 1 message starts one FreeGiftCheckTask. That task's result posts the next
	 * message, which keeps the loop going.
	 */
	class FreeGiftCheckHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			new FreeGiftCheckTask().execute();
		}
	}

	// 频道人气查询
	class ChannelFreeGiftNumCheckTask extends AsyncTask<Void, Void, String> {
		/**
		 * The uid is captured when the task is created, so a task started for one channel keeps
		 * querying that channel even if mChannel changes.
		 */
		String muid = "";

		public ChannelFreeGiftNumCheckTask(String muid) {
			this.muid = muid;
		}

		@Override
		protected String doInBackground(Void... params) {
			Map<String, String> data = new HashMap<String, String>();
			data.put("cid", muid);

			return HttpUtils.getWithParams(
					ApiUrls.GiftPayUrls.FREE_GIFT_POPULARITY_URL, data,
					RequestHeaders.getHeaderString(), "");
		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (mOwner == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject(jsonString);
				// A missing field counts as 0. The next 60 s poll is queued only after a
				// successful parse, so a response that fails to parse ends this chain until
				// updatePage starts a new one.
				freeGiftNum = json.optInt("freegiftpopularity", 0);
				updateFreeGiftNumField(freeGiftNum);
				// 重新开启定时任务
				Message msg = channelFreeGiftNumCheckHandler
						.obtainMessage(1);
				channelFreeGiftNumCheckHandler.sendMessageDelayed(msg,
						60 * 1000);
			} catch (Exception e) {
			}
		}
	}

	class ChannelFreeGiftNumCheckHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Skips the poll when there is no channel yet.
			if (mChannel != null) {
				new ChannelFreeGiftNumCheckTask(mChannel.getUid()).execute();
			}
		}
	}

	// 获取免费礼物信息
	class FreeGiftInfoGetTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Reads the free-gift picture URL without extra parameters or headers.
			return HttpUtils.getRequest(
					ApiUrls.GiftPayUrls.FREE_GIFT_INFO_URL, null);
		}

		@Override
		protected void onPostExecute(String jsonstring) {
			super.onPostExecute(jsonstring);
			try {
				JSONObject json = new JSONObject(jsonstring);
				freeGiftImg = json.getString("freegiftpicurl");
				ImageLoader.getInstance().displayImage(freeGiftImg,
						free_gift_pic, ImageLoaderHelper.getGiftImageOptions());
			} catch (Exception e) {
				// On failure the field is reset and the image call is repeated with the reset
				// value.
				freeGiftImg = "";
				ImageLoader.getInstance().displayImage(freeGiftImg,
						free_gift_pic, ImageLoaderHelper.getGiftImageOptions());
			}
		}
	}

	/*********************************************************************************************************
	 * Begin --------------Handle for Diffrent Views------------------------
	 *********************************************************************************************************/

	private UpdateRewardHistoryHandler updateRewardHistoryHandler;

	/**
	 * Each message runs one RewardHistoryTask. Nothing in that task re-posts, so history is
	 * fetched once per updatePage call.
	 */
	class UpdateRewardHistoryHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			new RewardHistoryTask().execute();
		}
	}

	/**
	 * Shows the value before decrementing. With 3 left, the ticks show 3, 2 and 1, and the tick
	 * that finds 0 hides the card, drops the head of rewardsList and tries the next award.
	 * Re-posting goes through the timeOutHandler field, which showRewardsView replaces on each
	 * show.
	 */
	class TimeOutHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			int time = currentShowingReward.getExpireTime();
			if (time > 0) {
				currentShowingReward.setExpireTime(time - 1);
				out_date_time.setText("" + time);
				Message m = timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
				timeOutHandler.sendMessageDelayed(m, 1000);
			} else {
				ensureViewNotNull();
				player_rewards.setVisibility(View.INVISIBLE);
				isRewardsShowing = false;
				synchronized (rewardsList) {
					if (rewardsList.size() > 0) rewardsList.remove(0);// 删掉第一个
				}
				checkRewardsList();
			}
		}
	}

	/**
	 * Dispatches cask messages by what to fields and methods of the proxy passed in.
	 */
	private static class BucketsHandler extends WeakHandler {
		private ZYTVPortraitInteractionProxy mOwner;

		public BucketsHandler(ZYTVPortraitInteractionProxy activity) {
			super(activity);
			mOwner = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mOwner != null) {
				switch (msg.what) {
					case BUCKETS_MISSION_STATUS_FADE_OUT:
						mOwner.p_buckets_mission_status.setVisibility(View.GONE);
						break;
					// One tick of the countdown. updateTimerCountDown decides whether to re-post
					// it.
					case BUCKETS_TIME_COUNT_DOWN:
						mOwner.updateTimerCountDown();
						break;
					// The fade-out hides the badge, the panel and the status icon together, ending
					// any cask display.
					case BUCKETS_CONTENT_FADE_OUT:
						mOwner.buckets_breviary_content.setVisibility(View.GONE);
						mOwner.buckets_detail_content.setVisibility(View.GONE);
						mOwner.p_buckets_mission_status.setVisibility(View.GONE);
						break;
					case BUCKETS_SWITCH_FADE_UP:
						mOwner.buckets_breviary_content.setVisibility(View.VISIBLE);
						mOwner.buckets_detail_content.setVisibility(View.GONE);
						break;
					// The periodic check passes false, so a running cask only updates its progress
					// and does not reset visibility or the countdown.
					case BUCKETS_UPDATE:
						// 尝试请求一下状态
						mOwner.new BucketsStatusUpdateTask(false).execute();
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * 访问服务器请求摇摇乐消息
	 * 
	 */
	class BucketsStatusUpdateTask extends AsyncTask<Void, Void, String> {
		/**
		 * True only for the check started by updatePage. That check goes through caskStart, which
		 * opens the badge and starts ticking. Later polls only call caskUpdate.
		 */
		boolean mIsFirstEnter;

		public BucketsStatusUpdateTask(boolean isFirstEnter) {
			this.mIsFirstEnter = isFirstEnter;
		}

		@Override
		protected String doInBackground(Void... params) {
			Map<String, String> data = new HashMap<String, String>();
			data.put("cid", mChannel.getUid());
			return HttpUtils.getRequest(
					ApiUrls.ParcelLotteryUrls.CURRENT_CASK_LIST_URL, data);
		}

		@Override
		protected void onPostExecute(String jsonstring) {
			// After destory, mOwner is null and the task returns before re-posting, which ends the
			// 60 s cask poll.
			if (mOwner == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject(jsonstring);
				String caskId = json.getString("caskId");
				String status = json.getString("status");
				int totalNumber = json.getInt("totalNumber");
				int currentNumber = json.getInt("currentNumber");
				long endTime = json.getLong("etime");
				long serverTime = json.getLong("servertime");
				// A running cask takes its remaining seconds from server times. Any other status
				// hides both cask views. Both paths, and the catch, queue the next status check 60
				// s later.
				if (StringUtil.isEqual("running", status)) {
					// 开始了
					remainingTimeSecond = (endTime - serverTime) / 1000;
					if (mIsFirstEnter) {
						caskStart(caskId, currentNumber, totalNumber, false,
								endTime, serverTime);
					} else {
						caskUpdate(caskId, currentNumber, totalNumber);
					}
				} else {
					buckets_detail_content.setVisibility(View.GONE);
					buckets_breviary_content.setVisibility(View.GONE);
				}
				Message msg = bucketsHandler.obtainMessage(BUCKETS_UPDATE);
				bucketsHandler.sendMessageDelayed(msg, 60 * 1000);
			} catch (Exception e) {
				Message msg = bucketsHandler.obtainMessage(BUCKETS_UPDATE);
				bucketsHandler.sendMessageDelayed(msg, 60 * 1000);
			}
		}
	}

	// 对聊天信息进行分类{gift、reward、trumpet、lucky_money、chat}
	class ChatListViewAdapter extends BaseAdapter {

		/**
		 * Every method reads the chatsList field, so the adapter follows whichever list
		 * updateChatsData installed last.
		 */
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

		/**
		 * Must cover every VIEW_TYPE code, 0 to 4, or ListView would hand back a row of the wrong
		 * layout.
		 */
		@Override
		public int getViewTypeCount() {

			return 5;
		}

		@Override
		public int getItemViewType(int position) {
			// Maps the chat type strings to row types. Any type other than the four named ones
			// renders as a plain chat row.
			if (StringUtil.isEqual(
					((ChatContent) chatsList.get(position)).getChatType(), "gift")) {
				return VIEW_TYPE_GIFT;
			} else if (StringUtil.isEqual(
					((ChatContent) chatsList.get(position)).getChatType(), "reward")) {
				return VIEW_TYPE_REWARD;
			} else if (StringUtil.isEqual(
					((ChatContent) chatsList.get(position)).getChatType(), "trumpet")) {
				return VIEW_TYPE_TRUMPET;
			} else if (StringUtil.isEqual(
					((ChatContent) chatsList.get(position)).getChatType(), "lucky_money")) {
				return VIEW_TYPE_LUCKY_GIFT_MONEY;
			} else {
				return VIEW_TYPE_CHAT;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder pattern: ListView only recycles a view of the same type, so the getTag
			// cast matches the holder that was stored when that row was first inflated. Passing
			// parent with false gives the row proper layout params without attaching it.
			int TYPE = getItemViewType(position);
			ChatViewHolder chatHolder = null;
			GiftViewHolder giftHolder = null;
			RewardViewHolder rewardHolder = null;
			TrumpetViewHolder trumpetHolder = null;
			LuckyGiftMoneyHolder luckyGiftMoneyHolder = null;
			if (convertView == null) {
				if (TYPE == VIEW_TYPE_CHAT) {
					convertView = (View) mOwner.getLayoutInflater().inflate(
							R.layout.view_portrait_player_gift_chat_district_listview_item, parent, false);
					chatHolder = new ChatViewHolder(convertView);
					convertView.setTag(chatHolder);
				} else if (TYPE == VIEW_TYPE_GIFT) {
					convertView = (View) mOwner.getLayoutInflater().inflate(
							R.layout.view_portrait_player_gift_listview_gift_item, parent, false);
					giftHolder = new GiftViewHolder(convertView);
					convertView.setTag(giftHolder);
				} else if (TYPE == VIEW_TYPE_REWARD) {
					convertView = (View) mOwner.getLayoutInflater().inflate(
							R.layout.view_portrait_player_gift_listview_reward_item, parent, false);
					rewardHolder = new RewardViewHolder(convertView);
					convertView.setTag(rewardHolder);
				} else if (TYPE == VIEW_TYPE_TRUMPET) {
					convertView = (View) mOwner.getLayoutInflater().inflate(
							R.layout.view_portrait_player_gift_listview_trumpet_item, parent, false);
					trumpetHolder = new TrumpetViewHolder(convertView);
					convertView.setTag(trumpetHolder);
				} else if (TYPE == VIEW_TYPE_LUCKY_GIFT_MONEY) {
					convertView = (View) mOwner.getLayoutInflater().inflate(
							R.layout.view_portrait_player_gift_listview_lucky_money_item, parent, false);
					luckyGiftMoneyHolder = new LuckyGiftMoneyHolder(convertView);
					convertView.setTag(luckyGiftMoneyHolder);
				}
			} else {
				if (TYPE == VIEW_TYPE_CHAT) {
					chatHolder = (ChatViewHolder) convertView.getTag();
				} else if (TYPE == VIEW_TYPE_GIFT) {
					giftHolder = (GiftViewHolder) convertView.getTag();
				} else if (TYPE == VIEW_TYPE_REWARD) {
					rewardHolder = (RewardViewHolder) convertView.getTag();
				} else if (TYPE == VIEW_TYPE_TRUMPET) {
					trumpetHolder = (TrumpetViewHolder) convertView.getTag();
				} else if (TYPE == VIEW_TYPE_LUCKY_GIFT_MONEY) {
					luckyGiftMoneyHolder = (LuckyGiftMoneyHolder) convertView.getTag();
				}
			}

			if (TYPE == VIEW_TYPE_CHAT) {
				chatHolder.chatText.setText(((ChatContent) chatsList.get(position)).getChat());
				// If the sender's nickname equals the logged-in user's name, the row shows the
				// word for me instead.
				chatHolder.chat_user_name.setText(StringUtil.isEqual(
						AccountManager.getInstance().getUserName(),
						((ChatContent) chatsList.get(position)).getNickName()) ? "我" : ((ChatContent) chatsList.get(position)).getNickName());
			} else if (TYPE == VIEW_TYPE_GIFT) {
				giftHolder.gift_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				ImageLoader.getInstance().displayImage(((ChatContent) chatsList.get(position)).getGiftUrl(), giftHolder.gift_item_gift_img,
						giftImageOptions);
				giftHolder.gift_num.setText(((ChatContent) chatsList.get(position)).getGiftNum());
				giftHolder.chat_anchor_name.setText(((ChatContent) chatsList.get(position)).getAnchor_name());
			} else if (TYPE == VIEW_TYPE_REWARD) {
				rewardHolder.reward_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				rewardHolder.reward_num.setText(((ChatContent) chatsList.get(position)).getChat());
			} else if (TYPE == VIEW_TYPE_TRUMPET) {
				// Global trumpets get the global icon and 0xFFFD506E text. Room-only trumpets get
				// the room icon and 0xFF10C2D0, both fully opaque colours.
				trumpetHolder.trumpet_icon.setImageResource(((ChatContent) chatsList.get(position)).isTrumpetGlobal() ? R.drawable.danmaku_trumpet_icon_all : R.drawable.danmaku_trumpet_icon_room);
				trumpetHolder.trumpet_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				trumpetHolder.trumpet_content.setTextColor(((ChatContent) chatsList.get(position)).isTrumpetGlobal() ? 0xFFFD506E : 0xFF10C2D0);
				trumpetHolder.trumpet_content.setText(((ChatContent) chatsList.get(position)).getChat());
				// Rows with a link are underlined, store the link in the tag and open it on tap.
				// Rows without one clear the underline, tag and listener, because a recycled view
				// would otherwise keep the previous row's link.
				if (StringUtil.isNotEmpty(((ChatContent) chatsList.get(position)).getChatLink())) {
					// 有链接时加下划线.
					trumpetHolder.trumpet_content.getPaint().setFlags(trumpetHolder.trumpet_content.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					trumpetHolder.trumpet_content.setTag(((ChatContent) chatsList.get(position)).getChatLink());
					trumpetHolder.trumpet_content.setOnClickListener(chatContentClickListener);
				} else {
					trumpetHolder.trumpet_content.setPaintFlags(trumpetHolder.trumpet_content.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
					trumpetHolder.trumpet_content.setTag(null);
					trumpetHolder.trumpet_content.setOnClickListener(null);
				}
			} else if (TYPE == VIEW_TYPE_LUCKY_GIFT_MONEY) {
				luckyGiftMoneyHolder.lucky_gift_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				// Amount, multiplier and count get their unit suffixes appended here, not in the
				// layout.
				luckyGiftMoneyHolder.lucky_gift_message.setText(((ChatContent) chatsList.get(position)).getLucky_money() + "章鱼币");
				luckyGiftMoneyHolder.lucky_gift_rate.setText(((ChatContent) chatsList.get(position)).getLucky_rate() + "倍");
				luckyGiftMoneyHolder.lucky_gift_num.setText(((ChatContent) chatsList.get(position)).getGiftNum() + "个");
				ImageLoader.getInstance().displayImage(((ChatContent) chatsList.get(position)).getGiftUrl(), luckyGiftMoneyHolder.gift_item_gift_img,
						giftImageOptions);
				// Both branches set visibility, because a recycled row may still show the combo
				// block from an earlier item. The block appears only when the combo is above 1.
				if (((ChatContent) chatsList.get(position)).getCombo_num() > 1) {
					luckyGiftMoneyHolder.combo_text.setText(""+((ChatContent) chatsList.get(position)).getCombo_num());
					luckyGiftMoneyHolder.combo_content.setVisibility(View.VISIBLE);
				}else {
					luckyGiftMoneyHolder.combo_content.setVisibility(View.GONE);
				}

			}
			return convertView;
		}
	}

	// 聊天布局点击回调
	class ChatContentClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Reads the link that getView stored in the view's tag and opens it in the web
			// activity under the extra key link.
			String link = (String) v.getTag();
			Intent intent = new Intent(mOwner, ZYTVJoinQQClubWebActivity.class);
			intent.putExtra("link", link);
			mOwner.startActivity(intent);
		}
	}

	/**
	 * Each holder caches a row's subviews once per inflation, so getView only rebinds data when a
	 * row is recycled.
	 */
	static class ChatViewHolder {
		private TextView chat_user_name;
		private TextView chatText;

		public ChatViewHolder(View item) {
			chat_user_name = (TextView) item.findViewById(R.id.chat_user_name);
			chatText = (TextView) item.findViewById(R.id.chat_user_message);
		}
	}

	static class GiftViewHolder {
		private TextView gift_item_user_name;
		private ImageView gift_item_gift_img;
		private TextView chat_anchor_name;
		private TextView gift_num;

		public GiftViewHolder(View item) {
			gift_item_user_name = (TextView) item
					.findViewById(R.id.gift_item_user_name);
			gift_item_gift_img = (ImageView) item
					.findViewById(R.id.gift_item_gift_img);
			chat_anchor_name = (TextView) item
					.findViewById(R.id.chat_anchor_name);
			gift_num = (TextView) item.findViewById(R.id.gift_num);
		}
	}

	static class RewardViewHolder {
		private TextView reward_item_user_name;
		private TextView reward_num;

		public RewardViewHolder(View item) {
			reward_item_user_name = (TextView) item
					.findViewById(R.id.reward_item_user_name);
			reward_num = (TextView) item.findViewById(R.id.reward_num);
		}
	}

	static class TrumpetViewHolder {
		private ImageView trumpet_icon;
		private TextView trumpet_user_name;
		private TextView trumpet_content;

		public TrumpetViewHolder(View item) {
			trumpet_icon = (ImageView) item.findViewById(R.id.trumpet_icon);
			trumpet_user_name = (TextView) item.findViewById(R.id.trumpet_user_name);
			trumpet_content = (TextView) item.findViewById(R.id.trumpet_content);
		}
	}

	static class LuckyGiftMoneyHolder {
		private TextView lucky_gift_item_user_name;
		private TextView lucky_gift_num;// 礼物个数.
		private ImageView gift_item_gift_img;// 礼物图片.
		private TextView lucky_gift_rate;// 倍数.
		private TextView lucky_gift_message;// 章鱼币数.
		private TextView combo_text;// combo数量.
		private View combo_content;// 连送区域.

		public LuckyGiftMoneyHolder(View item) {
			this.lucky_gift_item_user_name = (TextView) item.findViewById(R.id.lucky_gift_item_user_name);
			this.lucky_gift_num = (TextView) item.findViewById(R.id.lucky_gift_num);
			this.gift_item_gift_img = (ImageView) item.findViewById(R.id.gift_item_gift_img);
			this.lucky_gift_rate = (TextView) item.findViewById(R.id.lucky_gift_rate);
			this.lucky_gift_message = (TextView) item.findViewById(R.id.lucky_gift_message);
			this.combo_text = (TextView) item.findViewById(R.id.combo_num);
			this.combo_content = item.findViewById(R.id.combo_content);
		}
	}

	/**
	 * Asks only when a user id is present and a channel is set. Otherwise it returns an empty
	 * string, which onPostExecute skips.
	 */
	class RewardHistoryTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			Map<String, String> data = new HashMap<String, String>();
			String nowUid = AccountManager.getInstance().getUid();
			if (StringUtil.isNotEmpty(nowUid) && mChannel != null) {
				data.put("cid", mChannel.getUid());
				return HttpUtils
						.postForm(ApiUrls.GiftPayUrls.CHECK_REDPACKET_URL,
								data, RequestHeaders.getHeaderString());
			} else {
				return "";
			}

		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (mOwner == null) {
				return;
			}
			if (StringUtil.isNotEmpty(jsonString)) {
				try {
					JSONArray json = new JSONArray(jsonString);
					// Each array element becomes its own one-item list, so the first award shows a
					// card and later ones queue behind it. Elements that Award.parse returns as
					// null are skipped. A JSONException stops the loop, and awards added before it
					// stay.
					for (int i = 0; i < json.length(); i++) {
						ArrayList list = new ArrayList();
						Award award = Award.parse(json.getJSONObject(i));
						if (award != null) {
							list.add(award);
						}
						if (list.size() > 0) {
							addNewRewardsList(list);
						}
					}
				} catch (JSONException e) {
				}
			}

		}
	}

	/**
	 * open red packet.
	 * 
	 */
	class OpenRedPacketTask extends AsyncTask<Void, Void, String> {
		/**
		 * Carries the reward id to send as rpid.
		 */
		String mAwardID = "";

		public OpenRedPacketTask(String awardId) {
			this.mAwardID = awardId;
		}

		@Override
		protected String doInBackground(Void... params) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("rpid", mAwardID);
			// The value from FMAgent.onEvent for the app context is sent alongside the id as
			// black_box.
			String blackBox = FMAgent.onEvent(DeviceInfo.getInstance()
					.getAppContext());
			hashMap.put("black_box", blackBox);
			return HttpUtils.postForm(ApiUrls.GiftPayUrls.OPEN_REDPACKET_URL,
					hashMap, RequestHeaders.getHeaderString());
		}

		@Override
		protected void onPostExecute(String s) {
			try {
				JSONObject json = new JSONObject(s);
				// A missing ret counts as -1, a failure. The award is in hundredths, so 1234
				// prints as 12.34, and 0 prints as 0. The toasts use the application context
				// rather than mOwner. Success also refreshes the account info.
				int ret = json.optInt("ret", -1);
				if (ret == 0) {
					// 成功了
					double award = json.optDouble("award", 0);
					String content = award != 0 ? new DecimalFormat("#0.00")
							.format(award / 100) : "0";
					ToastUtil.showToast(DeviceInfo.getInstance()
							.getAppContext(), "恭喜!领取红包成功,红包金额为" + content
							+ "元");
					AccountManager.getInstance().fetchAccountInfo();
				} else {
					ToastUtil.showToast(DeviceInfo.getInstance()
							.getAppContext(),
							json.optString("desc", "抱歉，领取红包出错,请联系客服."));
				}
			} catch (Exception e) {
				ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
						"抱歉，领取红包出错,请联系客服.");
			}
		}
	}

	/*********************************************************************************************************
	 * End --------------Handle for Diffrent Views------------------------
	 *********************************************************************************************************/

	public void destory() {
		// Every pending poll, countdown and reward timeout is removed here, and the tasks still
		// out queue no new poll once mOwner is null.
		mOwner = null;
		// removeCallbacksAndMessages(null) drops every pending cask message at once: countdown
		// ticks, fade-outs and the next status check.
		if (bucketsHandler != null) {
			bucketsHandler.removeCallbacksAndMessages(null);
		}
		if (freeGiftCheckHandler != null && freeGiftCheckHandler.hasMessages(1)) {
			freeGiftCheckHandler.removeMessages(1);
		}
		removeFreeGiftCheckMsgIfNeed();
		// timeOutHandler exists only after a reward card has been shown, and
		// updateRewardHistoryHandler only after updatePage, so both are checked for null.
		if (timeOutHandler != null) {
			timeOutHandler.removeMessages(REWARDS_TIME_OUT);
		}
		if (updateRewardHistoryHandler != null) {
			updateRewardHistoryHandler.removeMessages(REWARDS_HISTORY_MSG);
		}
	}

}
