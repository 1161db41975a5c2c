/*
 * Builds and drives the chat panel under a live player: a newest-first list of chat, gift, reward,
 * trumpet and lucky-money entries, plus a cask mission banner, a key shortcut and a free-gift
 * button. Entries arrive two ways: as danmaku messages posted to mDanmakuMessageHandler by the
 * owner activity's danmaku surface view, and as "action_danmaku_msg" broadcasts caught by
 * DanmakuMsgReceiver. An accepted entry is put at index 0 of chatsList, sent on as an
 * "action_chat_content" broadcast, and the adapter is refreshed. Cask state comes from broadcasts
 * and from BucketsStatusUpdateTask, which queues its next run on bucketsHandler after each
 * response; the countdown ticks on that same handler. Free-gift count and cooldown are polled by
 * FreeGiftCheckTask through FreeGiftCheckHandler, and SendFreeGiftTask spends one gift.
 */
package com.tortabex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.gift.GiftRecord;
import app.model.Channel;
import app.model.PropSummary;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.WeakHandler;
import com.landeza.activity.ZYTVJoinQQClubWebActivity;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVLotteryDrawActivity;
import com.landeza.danmaku.DanmakuChat;
import com.landeza.ui.CircleProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatDistrictViewProxy {
	
	/**
	 * Cap on chatsList size. Only the two danmaku handler paths trim the list to this size;
	 * entries added by DanmakuMsgReceiver are prepended without trimming.
	 */
	private static final int DANMAKU_LIST_MAX_SIZE = 1000;

	/**
	 * Values returned by getItemViewType. They must stay in the range 0 to getViewTypeCount() - 1,
	 * that is 0 to 4, because ListView keeps its recycled views per type using these numbers.
	 */
	private static final int VIEW_TYPE_CHAT = 0;
	private static final int VIEW_TYPE_GIFT = 1;
	private static final int VIEW_TYPE_REWARD = 2;
	private static final int VIEW_TYPE_TRUMPET = 3;
	private static final int VIEW_TYPE_LUCKY_GIFT_MONEY = 4;
	
	
	/**
	 * Age limits in milliseconds for buildTimeLine: 180000 is 3 minutes, 300000 is 5, 600000 is
	 * 10, 900000 is 15 and 1800000 is 30.
	 */
	private static final long TIMELINE_JUST_NOW = 180000;
	private static final long TIMELINE_LESS_5 = 300000;
	private static final long TIMELINE_LESS_10 = 600000;
	private static final long TIMELINE_LESS_15 = 900000;
	private static final long TIMELINE_LESS_30 = 1800000;
	
	/**
	 * How far, in milliseconds, a danmaku's player time may lag the current play time and still be
	 * listed; 90 * 1000 is 90 seconds.
	 */
	private static final int TIME_DANMAKU_MAX_TOLERATE = 90 * 1000;
	
	Activity mOwner;
	private Channel mChannel;
	private View mContentView;
	
	/**
	 * While true, each new entry makes the list jump to position 0. chatScrollHandler clears it as
	 * soon as the user touches or flings the list, and sets it again 10 seconds after scrolling
	 * goes idle.
	 */
	private boolean chatScrollToButtom = true;

	private ListView player_chat_listview;
	private ChatListViewAdapter chatListViewAdapter;
	/**
	 * Raw list of ChatContent, with the newest entry at index 0. restartPage swaps in a new list,
	 * so code should read the field each time rather than keep a reference to it.
	 */
	private ArrayList chatsList = new ArrayList();
	
	private ChatContentClickListener chatContentClickListener;
	
	/**
	 * When false, DanmakuMsgReceiver ignores the chat-type reasons, but it still handles the cask
	 * reasons further down.
	 */
	private boolean isChatOn = true;
	
	private FreeGiftCheckHandler freeGiftCheckHandler;
	
	/**
	 * The free-gift fields are filled from server responses. currentColdDownTime is the expire
	 * time minus the server time, in the same units as maxColdDownTime. isSendFreeGiftTaskRunning
	 * stops a second send from starting while one is in flight.
	 */
	private int currentFreeGiftNum = 0;
	private long maxColdDownTime = 0;
	private float currentColdDownTime = 0;
	private String freeGiftImg = "";
	private boolean isSendFreeGiftTaskRunning = false;

	private DanmakuMsgReceiver danmakuMsgReceiver;
	
	private DisplayImageOptions options;
	private DisplayImageOptions giftImageOptions;
	
	private View p_package_keys;
	private ImageView p_package_keys_img;
	private TextView  p_key_num;
	
	private CircleProgressBar p_circle_progress_bar;
	private ImageView            p_free_gift_pic;
	private TextView             p_free_gift_num;
	
	
	private View p_free_gift_content;
	
	
	/**
	 * Order matters here: the layout is inflated before initContentView looks up views inside it.
	 * chatScrollHandler, bucketsHandler and mDanmakuMessageHandler are field initializers, so they
	 * already exist when initContentView wires them into listeners and into the danmaku surface
	 * view. The receiver is registered last and is removed later by destoryProxy.
	 */
	@SuppressWarnings("unchecked")
	public ChatDistrictViewProxy(Activity owner, Channel channel, ViewGroup parent) {
		this.mOwner = owner;
		this.mChannel = channel;
		mContentView = LayoutInflater.from(mOwner).inflate(
				R.layout.view_player_under_chat_district, parent, false);
		initContentView();
		
		options = ImageLoaderHelper.getCircleAvatarOptions();
		giftImageOptions = ImageLoaderHelper.getGiftImageOptions();
		
		freeGiftCheckHandler = new FreeGiftCheckHandler();
		
		danmakuMsgReceiver = new DanmakuMsgReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_danmaku_msg");
		// registerAppReceiver keeps broadcasts from other apps out of this receiver.
		DeviceInfo.registerAppReceiver(mOwner, danmakuMsgReceiver, filter);
	}


	/**
	 * The channel is stored first, because BucketsStatusUpdateTask reads mChannel.getUid() on its
	 * background thread. Passing true makes a running cask show through caskStart, with its
	 * countdown and an expanded banner. The free-gift check runs only when logged in, since it
	 * sends the account's request headers.
	 */
	public void updatePage(Channel channel) {
		mChannel = channel;
		
		// Get current cask info.
		new BucketsStatusUpdateTask(true).execute();
		new FreeGiftInfoGetTask().execute();
		if (AccountManager.getInstance().isLoggedIn())
			new FreeGiftCheckTask().execute();
	}
	
	/**
	 * Controls whether chat-type broadcasts are listed; see isChatOn.
	 */
	public void setChatToogle(boolean chatToogle) {
		isChatOn = chatToogle;
	}
	
	// 砸蛋游戏进行中时隐藏免费礼物
	public void eggGameState(boolean open) {
		// Passing true hides the free-gift button with GONE, which removes it from the layout and
		// also removes its click path to sendFreeGift. Passing false shows it again.
		p_free_gift_content.setVisibility(open ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Puts in a new list holding only the welcome entry instead of clearing the old one. Copies
	 * returned earlier by getChatContentList stay as they were. The adapter reads chatsList on
	 * every call, so it picks up the new list after the notify.
	 */
	@SuppressWarnings("unchecked")
	public void restartPage() {
		ArrayList msgList = new ArrayList();
		String currentTime = buildTimeLine(System.currentTimeMillis());
		ChatContent msg = new ChatContent("管理员", "欢迎进入海星直播聊天室", currentTime, false, "");
		msg.setSayTime(System.currentTimeMillis());
		msgList.add(0, msg);
		chatsList = msgList;
		
		chatListViewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Shallow copy: the list is new, but the ChatContent objects are shared. Later setTimeLine
	 * calls on the live entries therefore also show through the copy.
	 */
	public ArrayList getChatContentList() {
		return (ArrayList)chatsList.clone();
	}
	
	/**
	 * Message what 1 is the only one FreeGiftCheckHandler is sent. Removing it stops the polling
	 * chain until the next FreeGiftCheckTask runs. A task that is already running will still queue
	 * its own follow-up.
	 */
	public void removeFreeGiftCheckMsgIfNeed() {
		if (freeGiftCheckHandler.hasMessages(1)) {
			freeGiftCheckHandler.removeMessages(1);
		}
	}
	/**
	 * The flag is set before the task starts and is cleared on every path of
	 * SendFreeGiftTask.onPostExecute, so repeated taps get a toast instead of starting parallel
	 * requests. The null check on mChannel is needed because doInBackground reads
	 * mChannel.getUid().
	 */
	final void sendFreeGift() {
		if (!isSendFreeGiftTaskRunning) {
			if (mChannel == null) {
				ToastUtil.showToast(mOwner, "节目信息获取中，请稍后再试。");
				return;
			}
			
			isSendFreeGiftTaskRunning = true;
			new SendFreeGiftTask().execute();
		} else {
			ToastUtil.showToast(mOwner, "免费礼物正在赠送中,请稍后再试.");
		}
	}
	
	/**
	 * The progress value is the remaining fraction of the cooldown, and the ring shows the elapsed
	 * part. Example: max 600000 and remaining 150000 give 0.25, so the ring is set to 75. A
	 * negative remaining time gives 0. The division is done in float because currentColdDownTime
	 * is a float. Passing false resets both the ring and the count to zero.
	 */
	private void updateFreeGiftViews(boolean needToRun) {
		if (needToRun) {
			float progress = currentColdDownTime / maxColdDownTime;
			if (progress < 0) {
				p_circle_progress_bar.setProgress(0);
			} else {
				p_circle_progress_bar.setProgress((int)((1 - progress) * 100));
			}
			
			p_free_gift_num.setText(currentFreeGiftNum + "");
		} else {
			p_circle_progress_bar.setProgress(0);
			p_free_gift_num.setText("0");
		}
	}
	
	/**
	 * Adds the welcome entry to the chatsList built by the field initializer, then binds every
	 * view and listener that the handlers and tasks use later. It must finish before any cask or
	 * danmaku callback arrives, because those callbacks read the view fields it sets.
	 */
	private void initContentView() {

		@SuppressWarnings("unchecked")
		ArrayList msgList = chatsList;
		String currentTime = buildTimeLine(System.currentTimeMillis());
		// Init with a welcome message
		ChatContent msg = new ChatContent("管理员", "欢迎进入海星直播聊天室", currentTime, false, "");
		msg.setSayTime(System.currentTimeMillis());
		msgList.add(0, msg);
		
		
		
		player_chat_listview = (ListView) mContentView.findViewById(R.id.player_chat_listview);
		player_chat_listview.setDividerHeight(1);
		chatListViewAdapter = new ChatListViewAdapter();
		player_chat_listview.setAdapter(chatListViewAdapter);
		
		chatContentClickListener = new ChatContentClickListener();
		
		// A touch or a fling turns auto-scroll off at once and removes any pending re-enable, so
		// that message cannot fire in the middle of a drag. Going idle schedules the re-enable 10
		// seconds later.
		player_chat_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					chatScrollHandler.removeMessages(CHATLV_CAN_SCROLL);
					Message fling = chatScrollHandler.obtainMessage(CHATLV_NO_SCROLL);
					chatScrollHandler.sendMessage(fling);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					Message msg = chatScrollHandler.obtainMessage(CHATLV_CAN_SCROLL);
					chatScrollHandler.sendMessageDelayed(msg, 10000);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					chatScrollHandler.removeMessages(CHATLV_CAN_SCROLL);
					Message touch = chatScrollHandler.obtainMessage(CHATLV_NO_SCROLL);
					chatScrollHandler.sendMessage(touch);
					break;
				default:
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		
		p_package_keys = mContentView.findViewById(R.id.p_package_keys);
		p_package_keys_img = (ImageView) mContentView.findViewById(R.id.p_package_keys_img);
		p_key_num = (TextView) mContentView.findViewById(R.id.p_key_num);
		
		// Opens the lottery-draw activity with the key chosen by update_p_key_views. If the user
		// holds no keys, the fixed id "03" is sent instead.
		p_package_keys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (keys.size() > 0) {
					Intent intent = new Intent(mOwner, ZYTVLotteryDrawActivity.class);
					intent.putExtra("key_id", ((PropSummary) keys.get(key_index)).getPropId());
					mOwner.startActivity(intent);
				} else {
					Intent intent = new Intent(mOwner, ZYTVLotteryDrawActivity.class);
					intent.putExtra("key_id", "03");
					mOwner.startActivity(intent);
				}
			}
		});
		
		update_p_key_views();
		
		buckets_detail_content = (RelativeLayout) mContentView.findViewById(R.id.buckets_detail_content);
		
		// The banner spans the screen width minus the margin on both sides, and its height is one
		// third of that width. Example: a 1080 px screen with a 30 px margin gives 1020 x 340.
		int screenW = mOwner.getWindowManager().getDefaultDisplay().getWidth();
		int margin  = mOwner.getResources().getDimensionPixelSize(R.dimen.p_buckets_margin);
		int w = screenW - margin * 2;
		int h = w / 3;
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
		layoutParams.leftMargin = margin;
		layoutParams.rightMargin = margin;
		buckets_detail_content.setLayoutParams(layoutParams);
		
		p_buckets_switch_up_btn = (ImageView) mContentView.findViewById(R.id.p_buckets_switch_up_btn);
		// Collapses the banner to its small form. The pending BUCKETS_SWITCH_FADE_UP is cancelled
		// because it would only repeat the same switch later.
		p_buckets_switch_up_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bucketsHandler.hasMessages(BUCKETS_SWITCH_FADE_UP)) {
					bucketsHandler.removeMessages(BUCKETS_SWITCH_FADE_UP);
				}
				
				buckets_breviary_content.setVisibility(View.VISIBLE);
				buckets_detail_content.setVisibility(View.GONE);
				p_buckets_mission_status.setVisibility(View.GONE);
			}
		});
		
		p_buckets_detail_img        = (ImageView) mContentView.findViewById(R.id.p_buckets_detail_img);
		p_buckets_detail_text       = (TextView) mContentView.findViewById(R.id.p_buckets_detail_text);
		p_buckets_time_count_down   = (TextView) mContentView.findViewById(R.id.p_buckets_time_count_down);
		p_buckets_switch_down_btn   = (ImageView) mContentView.findViewById(R.id.p_buckets_switch_down_btn);
		// Expands the banner to its detail form. Cancelling BUCKETS_SWITCH_FADE_UP keeps the
		// delayed message from collapsing it again about 20 seconds after caskStart.
		p_buckets_switch_down_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bucketsHandler.hasMessages(BUCKETS_SWITCH_FADE_UP)) {
					bucketsHandler.removeMessages(BUCKETS_SWITCH_FADE_UP);
				}
				
				buckets_breviary_content.setVisibility(View.GONE);
				buckets_detail_content.setVisibility(View.VISIBLE);
				p_buckets_mission_status.setVisibility(View.GONE);
			}
		});
		buckets_breviary_content = mContentView.findViewById(R.id.buckets_breviary_content);
		p_buckets_breviary_img      = (ImageView) mContentView.findViewById(R.id.p_buckets_breviary_img);
		p_buckets_breviary_text     = (TextView) mContentView.findViewById(R.id.p_buckets_breviary_text);
		
		p_buckets_progress_bar      = (SeekBar) mContentView.findViewById(R.id.p_buckets_progress_bar);
		// Returning true consumes every touch, so the user cannot drag the bar. Its progress is
		// only set from code in caskStart, caskUpdate and caskFinish.
		p_buckets_progress_bar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		p_buckets_mission_status    = (ImageView) mContentView.findViewById(R.id.p_buckets_mission_status);
		
		p_free_gift_content         = mContentView.findViewById(R.id.p_free_gift_content);
		p_circle_progress_bar       = (CircleProgressBar) mContentView.findViewById(R.id.p_circle_progress_bar);
		p_free_gift_pic             = (ImageView) mContentView.findViewById(R.id.p_free_gift_pic);
		p_free_gift_num             = (TextView) mContentView.findViewById(R.id.p_free_gift_num);
		
		// Logged-in users send a free gift; anyone else is sent to the login activity.
		p_free_gift_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AccountManager.getInstance().isLoggedIn()) {
					sendFreeGift();
				} else {
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
				}
			}
		});
		
		// The statement after this one passes mDanmakuMessageHandler to the owner's danmaku
		// surface view. It casts mOwner to one of the two player activities, so any other owner
		// type throws ClassCastException there.
		chatListViewAdapter.notifyDataSetChanged();
		
		(mOwner instanceof ZYTVLandPlayerActivity ? ((ZYTVLandPlayerActivity) mOwner).getDanmakuSurfaceView()
				: ((ZYTVVideoPlayerActivity) mOwner).getDanmakuSurfaceView()).setMessageHandler(mDanmakuMessageHandler);
		
	}
	
	/**
	 * Sends the entry to any receiver of "action_chat_content" with reason "update_chat_content".
	 * It goes out through the application context, so it does not depend on mOwner. The entry
	 * travels in the Bundle as a Serializable.
	 */
	@SuppressWarnings("unchecked")
	private void sendChatContentBroadcast(ChatContent chatContent) {
		final Intent msgIntent = new Intent();
		msgIntent.setAction("action_chat_content");
		msgIntent.putExtra("reason", "update_chat_content");
		
		Bundle chatContentBundle = new Bundle();
		chatContentBundle.putSerializable("chat_content", chatContent);
		msgIntent.putExtras(chatContentBundle);
		
		DeviceInfo.getInstance().getAppContext().sendBroadcast(msgIntent);
	}
	
	/**
	 * Position 0 holds the newest entry, so selecting it shows the most recent chat.
	 */
	public void scrollToBottom() {
		if (player_chat_listview != null) {
			player_chat_listview.setSelection(0);
		}
	}
	
	/**
	 * Turns an entry's age into a label: a "just now" label up to 3 minutes, fixed 3, 5, 10 and 15
	 * minute labels up to 30 minutes, and HH:mm in the device's default time zone after that.
	 * Example: an age of 240000 ms is over 180000 and at most 300000, so it gets the 3-minute
	 * label. A time in the future gives a negative age, which falls into the first case.
	 */
	private String buildTimeLine(long sayTime) {
		String timeLine;
		long currentSysTime = System.currentTimeMillis();
		if (currentSysTime - sayTime <= TIMELINE_JUST_NOW) {
			timeLine = "刚刚";
		} else if (currentSysTime - sayTime <= TIMELINE_LESS_5 && (currentSysTime - sayTime) > TIMELINE_JUST_NOW ) {
			timeLine = "3分钟前";
		} else if (currentSysTime - sayTime <= TIMELINE_LESS_10 && (currentSysTime - sayTime) > TIMELINE_LESS_5 ) {
			timeLine = "5分钟前";
		} else if (currentSysTime - sayTime <= TIMELINE_LESS_15 && (currentSysTime - sayTime) > TIMELINE_LESS_10 ) {
			timeLine = "10分钟前";
		} else if (currentSysTime - sayTime <= TIMELINE_LESS_30 && (currentSysTime - sayTime) > TIMELINE_LESS_15 ) {
			timeLine = "15分钟前";
		} else {
			Date date = new Date(sayTime);
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			timeLine = format.format(date);
		}
		
		return timeLine;
	}
	
	/**
	 * Caches the three views of a trumpet row so getView does not search for them again on reuse.
	 */
	static class TrumpetViewHolder {
		private ImageView trumpet_icon;
		private TextView trumpet_user_name;
		private TextView trumpet_content;
		
		
		public TrumpetViewHolder(View v) {
			trumpet_icon  = (ImageView) v.findViewById(R.id.trumpet_icon);
			trumpet_user_name = (TextView) v.findViewById(R.id.trumpet_user_name);
			trumpet_content = (TextView) v.findViewById(R.id.trumpet_content);
		}
	}
	
	/**
	 * Reads chatsList on every call, so replacing the list takes effect after
	 * notifyDataSetChanged. Item ids equal positions, so every id shifts by one each time an entry
	 * is prepended.
	 */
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
		
		/**
		 * Maps an entry's chatType to a row layout. Any other value, null included, is drawn as a
		 * plain chat row.
		 */
		@Override
		public int getItemViewType(int position) {
			if (StringUtil.isEqual(((ChatContent) chatsList.get(position)).getChatType(), "gift")) {
				return VIEW_TYPE_GIFT;
			}
			else if (StringUtil.isEqual(((ChatContent) chatsList.get(position)).getChatType(), "reward")) {
				return VIEW_TYPE_REWARD;
			}
			else if (StringUtil.isEqual(((ChatContent) chatsList.get(position)).getChatType(), "trumpet")) {
				return VIEW_TYPE_TRUMPET;
			}
			else if (StringUtil.isEqual(((ChatContent) chatsList.get(position)).getChatType(), "lucky_money")) {
				return VIEW_TYPE_LUCKY_GIFT_MONEY;
			}
			return VIEW_TYPE_CHAT;
		}
		
		/**
		 * ListView only hands back a convertView created for the same view type, so the getTag
		 * cast matches the holder built in the first branch. Each type's branch sets every view it
		 * uses, or clears it, because reused rows still carry the previous entry's values.
		 */
		@SuppressLint("DefaultLocale")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			
			TrumpetViewHolder viewHolderTrumpet = null;
			RewardViewHolder viewHolderReward = null;
			GiftViewHolder viewHolderGift = null;
			ChatViewHolder viewHolderChat = null;
			LuckyGiftMoneyHolder viewHolderLuckyMoney = null;
			
			if (convertView == null) {
				if (type == VIEW_TYPE_CHAT) {
					convertView = mOwner.getLayoutInflater().inflate(
							R.layout.view_chat_district_listview_item, parent, false);
					viewHolderChat = new ChatViewHolder(convertView);
					convertView.setTag(viewHolderChat);
				}
				else if (type == VIEW_TYPE_GIFT) {
					convertView = mOwner.getLayoutInflater().inflate(
							R.layout.view_chat_district_listview_gift_item, parent, false);
					viewHolderGift = new GiftViewHolder(convertView);
					convertView.setTag(viewHolderGift);
				}
				else if (type == VIEW_TYPE_REWARD) {
					convertView = mOwner.getLayoutInflater().inflate(
							R.layout.view_chat_district_listview_reward_item, parent, false);
					viewHolderReward = new RewardViewHolder(convertView);
					convertView.setTag(viewHolderReward);
				}
				else if (type == VIEW_TYPE_TRUMPET) {
					convertView = mOwner.getLayoutInflater().inflate(
							R.layout.view_chat_district_listview_trumpet_item, parent, false);
					viewHolderTrumpet = new TrumpetViewHolder(convertView);
					convertView.setTag(viewHolderTrumpet);
				}
				else if (type == VIEW_TYPE_LUCKY_GIFT_MONEY) {
					convertView = mOwner.getLayoutInflater().inflate(
							R.layout.view_chat_district_listview_lucky_gift_money_item, parent, false);
					viewHolderLuckyMoney = new LuckyGiftMoneyHolder(convertView);
					convertView.setTag(viewHolderLuckyMoney);
				}
			} else {
				if (type == VIEW_TYPE_CHAT) {
					viewHolderChat = (ChatViewHolder) convertView.getTag();
				}
				else if (type == VIEW_TYPE_GIFT) {
					viewHolderGift = (GiftViewHolder) convertView.getTag();
				}
				else if (type == VIEW_TYPE_REWARD) {
					viewHolderReward = (RewardViewHolder) convertView.getTag();
				}
				else if (type == VIEW_TYPE_TRUMPET) {
					viewHolderTrumpet = (TrumpetViewHolder) convertView.getTag();
				}
				else if (type == VIEW_TYPE_LUCKY_GIFT_MONEY) {
					viewHolderLuckyMoney = (LuckyGiftMoneyHolder) convertView.getTag();
				}
				
			}
			if (type == VIEW_TYPE_CHAT) {
				viewHolderChat.chatText.setText(((ChatContent) chatsList.get(position)).getChat());
				// When the nickname equals the logged-in user's name, a fixed self label is shown
				// in its place.
				viewHolderChat.chat_user_name.setText(StringUtil.isEqual(AccountManager.getInstance().getUserName(), ((ChatContent) chatsList.get(position)).getNickName()) ? "我" : ((ChatContent) chatsList.get(position)).getNickName());
			}
			else if (type == VIEW_TYPE_GIFT) {
				viewHolderGift.gift_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				ImageLoader.getInstance().displayImage(((ChatContent) chatsList.get(position)).getGiftUrl(), viewHolderGift.gift_item_gift_img, giftImageOptions);
				viewHolderGift.gift_num.setText(((ChatContent) chatsList.get(position)).getGiftNum());
				viewHolderGift.chat_anchor_name.setText(((ChatContent) chatsList.get(position)).getAnchor_name());
			}
			else if (type == VIEW_TYPE_REWARD) {
				viewHolderReward.reward_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				viewHolderReward.reward_num.setText(((ChatContent) chatsList.get(position)).getChat());
			}
			else if (type == VIEW_TYPE_TRUMPET) {
				// The global flag chooses both the icon and the text color, so global and room
				// trumpets look different.
				viewHolderTrumpet.trumpet_icon.setImageResource(((ChatContent) chatsList.get(position)).isTrumpetGlobal() ? R.drawable.danmaku_trumpet_icon_all : R.drawable.danmaku_trumpet_icon_room);
				viewHolderTrumpet.trumpet_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				viewHolderTrumpet.trumpet_content.setTextColor(((ChatContent) chatsList.get(position)).isTrumpetGlobal() ? 0xFFFD506E : 0xFF10C2D0);
				viewHolderTrumpet.trumpet_content.setText(((ChatContent) chatsList.get(position)).getChat());
				
				// With a link, the text is underlined and carries the link as its tag for
				// ChatContentClickListener. Without one, the underline, the tag and the listener
				// are all cleared so a reused row does not keep a stale link.
				if (StringUtil.isNotEmpty(((ChatContent) chatsList.get(position)).getChatLink())) {
					viewHolderTrumpet.trumpet_content.getPaint().setFlags(viewHolderTrumpet.trumpet_content.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG );
					viewHolderTrumpet.trumpet_content.setTag(((ChatContent) chatsList.get(position)).getChatLink());
					viewHolderTrumpet.trumpet_content.setOnClickListener(chatContentClickListener);
				} else {
					viewHolderTrumpet.trumpet_content.setPaintFlags(viewHolderTrumpet.trumpet_content.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
					viewHolderTrumpet.trumpet_content.setTag(null);
					viewHolderTrumpet.trumpet_content.setOnClickListener(null);
				}
			}
			else if (type == VIEW_TYPE_LUCKY_GIFT_MONEY) {
				viewHolderLuckyMoney.lucky_gift_item_user_name.setText(((ChatContent) chatsList.get(position)).getNickName());
				viewHolderLuckyMoney.lucky_gift_message.setText("共" + ((ChatContent) chatsList.get(position)).getLucky_money() + "海星币");
				viewHolderLuckyMoney.lucky_gift_rate.setText(((ChatContent) chatsList.get(position)).getLucky_rate() + "倍");
				viewHolderLuckyMoney.lucky_gift_num.setText(((ChatContent) chatsList.get(position)).getGiftNum() + "个");
				
				// The combo count is shown only when it is above 1; otherwise the whole combo
				// block is hidden.
				if (((ChatContent) chatsList.get(position)).getCombo_num() > 1) {
					viewHolderLuckyMoney.combo_text.setText(((ChatContent) chatsList.get(position)).getCombo_num() + "");
					viewHolderLuckyMoney.combo_content.setVisibility(View.VISIBLE);
				} else {
					viewHolderLuckyMoney.combo_content.setVisibility(View.GONE);
				}
				ImageLoader.getInstance().displayImage(((ChatContent) chatsList.get(position)).getGiftUrl(), viewHolderLuckyMoney.gift_item_gift_img, giftImageOptions);
			}
			
			return convertView;
		}
		
	}
	
	public View getContentView() {
		return mContentView;
	}
	
	

	/**
	 * Reads the link that getView stored as the view's tag and opens the web activity with it.
	 */
	class ChatContentClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String link = (String) v.getTag();
			
			Intent intent = new Intent(mOwner, ZYTVJoinQQClubWebActivity.class);
			intent.putExtra("link", link);
			mOwner.startActivity(intent);
		}
	}
	
	/**
	 * Message codes for chatScrollHandler. They overlap with some bucketsHandler codes, which
	 * causes no clash because each handler has its own queue.
	 */
	private static final int CHATLV_CAN_SCROLL = 1001;
	private static final int CHATLV_NO_SCROLL = 1002;
	
	Handler chatScrollHandler = new ChatScrollHandler(this);
	
	/**
	 * getOwner may return null, so each message checks it first and is dropped when it is null.
	 * The only effect is to flip chatScrollToButtom.
	 */
	private static class ChatScrollHandler extends WeakHandler{

		public ChatScrollHandler(ChatDistrictViewProxy ownerActivity) {
			super(ownerActivity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			ChatDistrictViewProxy proxy = (ChatDistrictViewProxy) getOwner();
			if (proxy != null) {
				switch(msg.what) {
				case CHATLV_CAN_SCROLL:
					proxy.chatScrollToButtom = true;
					break;
				case CHATLV_NO_SCROLL:
					proxy.chatScrollToButtom = false;
					break;
				default:
					break;
				}
			}
		}
		
	}
	
	private ImageView p_buckets_switch_up_btn;
	RelativeLayout buckets_detail_content;
	ImageView p_buckets_detail_img;
	TextView p_buckets_detail_text;
	private TextView p_buckets_time_count_down;
	private ImageView p_buckets_switch_down_btn;
	View buckets_breviary_content;
	ImageView p_buckets_breviary_img;
	TextView p_buckets_breviary_text;
	SeekBar p_buckets_progress_bar;
	ImageView p_buckets_mission_status;
	
	/**
	 * Message codes for bucketsHandler. destory removes every one of them, including the minute
	 * poll and the one-second tick.
	 */
	private static final int BUCKETS_UPDATE = 1005;
	private static final int BUCKETS_CONTENT_FADE_OUT = 1003;
	private static final int BUCKETS_TIME_COUNT_DOWN = 1002;
	private static final int BUCKETS_MISSION_STATUS_FADE_OUT = 1001;
	private static final int BUCKETS_SWITCH_FADE_UP = 1004;
	
	final Handler bucketsHandler = new BucketsHandler(this);

	/**
	 * Dispatches the delayed banner steps: hiding the status image, ticking the countdown, hiding
	 * the whole banner, collapsing it to the small form, and running the next status poll.
	 */
	private static class BucketsHandler extends WeakHandler{

		private ChatDistrictViewProxy mOwner;

		public BucketsHandler(ChatDistrictViewProxy ownerActivity) {
			super(ownerActivity);
			mOwner = ownerActivity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			if (mOwner != null) {
				switch(msg.what) {
				case BUCKETS_MISSION_STATUS_FADE_OUT:
					mOwner.p_buckets_mission_status.setVisibility(View.GONE);
					break;
				case BUCKETS_TIME_COUNT_DOWN:
					mOwner.updateTimerCountDown();
					break;
				case BUCKETS_CONTENT_FADE_OUT:
					mOwner.buckets_breviary_content.setVisibility(View.GONE);
					mOwner.buckets_detail_content.setVisibility(View.GONE);
					mOwner.p_buckets_mission_status.setVisibility(View.GONE);
					break;
				case BUCKETS_SWITCH_FADE_UP:
					mOwner.buckets_breviary_content.setVisibility(View.VISIBLE);
					mOwner.buckets_detail_content.setVisibility(View.GONE);
					break;
				// Passing false sends a running cask through caskUpdate, which refreshes the
				// numbers without restarting the countdown or the banner.
				case BUCKETS_UPDATE:
					mOwner.new BucketsStatusUpdateTask(false).execute();
					break;
				default:
					break;
				}
			}
		}
		
	}
	
	/**
	 * Shows the current value, then counts down and schedules itself again in 1 second; at zero it
	 * calls caskFailed instead. Example: with 2 left it shows 2, then 1 a second later, then 0 a
	 * second after that, and then fails. Callers must remove any pending tick before calling it,
	 * as caskStart does, or two ticks run at once.
	 */
	final void updateTimerCountDown() {
		p_buckets_time_count_down.setText(getTimeCountDownString());
		if (remainingTimeSecond > 0) {
			remainingTimeSecond--;
			Message msg = bucketsHandler.obtainMessage(BUCKETS_TIME_COUNT_DOWN);
			bucketsHandler.sendMessageDelayed(msg, 1 * 1000);
		} else {
			caskFailed();
		}
	}
	
	/**
	 * Seconds left in the cask countdown. It is set from etime minus servertime in caskStart and
	 * BucketsStatusUpdateTask.
	 */
	long remainingTimeSecond = 0;
	/**
	 * Formats as hours, minutes and seconds from 3600 up, and as minutes and seconds from 60 up.
	 * Example: 3725 gives 1 h 2 min 5 s, and 125 gives 2 min 5 s. For 0 to 59, (x + 60) % 60 is
	 * just x.
	 */
	private String getTimeCountDownString() {	
		if (remainingTimeSecond >= 3600) {
			return remainingTimeSecond / 3600 + "小时" + remainingTimeSecond % 3600 / 60 + "分" + remainingTimeSecond % 60 + "秒";
		} else if (remainingTimeSecond < 3600 && remainingTimeSecond >= 60) {
			return remainingTimeSecond / 60 + "分" + remainingTimeSecond % 60 + "秒";
		} else {
			return (remainingTimeSecond + 60) % 60 + "秒";
		}
	}
	
	/**
	 * Wrapped in runOnUiThread because it touches views. It first removes any pending fade-out and
	 * tick, so a restarted cask has exactly one countdown. The remaining time uses two server
	 * values, so the device clock does not affect it. Progress uses integer division, and small
	 * non-zero values are raised to 6 so the bar stays visible. Example: 1 of 50 is 2 and shows as
	 * 6, while 10 of 50 shows as 20. A totalNum of zero would throw on that division, which is why
	 * the broadcast path checks total_num before calling.
	 */
	@SuppressLint("DefaultLocale")
	private void caskStart(final String caskId, final int currentNum, final int totalNum, final boolean needToShowMessage, final long etime, final long servertime) {
		mOwner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bucketsHandler.hasMessages(BUCKETS_CONTENT_FADE_OUT)) {
					bucketsHandler.removeMessages(BUCKETS_CONTENT_FADE_OUT);
				}
				if (bucketsHandler.hasMessages(BUCKETS_TIME_COUNT_DOWN)) {
					bucketsHandler.removeMessages(BUCKETS_TIME_COUNT_DOWN);
				}
				
				remainingTimeSecond = (etime - servertime) / 1000;
				updateTimerCountDown();
				
				buckets_detail_content.setVisibility(View.VISIBLE);
				buckets_breviary_content.setVisibility(View.GONE);
				
				p_buckets_detail_text.setText("任务进度:" + currentNum + "/" + totalNum);
				p_buckets_breviary_text.setText(currentNum + "/" + totalNum);
				
				int progress = (currentNum * 100) / totalNum;
				if (progress > 0 && progress <= 6) {
					p_buckets_progress_bar.setProgress(6);
				} else if (progress == 0) {
					p_buckets_progress_bar.setProgress(0);
				} else {
					p_buckets_progress_bar.setProgress(progress);
				}
				
				// The mission-start image appears only for a start broadcast, and it is hidden
				// again after 5 seconds. The detail view collapses to the small form 20 seconds
				// after the start.
				if (needToShowMessage) {
					p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_start);
					p_buckets_mission_status.setVisibility(View.VISIBLE);
					Message msg = bucketsHandler.obtainMessage(BUCKETS_MISSION_STATUS_FADE_OUT);
					bucketsHandler.sendMessageDelayed(msg, 5 * 1000);
				} else {
					p_buckets_mission_status.setVisibility(View.GONE);
				}
				
				// Send BUCKETS_SWITCH_FADE_UP message
				Message msg = bucketsHandler.obtainMessage(BUCKETS_SWITCH_FADE_UP);
				bucketsHandler.sendMessageDelayed(msg, 20 * 1000);
				
				// Only the three cask ids shown pick an empty-cask image; any other id leaves the
				// previous image in place.
				if (StringUtil.isEqual(caskId, "tong")) {
					p_buckets_detail_img.setBackgroundResource(R.drawable.copper_buckets_empty);
					p_buckets_breviary_img.setBackgroundResource(R.drawable.copper_buckets_empty);
				} else if (StringUtil.isEqual(caskId, "yin")) {
					p_buckets_detail_img.setBackgroundResource(R.drawable.silver_buckets_empty);
					p_buckets_breviary_img.setBackgroundResource(R.drawable.silver_buckets_empty);
				} else if (StringUtil.isEqual(caskId, "jin")) {
					p_buckets_detail_img.setBackgroundResource(R.drawable.gold_buckets_empty);
					p_buckets_breviary_img.setBackgroundResource(R.drawable.gold_buckets_empty);
				}
			}
		});
	}
	
	/**
	 * Only changes anything while the banner is showing in either form, so an update for a banner
	 * that is hidden or has faded out stays invisible. It does not touch the countdown or the
	 * images. It uses the same 6-percent floor as caskStart.
	 */
	private void caskUpdate(final String caskId, final int currentNum, final int totalNum) {
		mOwner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				p_buckets_mission_status.setVisibility(View.GONE);
				if (buckets_detail_content.getVisibility() == View.VISIBLE || buckets_breviary_content.getVisibility() == View.VISIBLE) {
					int progress = (currentNum * 100) / totalNum;
					if (progress > 0 && progress <= 6) {
						p_buckets_progress_bar.setProgress(6);
					} else if (progress == 0) {
						p_buckets_progress_bar.setProgress(0);
					} else {
						p_buckets_progress_bar.setProgress(progress);
					}
					p_buckets_detail_text.setText("任务进度:" + currentNum + "/" + totalNum);
					p_buckets_breviary_text.setText(currentNum + "/" + totalNum);
				}
			}
		});
	}
	
	/**
	 * Acts only when the banner is showing. It expands the banner, shows the success image and the
	 * full-cask image, sets the bar to 100, hides the whole banner after 10 seconds, and stops the
	 * countdown. It never divides, so a zero totalNum is harmless here. The small-form text is not
	 * updated because that form is hidden.
	 */
	private void caskFinish(final String caskId, final int currentNum, final int totalNum) {
		mOwner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (buckets_detail_content.getVisibility() == View.VISIBLE || buckets_breviary_content.getVisibility() == View.VISIBLE) {
					p_buckets_mission_status.setImageResource(R.drawable.buckets_mission_succeed);
					p_buckets_mission_status.setVisibility(View.VISIBLE);
					
					buckets_detail_content.setVisibility(View.VISIBLE);
					buckets_breviary_content.setVisibility(View.GONE);
					
					p_buckets_detail_text.setText("任务进度:" + currentNum + "/" + totalNum);
					p_buckets_progress_bar.setProgress(100);
					
					if (StringUtil.isEqual(caskId, "tong")) {
						p_buckets_detail_img.setBackgroundResource(R.drawable.copper_buckets_full);
					} else if (StringUtil.isEqual(caskId, "yin")) {
						p_buckets_detail_img.setBackgroundResource(R.drawable.silver_buckets_full);
					} else if (StringUtil.isEqual(caskId, "jin")) {
						p_buckets_detail_img.setBackgroundResource(R.drawable.gold_buckets_full);
					}
					
					Message msg = bucketsHandler.obtainMessage(BUCKETS_CONTENT_FADE_OUT);
					bucketsHandler.sendMessageDelayed(msg, 10 * 1000);
					
					if (bucketsHandler.hasMessages(BUCKETS_TIME_COUNT_DOWN)) {
						bucketsHandler.removeMessages(BUCKETS_TIME_COUNT_DOWN);
					}
				}
			}
		});
	} 
	
	/**
	 * Called when the countdown reaches zero and for a failure broadcast. Like caskFinish, it does
	 * nothing unless the banner is showing. Otherwise it expands the banner with the failure
	 * image, hides everything after 10 seconds, and stops the tick.
	 */
	private void caskFailed() {
		if (buckets_detail_content.getVisibility() == View.VISIBLE || buckets_breviary_content.getVisibility() == View.VISIBLE) {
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
	 * Fetches the current cask for mChannel. mIsFirstEnter decides whether a running cask goes
	 * through caskStart, which sets up the whole banner, or through caskUpdate, which only
	 * refreshes the numbers.
	 */
	class BucketsStatusUpdateTask extends AsyncTask<Void, Integer, String>{
		
		boolean mIsFirstEnter;

		public BucketsStatusUpdateTask(boolean firstEnter) {
			mIsFirstEnter = firstEnter;
		}

		@Override
		protected String doInBackground(Void... params) {
			Map<String, String> bodyMap = new HashMap<String, String>();
			bodyMap.put("cid", mChannel.getUid());
			return HttpUtils.getRequest(ApiUrls.ParcelLotteryUrls.CURRENT_CASK_LIST_URL, bodyMap);
		}
		
		@Override
		protected void onPostExecute(String result) {
			// After destory sets mOwner to null, the task returns without queueing another
			// BUCKETS_UPDATE, which ends the polling chain.
			if (mOwner == null) {
				return;
			}
			try {
				System.out.println("---result---->" + result);
				JSONObject json = new JSONObject(result);
				String caskId = json.getString("caskId");
				String status = json.getString("status");
				int totalNum = json.getInt("totalNumber");
				int currentNum = json.getInt("currentNumber");
				long etime = json.getLong("etime");
				long servertime = json.getLong("servertime");
				
				// remainingTimeSecond is set even on the update path, so a running countdown is
				// corrected by the server once a minute. Any status other than "running" hides
				// both forms of the banner.
				if (StringUtil.isEqual("running", status)) {
					remainingTimeSecond = (etime - servertime) / 1000;
					if (mIsFirstEnter) {
						caskStart(caskId, currentNum, totalNum, false, etime, servertime);
					} else {
						caskUpdate(caskId, currentNum, totalNum);
					}
				} else {
					buckets_detail_content.setVisibility(View.GONE);
					buckets_breviary_content.setVisibility(View.GONE);
				}
				
				// The next poll is queued 60 seconds later whether the parse succeeded or threw.
				// Failures include a null result, a missing key and bad JSON.
				Message msg = bucketsHandler.obtainMessage(BUCKETS_UPDATE);
				bucketsHandler.sendMessageDelayed(msg, 1 * 60 * 1000);
			} catch (Exception e) {
				Message msg = bucketsHandler.obtainMessage(BUCKETS_UPDATE);
				bucketsHandler.sendMessageDelayed(msg, 1 * 60 * 1000);
			}
		}
	}
	
	
	/**
	 * Handles two message codes: 10 for a danmaku arriving from the surface view, and 20 for a
	 * danmaku this handler has delayed until its player time. Head-image danmaku are never listed.
	 */
	private static class DanmakuMessageHandler extends WeakHandler{

		private ChatDistrictViewProxy mOwner;

		public DanmakuMessageHandler(ChatDistrictViewProxy ownerActivity) {
			super(ownerActivity);
			mOwner = ownerActivity;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			
			ChatDistrictViewProxy proxy = (ChatDistrictViewProxy) getOwner();
			if (proxy != null) {
				switch (msg.what) {
				case 10:
					DanmakuChat chat = (DanmakuChat) msg.obj;
					
					if (!StringUtil.isEqual(chat.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG)) {
						// Newest entries are at index 0, so drop the oldest one at the end
						if (proxy.chatsList.size() >= DANMAKU_LIST_MAX_SIZE) {
							proxy.chatsList.remove(proxy.chatsList.size() - 1);
						}
						
						// The time check that follows keeps a danmaku only if its player time is
						// no more than 5 seconds ahead of playback and no more than
						// TIME_DANMAKU_MAX_TOLERATE behind it. Example at current time 100000:
						// 104000 is listed now; 110000 is posted again as code 20 with a 10000 ms
						// delay; 5000, which is 95 seconds behind, is dropped.
						Long playerTime = chat.getPlayerTime();
						long currentTime = (long) FifoController.getCurrentPlayTime();
						String name = chat.nickName;
						String data = chat.chatText;
						String avatar_url = chat.getAvatarUrl();
						
						if (playerTime <= currentTime + 5 * 1000 && currentTime - playerTime <= TIME_DANMAKU_MAX_TOLERATE) {
							String currentTimeMills = proxy.buildTimeLine(System.currentTimeMillis());
							ChatContent item = new ChatContent(name, data, currentTimeMills, false, avatar_url);
							item.setSayTime(System.currentTimeMillis());
							proxy.chatsList.add(0, item);
							proxy.sendChatContentBroadcast(item);
							
							// Every entry's label is rebuilt from its sayTime on each insert, so
							// older entries age from just now to the minute labels and then to
							// clock times.
							for (int i = 0; i < proxy.chatsList.size(); i++) {
								((ChatContent) proxy.chatsList.get(i)).setTimeLine(proxy.buildTimeLine(((ChatContent) proxy.chatsList.get(i)).getSayTime()));
							}
							
							proxy.chatListViewAdapter.notifyDataSetChanged();
							// The list only jumps to the newest entry while auto-scroll is on;
							// otherwise a user reading older entries keeps their place.
							if (proxy.chatScrollToButtom) {
								proxy.player_chat_listview.setSelection(0);
							}
						} else if (playerTime > currentTime) {
							// Not yet due: render it once the player reaches its time
							Message message = proxy.mDanmakuMessageHandler.obtainMessage();
							message.what = 20;
							message.obj = chat;
							proxy.mDanmakuMessageHandler.sendMessageDelayed(message, playerTime - currentTime);
						}
					}
					
					break;
				// A delayed danmaku is listed without checking the time window again. The size cap
				// is checked again because the list may have grown during the delay. The entry is
				// stamped with the time it is shown, not the time it arrived.
				case 20:
					DanmakuChat cha = (DanmakuChat) msg.obj;
					
					if (!StringUtil.isEqual(cha.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG)) {
						if (proxy.chatsList.size() >= DANMAKU_LIST_MAX_SIZE) {
							proxy.chatsList.remove(proxy.chatsList.size() - 1);
						}
						
						String avatar_url = cha.getAvatarUrl();
						String currentTimeMills = proxy.buildTimeLine(System.currentTimeMillis());
						ChatContent item = new ChatContent(cha.nickName, cha.chatText, currentTimeMills, false, avatar_url);
						item.setSayTime(System.currentTimeMillis());
						proxy.chatsList.add(0, item);
						proxy.sendChatContentBroadcast(item);
						
						for (int i = 0; i < proxy.chatsList.size(); i++) {
							((ChatContent) proxy.chatsList.get(i)).setTimeLine(proxy.buildTimeLine(((ChatContent) proxy.chatsList.get(i)).getSayTime()));
						}
						
						proxy.chatListViewAdapter.notifyDataSetChanged();
						if (proxy.chatScrollToButtom) {
							proxy.player_chat_listview.setSelection(0);
						}
					}
					break;
				default:
					break;
				}
			}
		}
		
	}
	
	/**
	 * Passed to the owner's danmaku surface view in initContentView. As a field initializer it
	 * already exists before the constructor body runs.
	 */
	public Handler mDanmakuMessageHandler = new DanmakuMessageHandler(this);
	
	/**
	 * Turns app broadcasts into list entries and cask banner changes.
	 */
	private class DanmakuMsgReceiver extends BroadcastReceiver {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			final String reason = intent.getStringExtra("reason");
			// With no channel yet, nothing is handled, including the cask reasons.
			if (mChannel == null) return;
			
			// Chat-type reasons are handled only while chat is on. Gift and reward entries must
			// carry a cid equal to the channel's uid. Lucky-money and trumpet entries are not
			// filtered by cid. None of these paths trims the list or refreshes older time labels.
			if (isChatOn && StringUtil.isEqual(action, "action_danmaku_msg")) {
				if (StringUtil.isEqual(reason, "reason_gift_msg")) {
					String anchor_uid = intent.getStringExtra("cid");
					if (StringUtil.isEqual(anchor_uid, mChannel.getUid())) {
						String name = intent.getStringExtra("user_name");
						String data = "";
						String avatar_url = intent.getStringExtra("user_avatar_url");
						
						String currentTime = buildTimeLine(System.currentTimeMillis());
						ChatContent item = new ChatContent(name, data, currentTime, false, avatar_url);
						item.setSayTime(System.currentTimeMillis());
						item.setChatType("gift");
						item.setGiftUrl(intent.getStringExtra("gift_url"));
						// A missing gift_number counts as 1, and a fixed suffix is added to it for
						// display.
						item.setGiftNum(intent.getIntExtra("gift_number", 1) + "个");
						item.setAnchor_name(intent.getStringExtra("runame"));
						chatsList.add(0, item);
						sendChatContentBroadcast(item);
							
						chatListViewAdapter.notifyDataSetChanged();
						if (chatScrollToButtom) {
							player_chat_listview.setSelection(0);
						}
					}
				} else if (StringUtil.isEqual(reason, "reason_reward_msg")) {
					try {
						if (mChannel != null && StringUtil.isEqual(mChannel.getUid(), intent.getStringExtra("cid"))) {
							String name = intent.getStringExtra("uname");
							String data = "";
							String avatar_url = intent.getStringExtra("upic");
							
							String currentTime = buildTimeLine(System.currentTimeMillis());
							ChatContent item = new ChatContent(name, data, currentTime, false, avatar_url);
							item.setSayTime(System.currentTimeMillis());
							item.setChatType("reward");
							item.setChat(intent.getStringExtra("rewardRMB"));
							chatsList.add(0, item);
							sendChatContentBroadcast(item);
								
							chatListViewAdapter.notifyDataSetChanged();
							if (chatScrollToButtom) {
								player_chat_listview.setSelection(0);
							}
						}
					} catch (Exception e) {}
				} else if (StringUtil.isEqual(reason, "reason_lucky_gift_msg")) {
					// A broadcast without a record is dropped by returning early. This skips
					// nothing else, because the cask checks below need a different reason.
					GiftRecord giftRecord = (GiftRecord) intent.getSerializableExtra("lucky_gift_msg");
					if (giftRecord == null) {
						return;
					}
					
					String name = giftRecord.getUname();
					String data = "";
					String avatar_url = "";
					
					String currentTime = buildTimeLine(System.currentTimeMillis());
					ChatContent item = new ChatContent(name, data, currentTime, false, avatar_url);
					item.setSayTime(System.currentTimeMillis());
					item.setChatType("lucky_money");
					item.setAnchor_name(giftRecord.getGiftId());
					item.setLucky_money(giftRecord.getMoney());
					item.setLucky_rate(giftRecord.getRate());
					item.setGiftUrl(giftRecord.getGiftPicture());
					item.setGiftNum(giftRecord.getNumber() + "");
					item.setUid(giftRecord.getUid());
					item.setCombo_num(giftRecord.getComboNum());
					chatsList.add(0, item);
					sendChatContentBroadcast(item);
					
					chatListViewAdapter.notifyDataSetChanged();
					if (chatScrollToButtom) {
						player_chat_listview.setSelection(0);
					}
				} else if (StringUtil.isEqual(reason, "reason_trumpet_msg")) {
					String name = intent.getStringExtra("uname");
					String data = intent.getStringExtra("text");
					String avatar_url = "";
					
					String currentTime = buildTimeLine(System.currentTimeMillis());
					ChatContent item = new ChatContent(name, data, currentTime, false, avatar_url);
					item.setSayTime(System.currentTimeMillis());
					item.setChatType("trumpet");
					item.setTrumpetGlobal(intent.getBooleanExtra("isGlobal", false));
					item.setChatLink(intent.getStringExtra("link"));
					chatsList.add(0, item);
					sendChatContentBroadcast(item);
					
					chatListViewAdapter.notifyDataSetChanged();
					if (chatScrollToButtom) {
						player_chat_listview.setSelection(0);
					}
				}
			}
			
			// Cask reasons are handled whether or not chat is on. A start broadcast without times
			// defaults to now plus 5 minutes against now, which gives a 300-second countdown.
			// Start and update require total_num above zero because caskStart and caskUpdate
			// divide by it; finish does not divide, so it has no such check.
			if (StringUtil.isEqual(reason, "reason_cask_start")) {
				String cask_id = intent.getStringExtra("cask_id");
				int current_num = intent.getIntExtra("current_num", 0);
				int total_num = intent.getIntExtra("total_num", 0);
				long etime = intent.getLongExtra("etime", System.currentTimeMillis() + 5 * 60 * 1000);
				long servertime = intent.getLongExtra("servertime", System.currentTimeMillis());
				if (total_num > 0) {
					caskStart(cask_id, current_num, total_num, true, etime, servertime);
				}
			} else if (StringUtil.isEqual(reason, "reason_cask_finish")) {
				String cask_id = intent.getStringExtra("cask_id");
				int current_num = intent.getIntExtra("current_num", 0);
				int total_num = intent.getIntExtra("total_num", 0);
				caskFinish(cask_id, current_num, total_num);
			} else if (StringUtil.isEqual(reason, "resaon_cask_failed")) {
				caskFailed();
			} else if (StringUtil.isEqual(reason, "reason_cask_update")) {
				String cask_id = intent.getStringExtra("cask_id");
				int current_num = intent.getIntExtra("current_num", 0);
				int total_num = intent.getIntExtra("total_num", 0);
				if (total_num > 0) {
					caskUpdate(cask_id, current_num, total_num);
				}
			}
		}
		
	}
	
	/**
	 * Caches the two text views of a reward row.
	 */
	static class RewardViewHolder {
		private TextView reward_item_user_name;
		private TextView reward_num;
		public RewardViewHolder(View v) {
			reward_item_user_name = (TextView) v.findViewById(R.id.reward_item_user_name);
			reward_num  = (TextView) v.findViewById(R.id.reward_num);
		}
	}
	
	/**
	 * Caches the views of a lucky-money row. combo_text is found by the id combo_num, and
	 * combo_content is the block that holds it.
	 */
	static class LuckyGiftMoneyHolder {
		private TextView lucky_gift_item_user_name;
		private TextView lucky_gift_num;
		private ImageView gift_item_gift_img;
		
		private TextView lucky_gift_rate;
		private TextView lucky_gift_message;
		private TextView combo_text;
		
		private View combo_content;
		
		public LuckyGiftMoneyHolder(View v) {
			lucky_gift_item_user_name  = (TextView) v.findViewById(R.id.lucky_gift_item_user_name);
			lucky_gift_num  = (TextView) v.findViewById(R.id.lucky_gift_num);
			gift_item_gift_img  = (ImageView) v.findViewById(R.id.gift_item_gift_img);
			
			lucky_gift_rate  = (TextView) v.findViewById(R.id.lucky_gift_rate);
			lucky_gift_message  = (TextView) v.findViewById(R.id.lucky_gift_message);
			
			combo_text  = (TextView) v.findViewById(R.id.combo_num);
			combo_content  = v.findViewById(R.id.combo_content);
		}
	}
	
	/**
	 * Caches the views of a gift row, including the anchor name set from each entry.
	 */
	static class GiftViewHolder {
		private TextView gift_item_user_name;
		private ImageView gift_item_gift_img;
		private  TextView chat_anchor_name;
		private TextView gift_num;
		public GiftViewHolder(View v) {
			gift_item_user_name = (TextView) v.findViewById(R.id.gift_item_user_name);
			gift_item_gift_img  = (ImageView) v.findViewById(R.id.gift_item_gift_img);
			chat_anchor_name  = (TextView) v.findViewById(R.id.chat_anchor_name);
			gift_num  = (TextView) v.findViewById(R.id.gift_num);
		}
	}
	
	/**
	 * Caches the name and message views of a plain chat row.
	 */
	static class ChatViewHolder {
		private TextView chatText;
		private TextView chat_user_name;
		public ChatViewHolder(View v) {
			chat_user_name = (TextView) v.findViewById(R.id.chat_user_name);
			chatText = (TextView) v.findViewById(R.id.chat_user_message);
		}
	}
	
	/**
	 * Only unregisters the broadcast receiver through the owner activity; the handlers and polling
	 * chains are stopped in destory.
	 */
	public void destoryProxy() {
		if (danmakuMsgReceiver != null) {
			mOwner.unregisterReceiver(danmakuMsgReceiver);
		}
	}
	
	
	/**
	 * Nulls mOwner, which destoryProxy still needs to unregister the receiver, so destoryProxy
	 * must run first. Every pending buckets message (poll, countdown, fade-outs) and the free-gift
	 * check chain are cancelled here; a free-gift check still out queues no new one.
	 */
	public void destory() {
		mOwner = null;
		
		if (bucketsHandler != null) {
			bucketsHandler.removeCallbacksAndMessages(null);
		}
		if (freeGiftCheckHandler != null) {
			if (freeGiftCheckHandler.hasMessages(1)) {
				freeGiftCheckHandler.removeMessages(1);
			}
		}
	}
	
	/**
	 * The account's PropSummary entries of type "key", rebuilt by update_p_key_views. key_index
	 * points into this list and is read by the key button's click listener.
	 */
	ArrayList keys = new ArrayList();
	int key_index = 0;
	
	/**
	 * Picks which key to show: a key with prop id "01" if present, else one with "02", else the
	 * first key. The "01" loop runs last, so it overrides "02", and within each loop the last
	 * match wins. Example: ids [03, 02, 01] give index 2. Counts above 99 are shown as "99+". With
	 * no keys, a default copper icon and "0" are shown.
	 */
	@SuppressWarnings("unchecked")
	public void update_p_key_views() {
		ArrayList props = AccountManager.getInstance().getAccounts();

		keys = new ArrayList();
		key_index = 0;
		for (int i = 0; i < props.size(); i++) {
			if (StringUtil.isEqual("key", ((PropSummary) props.get(i)).getType())) {
				keys.add(props.get(i));
			}
		}
		
		if (keys.size() > 0) {
			
			for (int i = 0; i < keys.size(); i++) {
				if (StringUtil.isEqual("02", ((PropSummary) keys.get(i)).getPropId())) {
					key_index = i;
				}
			}
			
			for (int i = 0; i < keys.size(); i++) {
				if (StringUtil.isEqual("01", ((PropSummary) keys.get(i)).getPropId())) {
					key_index = i;
				}
			}
			
			ImageLoader.getInstance().displayImage(((PropSummary) keys.get(key_index)).getPictureUrl(), p_package_keys_img, ImageLoaderHelper.getGiftImageOptions());
			if (((PropSummary) keys.get(key_index)).getTotal() > 99) {
				p_key_num.setText("99+");
			} else {
				p_key_num.setText(((PropSummary) keys.get(key_index)).getTotal() + "");
			}
			
		} else {
			p_package_keys_img.setImageResource(R.drawable.copper_key);
			p_key_num.setText("0");
		}
	}
	
	
	/**
	 * Fetches the free-gift image URL and shows it on the button. On any failure, freeGiftImg is
	 * reset and the loader is asked to show that reset value instead.
	 */
	class FreeGiftInfoGetTask extends AsyncTask<Void, Integer, String>{

		@Override
		protected String doInBackground(Void... params) {
			String result = HttpUtils.getRequest(ApiUrls.GiftPayUrls.FREE_GIFT_INFO_URL, null);
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				JSONObject json = new JSONObject(result);
				freeGiftImg = json.getString("freegiftpicurl");
				ImageLoader.getInstance().displayImage(freeGiftImg, p_free_gift_pic, ImageLoaderHelper.getGiftImageOptions());
			} catch (Exception e) {
				freeGiftImg = "";
				ImageLoader.getInstance().displayImage(freeGiftImg, p_free_gift_pic, ImageLoaderHelper.getGiftImageOptions());
			}
		}
	}
	
	/**
	 * One step of the free-gift poll: it reads the count and cooldown, redraws the ring, and
	 * queues the next check on FreeGiftCheckHandler.
	 */
	class FreeGiftCheckTask extends AsyncTask<Void, Integer, String>{

		@Override
		protected String doInBackground(Void... params) {
			final String url = ApiUrls.GiftPayUrls.GET_FREE_GIFT_URL;
			String result = HttpUtils.getWithParams(url, null, RequestHeaders.getHeaderString(), "");
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// After destory, no views are updated and no new check is queued, so the chain ends
			// here.
			if (mOwner == null) {
				return;
			}
			try {
				System.out.println("-------->" + result);
				JSONObject json = new JSONObject(result);
				int ret = json.getInt("ret");
				
				// The count and cooldown are stored and drawn before ret is checked, so they are
				// used whatever ret the server returns.
				currentFreeGiftNum = json.getInt("freegiftnum");
				maxColdDownTime = json.getLong("freegiftmaxcolddown");
				currentColdDownTime = json.getLong("freegiftxepiretime") - json.getLong("servertime");
				
				updateFreeGiftViews(true);
				
				// For ret 605 or 601 the next check comes in 60 seconds. Otherwise it comes after
				// one thirtieth of the maximum cooldown: 600000 gives every 20000 ms. A failed
				// request or parse zeroes the state and retries in 30 seconds.
				if (ret == 605 || ret == 601) {
					Message msg = freeGiftCheckHandler.obtainMessage(1);
					freeGiftCheckHandler.sendMessageDelayed(msg, 1 * 60 * 1000);
				} else {
					Message msg = freeGiftCheckHandler.obtainMessage(1);
					freeGiftCheckHandler.sendMessageDelayed(msg, maxColdDownTime / 30);
				}
			} catch (Exception e) {
				currentFreeGiftNum = 0;
				maxColdDownTime = 0;
				currentColdDownTime = 0;
				updateFreeGiftViews(false);
				
				Message msg = freeGiftCheckHandler.obtainMessage(1);
				freeGiftCheckHandler.sendMessageDelayed(msg, 30 * 1000);
			}
		}
	}
	
	/**
	 * Any message it receives starts a new FreeGiftCheckTask; what 1 is the only code it is sent.
	 */
	class FreeGiftCheckHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			new FreeGiftCheckTask().execute();
		}
	}
	
	/**
	 * Sends one free gift to the current channel, then refreshes the free-gift state from the
	 * server's reply.
	 */
	class SendFreeGiftTask extends AsyncTask<Void, Integer, String>{

		@Override
		protected String doInBackground(Void... params) {
			// Set in sendFreeGift and cleared in onPostExecute.
			final String url = ApiUrls.GiftPayUrls.SEND_FREE_GIFT_URL;
			Map<String, String> bodyMap = new HashMap<String, String>();
			bodyMap.put("cid", mChannel.getUid());
			String result = HttpUtils.getWithParams(url, bodyMap, RequestHeaders.getHeaderString(), "");
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject json = new JSONObject(result);
				int ret = json.getInt("ret");
				// On ret 0 the owner activity updates its own local count, then the new server
				// values redraw the ring. Otherwise the server's desc is shown, or a default
				// message if it has none.
				if (ret == 0) {
					// 免费礼物赠送成功
					if (mOwner instanceof ZYTVLandPlayerActivity) {
						((ZYTVLandPlayerActivity) mOwner).updateFreeGiftNumLocal();
					} else {
						((ZYTVVideoPlayerActivity) mOwner).updateFreeGiftNumLocal();
					}
					currentFreeGiftNum = json.getInt("freegiftnum");
					maxColdDownTime = json.getLong("freegiftmaxcolddown");
					currentColdDownTime = json.getLong("freegiftxepiretime") - json.getLong("servertime");
					
					updateFreeGiftViews(true);
					
					ToastUtil.showToast(mOwner, "赠送成功,感谢您对主播的支持.");
				} else {
					// 失败
					String desc = json.optString("desc", "赠送失败,请稍后再试");
					ToastUtil.showToast(mOwner, desc);
				}
				// The flag is cleared at the end of the try and in the catch, so a failed request
				// or a bad reply never keeps sendFreeGift blocked.
				isSendFreeGiftTaskRunning = false;
			} catch (Exception e) {
				ToastUtil.showToast(mOwner, "赠送失败,请稍后再试");
				isSendFreeGiftTaskRunning = false;
			}
		}
	}
}
