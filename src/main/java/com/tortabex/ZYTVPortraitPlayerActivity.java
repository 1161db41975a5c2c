/*
 * Plays one live channel in a portrait screen with chat and gift overlays. A channel id is fetched
 * on a ChannelInfoGetterThread and the JSON reply goes to ChannelInfoHandler on the UI thread. For
 * system channels that handler builds a FIFO, and the play URL arrives later through FifoHandler;
 * for other channels it decrypts vipPlayInfo and plays its origin URL at once. An 8-second message
 * on CustomHandler works as a watchdog: it is armed whenever a load or a buffering pause starts
 * and cancelled on the first frame, on buffering end or when a status view is shown, and if it
 * fires, playback stops and the error view appears. Chat handlers and broadcast receivers add
 * entries to the shared chatsList, rebroadcast each one, and hand the whole list to
 * interactionProxy.
 */
package com.tortabex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.Channel;

import app.gift.GiftMessage;
import app.gift.GiftRecord;
import app.gift.GiftWindow;

import app.report.DebugConfig;

import app.award.Award;

import app.common.DeviceInfo;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.NetworkUtil;
import app.common.PlayerLauncher;
import app.common.ToastUtil;
import app.common.PrefsHelper;
import app.common.StringUtil;

import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.WeakHandler;
import com.landeza.activity.ZYTVVideoEndActivity;
import com.landeza.danmaku.DanmakuChat;
import com.landeza.danmaku.DanmakuSurfaceView;
import com.landeza.service.ZYTVService;
import com.landeza.ui.NoLimitSizeIjkVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ZYTVPortraitPlayerActivity extends Activity implements IMediaPlayer.OnCompletionListener,
		IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
	/**
	 * Named-pipe path given to FifoController.createFifo on the system-channel path; it is static,
	 * so every instance uses the same pipe.
	 */
	public static String fifoName = "/data/data/com.landeza/files/fifo";

	/**
	 * Key read from the decrypted VIP play info to pick the URL, and the starting value of
	 * currentSelectedResolution.
	 */
	private static final String RESOLUTION_ORIGIN = "origin";
	private static final String RESOLUTION_HIGH = "high";
	private static final String RESOLUTION_MEDIUM = "medium";

	private NoLimitSizeIjkVideoView mVideoView;
	private FrameLayout video_field;
	private ImageView loading_content;
	private ProgressBar test_pb;
	private View content_player_msg_port;
	private ViewPager player_pager;
	private ZYTVPlayerPagerAdapter zytvPlayerPagerAdapter;
	private DanmakuSurfaceView danmaku_surface;
	private ZYTVPortraitInteractionProxy interactionProxy;
	private ZYTVPortraitCleanProxy cleanProxy;
	private DanmakuMsgReceiver danmakuMsgReceiver;
	private UserAccountInfoUpdatedReceiver userAccountInfoUpdatedReceiver;
	/**
	 * Set by onNewIntent after it has started its own channel fetch, so the onResume that follows
	 * skips a second fetch; onResume clears it again at its end.
	 */
	private boolean isOnNewIntentCalled=false;
	/**
	 * True between onPause and the next onResume or onNewIntent; ChannelInfoHandler drops any
	 * reply that lands in that window, so a late network result cannot start playback in the
	 * background.
	 */
	private boolean isPlayerPaused = false;
	// 弹幕模块
	private ArrayList<ChatContent> chatsList = new ArrayList<ChatContent>();// 弹幕列表

	/**
	 * DanmakuMessageHandler removes the oldest entries until the list is below this size before it
	 * adds one.
	 */
	private static final int DANMAKU_LIST_MAX_SIZE = 1000;

	/**
	 * When true, the receiver ignores gift, reward, lucky-gift and trumpet reasons; it is set from
	 * outside through setGiftBanState.
	 */
	private boolean isGiftMsgBanned;
	// 退出播放所需handler 的消息标志
	private final static int EXIT_MSG_DELAY = 666;

	/**
	 * Given to danmaku_surface in initPlayer, which posts DanmakuChat objects to it.
	 */
	public Handler mDanmakuMessageHandler = new DanmakuMessageHandler(this);

	private String fromPage;
	private String fengmianUrl;
	/**
	 * Set once a channel-closed broadcast arrives; after that, onInfo stops re-arming the watchdog
	 * when buffering starts.
	 */
	private boolean isForbidden = false;

	/**
	 * Holds the requested cid until channel info arrives, then the server's cid. UseMediaCodec
	 * calls startsWith on it, so it must not be null when playVideo runs.
	 */
	private String channelId = "";
	private Channel currentChannel = null;
	private String currentSelectedResolution = RESOLUTION_ORIGIN;
	// 播放器状态视图相关
	private View ll_player_not_live;
	private TextView player_not_live_change_channel, player_not_live_refresh;
	private View ll_player_error;
	private TextView tv_player_change_channel, tv_player_refresh;
	private View ll_forbidden;
	private TextView tv_forbidden_reason, tv_forbidden_time;
	private View ll_player_error_unknow;

	// FIFO事件处理Handler用弱引用
	public final Handler fifoEventHandler = new FifoHandler(this);
	// 退出播放所需handler
	private final Handler mCustomhandler = new CustomHandler(this);
	/**
	 * Created in initPlayer on the UI thread; ChannelInfoGetterThread posts to it, so initPlayer
	 * must run before any fetch.
	 */
	private ChannelInfoHandler channelInfoHandler = null;

	/**
	 * Runs when the anchor ends the show. It posts the channel uid to the suggestion endpoint and
	 * collects same-type channels, then different-type ones, skipping any that Channel.fromJson
	 * returns as null. With fewer than 4 channels, or if anything throws while parsing, it shows
	 * the "live ended" toast and finishes. Otherwise it opens the end screen with the list and the
	 * cover URL. Example: 2 same-type plus 1 different-type gives 3, so the toast path is taken.
	 */
	class GetSuggestChannelTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			HashMap hashMap = new HashMap<String, String>();
			// Reads currentChannel on the background thread; the receiver only starts this task
			// after checking that it is non-null.
			hashMap.put("uid", currentChannel.getUid());
			return HttpUtils.postRequest(ApiUrls.GET_PLAY_END_SUGGEST_URL, hashMap);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject resultJson = new JSONObject(result);
				JSONArray sameTypeSuggestArray = resultJson.optJSONArray("sameTypeSuggest");
				JSONArray diffTypeSuggeArray = resultJson.optJSONArray("diffTypeSuggest");
				ArrayList<Channel> channels = new ArrayList<Channel>();
				for (int i = 0; sameTypeSuggestArray != null && i < sameTypeSuggestArray.length(); i++) {
					JSONObject channelObj = sameTypeSuggestArray.getJSONObject(i);
					Channel channel = Channel.fromJson(channelObj);
					if (channel != null) {
						channels.add(channel);
					}
				}
				for (int i = 0; diffTypeSuggeArray != null && i < diffTypeSuggeArray.length(); i++) {
					JSONObject channelObj = diffTypeSuggeArray.getJSONObject(i);
					Channel channel = Channel.fromJson(channelObj);
					if (channel != null) {
						channels.add(channel);
					}
				}
				if (channels.size() < 4) {
					ToastUtil.showToast(ZYTVPortraitPlayerActivity.this, "直播已结束");
					finish();
				} else {
					Intent intent = new Intent(ZYTVPortraitPlayerActivity.this, ZYTVVideoEndActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", channels);
					bundle.putString("coverUrl", fengmianUrl);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			} catch (Exception e) {
				ToastUtil.showToast(ZYTVPortraitPlayerActivity.this, "直播已结束");
				finish();
			}

		}

	}

	public static class FifoHandler extends WeakHandler {

		public FifoHandler(ZYTVPortraitPlayerActivity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ZYTVPortraitPlayerActivity a = (ZYTVPortraitPlayerActivity) getOwner();
			if (a != null) {
				switch (msg.what) {
				case 0: {
					// The FIFO side sends hwd_enable and playUrl in the data bundle; the decode
					// flag is stored globally before playback starts.
					DeviceInfo.getInstance().setGlobalMediaCodec(msg.getData().getBoolean("hwd_enable"));
					Object urlObj=msg.getData().get("playUrl");
					// toString throws if the bundle has no playUrl, because get returns null then.
					String url=urlObj.toString();
					System.out.println("-----portrait--test--->data url="+url);
					a.playVideo(url);
				}
					break;
				}
			}
		}
	}

	/**
	 * Watchdog handler held by a weak owner reference, so a message that fires after the activity
	 * is gone does nothing.
	 */
	private static class CustomHandler extends WeakHandler {

		public CustomHandler(ZYTVPortraitPlayerActivity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ZYTVPortraitPlayerActivity a = (ZYTVPortraitPlayerActivity) getOwner();
			if (a != null) {
				switch (msg.what) {
				// Reached only if 8 s pass after the last sendExitMsg with no cancelExitMsg in
				// between, that is, no first frame and no end of buffering.
				case ZYTVPortraitPlayerActivity.EXIT_MSG_DELAY:
					a.stopPlay();
					a.showPlayerError();
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * handler 处理获得频道信息
	 * 
	 */
	class ChannelInfoHandler extends Handler {

		/**
		 * Binds to the looper of the creating thread; initPlayer creates it on the main thread, so
		 * handleMessage runs on the UI thread.
		 */
		public ChannelInfoHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			// Drops replies that arrive after onPause; the next onResume fetches again.
			if (isPlayerPaused) {
				return;
			}

			try {
				System.out.println("--------port------>get info" + result);
				JSONObject channelInfoJson = new JSONObject(result);
				Channel channel = Channel.fromJson(channelInfoJson);
				String tmpPlayInfo = channelInfoJson.optString("vipPlayInfo", "");
				// A missing playStatusCode reads as -1 and falls through to the unknown-error
				// view.
				int statusCode = channelInfoJson.optInt("playStatusCode", -1);

				if (channel != null) {
					// Status 0 plays. System channels only create the FIFO and wait for
					// FifoHandler to deliver the URL. Other channels decrypt vipPlayInfo and start
					// the origin URL directly.
					if (statusCode == 0) {
						if (channel.isSystemChannel()) {
							FifoController.setDebug(FifoController.debugState);
							FifoController.getKey(DeviceInfo.getInstance().getAppContext());
							// Uses channelId as it was before the fetch; it is replaced by the
							// server cid only below.
							FifoController.createFifo(fifoName, channelId);
							showLoading();
						} else {

							DebugConfig.onVipChannelOpen(channelId);

							String decryptVipInfo = "";
							FifoController.getKey(DeviceInfo.getInstance().getAppContext());
							decryptVipInfo = FifoController.decryptVipPlayInfo(tmpPlayInfo);
							Log.d("test", "decryptVipInfo decrypted");
							JSONObject vipPlayInfoJson = new JSONObject(decryptVipInfo);
							// getString throws if origin is missing, which ends in the catch: a
							// toast and finish.
							String playUrl = vipPlayInfoJson.getString(RESOLUTION_ORIGIN);
							FifoController.multiStreamCreateFifo(channelId, currentSelectedResolution);
							Log.d("test", "origin playUrl ready");
							playVideo(playUrl);
							showLoading();
						}

						// Runs for both play paths: publishes the channel, adopts the server cid,
						// then loads gifts, joins chat and refreshes the overlay for that cid.
						PlayerLauncher.getInstance().setCurrentChannel(channel);

						currentChannel = channel;
						channelId = currentChannel.getCid();

						GiftWindow.getInstance().loadGiftList(channelId, "");
						danmaku_surface.joinChannel(channelId);
						interactionProxy.updatePage(currentChannel);
					} else if (statusCode == 903) {
						stopPlay();
						cancelExitMsg();

						String channelClosedReason = channel.getCloseReason();
						if (StringUtil.isEmpty(channelClosedReason)) {
							channelClosedReason = "频道被关停";
						}
						if (channel.getCloseUntil() == 0) {
							channelForbidden(channelClosedReason, "");
						} else {
							channelForbidden(channelClosedReason,
									"解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", channel.getCloseUntil()));
						}
					} else if (statusCode == 905) {
						// For status 905 the not-live view is shown, again with the watchdog
						// cancelled.
						stopPlay();
						cancelExitMsg();
						showChannelNotAlive();
					} else {
						stopPlay();
						cancelExitMsg();
						showPlayerUnknowError();
					}
				} else {
					ToastUtil.showToast(getApplicationContext(), "节目不存在了...");
					finish();
				}
			} catch (Exception e) {
				ToastUtil.showToast(getApplicationContext(), "节目不存在了....");
				finish();
			}

		}
	}

	/**
	 * 获得频道信息线程
	 * 
	 */
	class ChannelInfoGetterThread extends Thread {

		String mCid = "";

		public ChannelInfoGetterThread(String cid) {
			mCid = cid;
		}

		/**
		 * Runs the network request off the UI thread and posts the raw response string, possibly
		 * null, to channelInfoHandler.
		 */
		public void run() {
			HashMap hashMap = new HashMap<String, String>();
			hashMap.put("cid", mCid);
			System.out.println("-----player channel info-- start-->");
			String result = HttpUtils.postForm(ApiUrls.CHANNEL_INFO_URL, hashMap, RequestHeaders.getHeaderString());
			Message msg = channelInfoHandler.obtainMessage();
			msg.obj = result;
			channelInfoHandler.sendMessage(msg);
		}
	}

	/**
	 * Playback is not started here: onCreate reads the intent, inflates the layout and builds the
	 * views. initPlayer must come before initPlayerPager and the receivers, since handlers and
	 * adapters read channelInfoHandler and interactionProxy. The first onResume starts the fetch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ZYTVService.requestUpdate(this, false);
		// If the wifi-only setting is on and the network is not high-speed, a toast is shown and
		// the activity finishes.
		if (PrefsHelper.getBoolean(getApplicationContext(), "user_general_setting_data", "watch_only_wifi", false)
				&& !NetworkUtil.isHighSpeedNetwork(this)) {
			ToastUtil.showToast(getApplicationContext(), "您已设置仅在WIFI状态下观看,如有需要请修改通用设置");
			finish();
		}

		channelId = getIntent().getStringExtra("cid");

		fromPage = getIntent().getStringExtra("fromPage");
		fengmianUrl = getIntent().getStringExtra("coverUrl");

		if (StringUtil.isEmpty(channelId)) {
			ToastUtil.showToast(getApplicationContext(), "节目不存在了,请观看其他节目");
			finish();
		}
		setContentView(R.layout.layout_portrait_player_activity);
		initPlayer();
		initPlayerPager();
		initBroadcastReceivers();
		initPlayerStatusViews();
	}

	/**
	 * onPause tore down playback and the FIFO, so every resume fetches channel info again, unless
	 * onNewIntent has just done so. The watchdog is armed for that load.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("-----portrait---new onResume-");
		isPlayerPaused = false;
		if (!NetworkUtil.isHighSpeedNetwork(this)) {
			ToastUtil.showToast(getApplicationContext(), "您正在使用数据流量观看,请注意您的资费");
		}

		if(!isOnNewIntentCalled){
			FifoEventHandler.getInstance().fifoHandler = fifoEventHandler;
			tryPlayChannelByCid(channelId);
		}
		sendExitMsg();
		DebugConfig.onChannelOpen(channelId);
		
		isOnNewIntentCalled=false;

	}

	/**
	 * Switches channel inside the same activity. isPlayerPaused is cleared here because this runs
	 * while the activity is paused, and otherwise the reply would be dropped. The flag keeps the
	 * next onResume from fetching again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String newChannelId=intent.getStringExtra("cid");
		System.out.println("-----portrait---new intent-"+newChannelId);

		if(StringUtil.isEmpty(newChannelId)) {
			ToastUtil.showToast(getApplicationContext(), "节目不存在了,请观看其他节目");
			finish();
			return;
		}
		isPlayerPaused = false;
		changeChannelInternal(newChannelId);
		isOnNewIntentCalled=true;

	}



	/**
	 * Stops playback fully rather than pausing it, ignores errors from closing the FIFO, and
	 * releases keep-screen-on.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isPlayerPaused = true;
		DebugConfig.onChannelClose(channelId);
		mVideoView.stopPlayback();
		try {
			FifoController.closeFifo();
		} catch (Exception e) {
		}
		mVideoView.setKeepScreenOn(false);
	}

	/**
	 * Sends through the chat manager held by danmaku_surface; interaction overlays call this
	 * public method.
	 */
	public void sendDanmaku(String danmakuText) {
		danmaku_surface.danmakuManager.sendDanmaku(danmakuText);

	}

	@Override
	protected void onStop() {
		super.onStop();

		if (interactionProxy != null) {
			interactionProxy.removeFreeGiftCheckMsgIfNeed();
		}
	}

	/**
	 * Unregisters the two receivers registered in initBroadcastReceivers; exceptions from the
	 * proxy's teardown are swallowed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (userAccountInfoUpdatedReceiver != null) {
			unregisterReceiver(userAccountInfoUpdatedReceiver);
		}
		if (danmakuMsgReceiver != null) {
			unregisterReceiver(danmakuMsgReceiver);
		}

		try {
			if (interactionProxy != null) {
				interactionProxy.destory();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Does not call super, so Back never closes the screen by itself; leaving goes through the
	 * exit window, which is given fromPage.
	 */
	@Override
	public void onBackPressed() {
		if (interactionProxy != null) {
			interactionProxy.showExitWindow(fromPage);
		}
	}

	/**
	 * Account updates refresh coin counts and key views; chat messages carry a "reason" extra that
	 * DanmakuMsgReceiver switches on.
	 */
	private void initBroadcastReceivers() {
		userAccountInfoUpdatedReceiver = new UserAccountInfoUpdatedReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_zytv_user_account_info_updated");
		DeviceInfo.registerAppReceiver(this, userAccountInfoUpdatedReceiver, filter);

		danmakuMsgReceiver = new DanmakuMsgReceiver();
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("action_danmaku_msg");
		DeviceInfo.registerAppReceiver(this, danmakuMsgReceiver, filter2);
	}
	
	/**
	 * Rebroadcasts each new chat entry through the application context with reason
	 * update_chat_content and the entry as a serializable extra.
	 */
	private void sendChatContentBroadcast(ChatContent content){
		Intent intent = new Intent();
		intent.setAction("action_chat_content");
		intent.putExtra("reason","update_chat_content");
		Bundle bundle=new Bundle();
		bundle.putSerializable("chat_content", content);
		intent.putExtras(bundle);
		Context c = DeviceInfo.getInstance().getAppContext();
		c.sendBroadcast(intent);
	}

	private class UserAccountInfoUpdatedReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (StringUtil.isEqual(intent.getAction(), "action_zytv_user_account_info_updated")) {
				GiftWindow.getInstance().refreshCoinCount();
				if (interactionProxy != null) {
					interactionProxy.update_p_key_views();
				}
			}
		}
	}

	public void setGiftBanState(boolean state) {
		isGiftMsgBanned = state;
	}

	/**
	 * Returns early until channel info has loaded, so messages that arrive during a load or a
	 * channel change are dropped. Otherwise it dispatches on the reason extra.
	 */
	private class DanmakuMsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (currentChannel == null)
				return;

			String action = intent.getAction();
			String reason = intent.getStringExtra("reason");
			if (StringUtil.isEqual(action, "action_danmaku_msg")) {
				if (StringUtil.isEqual(reason, "reason_gift_msg") && !isGiftMsgBanned) {
					// Gift, reward and award messages are matched by comparing their cid extra
					// with the channel's uid, not its cid.
					if (StringUtil.isEqual(intent.getStringExtra("cid"), currentChannel.getUid())) {
						ChatContent chatGift = new ChatContent(intent.getStringExtra("user_name"), "", "", false, intent.getStringExtra("user_avatar_url"));
						chatGift.setSayTime(System.currentTimeMillis());
						chatGift.setChatType("gift");
						chatGift.setGiftUrl(intent.getStringExtra("gift_url"));
						// The count defaults to 1 and is stored as text with the unit character
						// added, for example "3个".
						chatGift.setGiftNum(intent.getIntExtra("gift_number", 1) + "个");
						chatGift.setAnchor_name(intent.getStringExtra("runame"));
						chatsList.add(chatGift);
						sendChatContentBroadcast(chatGift);
						interactionProxy.updateChatsData(chatsList);
					}
				} else if (StringUtil.isEqual(reason, "reason_reward_msg") && !isGiftMsgBanned) {
					try {
						if (currentChannel != null && StringUtil.isEqual(currentChannel.getUid(), intent.getStringExtra("cid"))) {
							ChatContent chatGift = new ChatContent(intent.getStringExtra("uname"), "", "", false, intent.getStringExtra("upic"));
							chatGift.setSayTime(System.currentTimeMillis());
							chatGift.setChatType("reward");
							chatGift.setChat(intent.getStringExtra("rewardRMB"));
							chatsList.add(chatGift);
							sendChatContentBroadcast(chatGift);
							interactionProxy.updateChatsData(chatsList);
						}
					} catch (Exception e) {
					}
				} else if (StringUtil.isEqual(reason, "reason_lucky_gift_msg") && !isGiftMsgBanned) {
					// 接受中奖弹幕消息
					GiftRecord result = (GiftRecord) intent.getSerializableExtra("lucky_gift_msg");
					ChatContent chatLuckMoney = new ChatContent(result.getUname(), "", "", false,"");
					chatLuckMoney.setSayTime(System.currentTimeMillis());
					chatLuckMoney.setChatType("lucky_money");
					chatLuckMoney.setAnchor_name(result.getGiftId());
					chatLuckMoney.setLucky_money(result.getMoney());
					chatLuckMoney.setLucky_rate(result.getRate());
					chatLuckMoney.setGiftUrl(result.getGiftPicture());
					chatLuckMoney.setGiftNum("" + result.getNumber());
					chatLuckMoney.setUid(result.getUid());
					chatLuckMoney.setCombo_num(result.getComboNum());
					chatsList.add(chatLuckMoney);
					sendChatContentBroadcast(chatLuckMoney);
					interactionProxy.updateChatsData(chatsList);
				} else if (StringUtil.isEqual(reason, "reason_trumpet_msg") && !isGiftMsgBanned) {
					ChatContent chatMsg = new ChatContent(intent.getStringExtra("uname"), intent
							.getStringExtra("text"), "", false,"");
					chatMsg.setSayTime(System.currentTimeMillis());
					chatMsg.setChatType("trumpet");
					chatMsg.setTrumpetGlobal(intent.getBooleanExtra("isGlobal", false));
					chatMsg.setChatLink(intent.getStringExtra("link"));
					chatsList.add(chatMsg);
					sendChatContentBroadcast(chatMsg);
					interactionProxy.updateChatsData(chatsList);
				} else {
					// Banned gift, reward, lucky and trumpet messages also end up in this chain,
					// where they match no branch that acts, except reason_gift_msg, which hits the
					// no-op.
					if (StringUtil.isEqual(reason, "tag_danmaku_msg_forbiden")) {
						ToastUtil.showToast(getApplicationContext(), "少年,你被禁言了!");
					} else if (StringUtil.isEqual(reason, "reason_receive_award")) {
						if (currentChannel != null) {
							Award rewards = (Award) intent.getSerializableExtra("rewards");
							if (StringUtil.isEqual(rewards.getCid(), currentChannel.getUid())) {
								interactionProxy.addNewRewards(rewards);
							}
						}

					} else if (StringUtil.isEqual(reason, "reason_gift_msg")) {
						//No-op
					} else if (StringUtil.isEqual(reason, "reason_gift_track")) {
						if (currentChannel != null) {
							System.out.println("-------runway------>onreceive");
							GiftMessage gift = (GiftMessage) intent.getSerializableExtra("gifttrack");
							if(interactionProxy!=null) interactionProxy.addTrack(gift);
						}

					} else if (StringUtil.isEqual(reason, "reason_cask_start")) {//开始开宝箱
						// If the extras are missing, the end time defaults to now plus 5 minutes
						// (300000 ms) and the server time to now.
						interactionProxy.caskStart(
										intent.getStringExtra("cask_id"),
										intent.getIntExtra("current_num", 0),
										intent.getIntExtra("total_num", 0),
										true,
										intent.getLongExtra("etime", System.currentTimeMillis() + 5 * 60 * 1000),
										intent.getLongExtra("servertime", System.currentTimeMillis()));
					} else if (StringUtil.isEqual(reason, "reason_cask_finish")) {//宝箱开完了
						interactionProxy.caskFinish(
								intent.getStringExtra("cask_id"),
								intent.getIntExtra("current_num", 0),
								intent.getIntExtra("total_num", 0));
					} else if (StringUtil.isEqual(reason, "resaon_cask_failed")) {
						interactionProxy.caskFailed();
					} else if (StringUtil.isEqual(reason, "reason_cask_update")) {
						interactionProxy.caskUpdate(
								intent.getStringExtra("cask_id"),
								intent.getIntExtra("current_num", 0),
								intent.getIntExtra("total_num", 0));
					} else if (StringUtil.isEqual(reason, "reason_cask_getkey")) {
						interactionProxy.getCaskKeys(
								intent.getStringExtra("keyUrl"),
								intent.getStringExtra("keyName"),
								intent.getIntExtra("keyNum", 0));
					} else if (StringUtil.isEqual(reason, "reason_anchor_play_end")) {//获取终场直播
						if (currentChannel != null) {
							new GetSuggestChannelTask().execute("");
						}
					} else if (StringUtil.isEqual(reason, "reason_channel_closed")) {//直播间关闭
						isForbidden = true;
						String closeReason = intent.getStringExtra("closeReason");
						long closeUntil = intent.getLongExtra("closeUntil", 0L);
						if (closeUntil == 0L) {
							channelForbidden(closeReason, "");
						} else {
							channelForbidden(closeReason, "解封时间为:"
									+ NetworkUtil.formatDate("yyyy-MM-dd HH:mm", closeUntil));
						}
						stopPlay();
					}
				}
			}

		}
	}

	/**
	 * Turns chat lines from the surface into ChatContent entries and skips avatar-only messages.
	 * Trimming from the front keeps the list at 1000 or fewer: at 1000, one entry is removed,
	 * giving 999, and the add brings it back to 1000. Each entry is rebroadcast and the whole list
	 * is pushed to the overlay.
	 */
	private static class DanmakuMessageHandler extends WeakHandler {
		private ZYTVPortraitPlayerActivity mOwner = null;

		public DanmakuMessageHandler(ZYTVPortraitPlayerActivity owner) {
			super(owner);
			mOwner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mOwner != null ) {
				DanmakuChat danmakuChat = (DanmakuChat) msg.obj;

				// 跳过头像类型的弹幕
				if (StringUtil.isEqual(danmakuChat.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG)) {
					return;
				}

				while (mOwner.chatsList.size() >= DANMAKU_LIST_MAX_SIZE) {
					mOwner.chatsList.remove(0);
				}
				String name = danmakuChat.nickName;// 用户名
				String content = danmakuChat.chatText;// 内容
				String avatarUrl = danmakuChat.getAvatarUrl();// 用户图像url

				ChatContent chatContent = new ChatContent(name, content, "", false, avatarUrl);
				chatContent.setSayTime(System.currentTimeMillis());

				System.out.println("----test---->" + chatContent);

				mOwner.chatsList.add(chatContent);// 将聊天消息加入聊天框列表
				mOwner.sendChatContentBroadcast(chatContent);

				mOwner.interactionProxy.updateChatsData(mOwner.chatsList);

			}
		}
	}

	// 退出播放相关逻辑
	private void sendExitMsg() {
		// Each call queues another delayed message; cancelExitMsg removes all of them at once,
		// because removeMessages matches on the what code.
		Message msg = mCustomhandler.obtainMessage(EXIT_MSG_DELAY);
		mCustomhandler.sendMessageDelayed(msg, 8000);
	}

	private void cancelExitMsg() {
		mCustomhandler.removeMessages(EXIT_MSG_DELAY);
	}

	private void setPlayerDegree(int degree) {
		mVideoView.setDegree(degree);
	}

	// 播放相关逻辑
	private void playVideo(String playUrl) {
		// 硬解码开关
		mVideoView.mCanhwDecode = UseMediaCodec();
		// Sets the source and starts at once; both decrypted VIP URLs and URLs from FifoHandler
		// come through here.
		mVideoView.setVideoPath(playUrl);
		startPlay();
	}

	/**
	 * Cids starting with either prefix always use software decoding, for example "17803_x" returns
	 * false; all others follow the device's hardware-decode setting.
	 */
	private boolean UseMediaCodec() {
		if (channelId.startsWith("17803_") || channelId.startsWith("8745833_")) {
			return false;
		}
		return DeviceInfo.getInstance().isHardwareDecodeEnabled();
	}

	private void startPlay() {
		mVideoView.start();
		mVideoView.setKeepScreenOn(true);
	};

	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
	}

	/**
	 * Returns true to report the error as handled, after stopping playback and showing the error
	 * view.
	 */
	@Override
	public boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
		System.out.println("-----player on error----->");

		stopPlay();
		showPlayerError();

		return true;
	}

	/**
	 * Same teardown as onPause without setting isPlayerPaused; it leaves the watchdog alone.
	 */
	private void stopPlay() {
		mVideoView.stopPlayback();
		try {
			FifoController.closeFifo();
		} catch (Exception e) {
		}
		mVideoView.setKeepScreenOn(false);
	}

	/**
	 * Used by the "change" buttons: it rebuilds the FIFO for the current channelId without
	 * fetching channel info again. The new URL arrives through FifoHandler, and the watchdog is
	 * re-armed for that wait.
	 */
	private void changeDataPlay() {
		mVideoView.pause();
		FifoController.closeFifo();
		FifoController.setDebug(FifoController.debugState);
		FifoController.getKey(DeviceInfo.getInstance().getAppContext());
		FifoController.createFifo(fifoName, channelId);
		System.out.println("-----player channel ---->create fifo");
		showLoading();
		sendExitMsg();
	}

	/**
	 * When buffering starts, the spinner is shown and the watchdog re-armed unless the channel is
	 * forbidden. When buffering ends or the first frame renders, the spinner and cover are hidden
	 * and the watchdog is cancelled. It returns false in every case.
	 */
	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int arg2) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			test_pb.setVisibility(View.VISIBLE);

			if (!isForbidden) {
				sendExitMsg();
			}
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			test_pb.setVisibility(View.GONE);
			loading_content.setVisibility(View.GONE);
			cancelExitMsg();
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			if (test_pb.getVisibility() != View.GONE) {
				test_pb.setVisibility(View.GONE);
			}
			if (loading_content.getVisibility() != View.GONE) {
				loading_content.setVisibility(View.GONE);
			}
			cancelExitMsg();
			break;

		default:
			break;
		}
		return false;
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
		int videoWidth = i;
		int videoHeight = i2;
		setVideoSizeFit(videoWidth, videoHeight);
	}

	private void showLoading() {
		hidePlayerMsg();
		test_pb.setVisibility(View.VISIBLE);
	}

	/**
	 * Public entry for switching channels. It reports the close of the old id before replacing it.
	 * Clearing currentChannel makes the receivers ignore messages until the new info arrives.
	 */
	public void changeChannelInternal(String newCid) {
		showLoading();
		mVideoView.pause();
		FifoController.closeFifo();
		DebugConfig.onChannelClose(channelId);
		channelId = newCid;
		currentChannel = null;

		PlayerLauncher.getInstance().setCurrentChannel(currentChannel);

		sendExitMsg();
		new ChannelInfoGetterThread(channelId).start();
	}

	/**
	 * Same steps as tryPlayChannelByCid.
	 */
	private void playChannel(String newCid) {
		mVideoView.pause();
		FifoController.closeFifo();
		channelId = newCid;
		currentChannel = null;
		PlayerLauncher.getInstance().setCurrentChannel(currentChannel);
		sendExitMsg();
		new ChannelInfoGetterThread(channelId).start();
	}

	/**
	 * Unlike changeChannelInternal, this shows no loading state and sends no close report;
	 * onResume and the refresh buttons use it.
	 */
	private void tryPlayChannelByCid(String newCid) {
		mVideoView.pause();
		FifoController.closeFifo();
		channelId = newCid;
		currentChannel = null;
		PlayerLauncher.getInstance().setCurrentChannel(currentChannel);
		sendExitMsg();
		new ChannelInfoGetterThread(channelId).start();
	}

	/**
	 * Fills the screen and crops the overflow equally on both sides. For a 1080x1920 screen (rate
	 * 0.5625) and 1280x720 video (rate 1.778), the first branch gives a surface of 3413x1920 and
	 * leftMargin (-(3413-1080))/2 = -1166. A 480x1280 video (rate 0.375) takes the else branch:
	 * 1080x2880 with topMargin -480.
	 */
	private void setVideoSizeFit(int videoWidth, int videoHeight) {
		System.out.println("---video size --->width" + videoWidth + "--height-->" + videoHeight);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
		int windowsWidth = getWindowManager().getDefaultDisplay().getWidth();
		int windowsHeight = getWindowManager().getDefaultDisplay().getHeight();

		System.out.println("---video size --->width" + windowsWidth + "--height-->" + windowsHeight);

		float mVideoRate = (float) videoWidth / videoHeight;

		float mScreenRate = (float) windowsWidth / windowsHeight;
		// 按屏幕高度或宽度铺满，超出部分居中裁掉
		if (mScreenRate <= mVideoRate) {
			mVideoView.setFixedSize((int) (windowsHeight * mVideoRate), windowsHeight);
			lp.leftMargin = -((int) (windowsHeight * mVideoRate) - windowsWidth) / 2;

		} else {
			mVideoView.setFixedSize(windowsWidth, (int) (windowsWidth / mVideoRate));
			lp.topMargin = -((int) (windowsWidth / mVideoRate) - windowsHeight) / 2;
		}

		mVideoView.setCurrentAspectRatio(1);
		mVideoView.setLayoutParams(lp);
	}

	/**
	 * Two fixed pages: 0 is the interaction overlay and 1 is the clean overlay. Each proxy holds
	 * one view for its whole life, so the item object is the view itself and isViewFromObject
	 * compares identity.
	 */
	private class ZYTVPlayerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View view = null;
			switch (position) {
			case 0:
				view = interactionProxy.getContentView();
				break;
			case 1:
				view = cleanProxy.getContentView();
				break;
			default:
				view = interactionProxy.getContentView();
			}
			((ViewPager) container).addView(view);
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			View view = null;
			switch (position) {
			case 0:
				view = interactionProxy.getContentView();
				break;
			case 1:
				view = cleanProxy.getContentView();
				break;
			default:
				view = interactionProxy.getContentView();
			}
			if (view != null) {
				((ViewPager) container).removeView(view);
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}

	/** 初始化播放器 */
	private void initPlayer() {
		// The cover image stays up as a placeholder until buffering ends or the first frame
		// renders, when onInfo hides it.
		loading_content = (ImageView) findViewById(R.id.loading_content);
		ImageLoaderHelper.displayImageFadeIn(fengmianUrl, loading_content, R.drawable.vague_bg);
		test_pb = (ProgressBar) findViewById(R.id.test_progress);
		video_field = (FrameLayout) findViewById(R.id.video_field);
		mVideoView = (NoLimitSizeIjkVideoView) findViewById(R.id.video_view);
		// The activity itself takes the info, error, completion and size callbacks.
		mVideoView.setMediaController(null);
		mVideoView.setOnBufferingUpdateListener(null);
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnVideoSizeChangedListener(this);
		mVideoView.requestFocus();

		danmaku_surface = (DanmakuSurfaceView) findViewById(R.id.danmaku_surface);
		danmaku_surface.setMessageHandler(mDanmakuMessageHandler);
		danmaku_surface.setIsShowMode(false);

		// Must exist before onResume starts the first ChannelInfoGetterThread.
		channelInfoHandler = new ChannelInfoHandler();

	}

	/** 设置播放器状态Views */
	private void initPlayerStatusViews() {
		// Four status layouts sit inside content_player_msg_port; the show methods below make
		// exactly one of them visible.
		content_player_msg_port = findViewById(R.id.content_player_msg_port);
		PlayerStatusBtnListener playerStatusBtnListener = new PlayerStatusBtnListener();
		ll_player_not_live = findViewById(R.id.ll_player_not_live);
		player_not_live_change_channel = (TextView) findViewById(R.id.player_not_live_change_channel);
		player_not_live_refresh = (TextView) findViewById(R.id.player_not_live_refresh);
		player_not_live_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		player_not_live_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		player_not_live_change_channel.setOnClickListener(playerStatusBtnListener);
		player_not_live_refresh.setOnClickListener(playerStatusBtnListener);

		ll_player_error = findViewById(R.id.ll_player_error);
		tv_player_change_channel = (TextView) findViewById(R.id.tv_player_change_channel);
		tv_player_refresh = (TextView) findViewById(R.id.tv_player_refresh);
		tv_player_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_player_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_player_change_channel.setOnClickListener(playerStatusBtnListener);
		tv_player_refresh.setOnClickListener(playerStatusBtnListener);

		ll_forbidden = findViewById(R.id.ll_forbidden);
		tv_forbidden_reason = (TextView) findViewById(R.id.tv_forbidden_reason);
		tv_forbidden_time = (TextView) findViewById(R.id.tv_forbidden_time);

		ll_player_error_unknow = findViewById(R.id.ll_player_error_unknow);
	}

	/**
	 * "Change" buttons rebuild the FIFO through changeDataPlay; "refresh" buttons fetch channel
	 * info again. Both first call showLoading, which hides every status view.
	 */
	class PlayerStatusBtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.player_not_live_change_channel:
				showLoading();
				changeDataPlay();
				break;
			case R.id.player_not_live_refresh:
				showLoading();
				tryPlayChannelByCid(channelId);
				break;
			case R.id.tv_player_change_channel:
				showLoading();
				changeDataPlay();
				break;
			case R.id.tv_player_refresh:
				showLoading();
				tryPlayChannelByCid(channelId);
				break;
			}
		}
	}

	/**
	 * Hides the container and all four status layouts, but leaves the cover and spinner as they
	 * are.
	 */
	private void hidePlayerMsg() {
		content_player_msg_port.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}

	/**
	 * Like the other show methods, it reveals the container, hides the cover and spinner, and
	 * leaves only its own layout visible.
	 */
	private void showPlayerUnknowError() {
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.VISIBLE);
	}

	private void showPlayerError() {
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.VISIBLE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}

	private void showChannelNotAlive() {
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.VISIBLE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}

	/**
	 * time is an empty string when there is no unlock time.
	 */
	private void channelForbidden(String reason, String time) {
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.VISIBLE);
		ll_player_error_unknow.setVisibility(View.GONE);
		tv_forbidden_reason.setText(reason);
		tv_forbidden_time.setText(time);
	}

	/**
	 * The proxies are created before the adapter is set, because instantiateItem reads their
	 * content views.
	 */
	private void initPlayerPager() {
		player_pager = (ViewPager) findViewById(R.id.player_pager);
		interactionProxy = new ZYTVPortraitInteractionProxy(this);
		cleanProxy = new ZYTVPortraitCleanProxy(this);
		zytvPlayerPagerAdapter = new ZYTVPlayerPagerAdapter();
		player_pager.setAdapter(zytvPlayerPagerAdapter);
		zytvPlayerPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns "unknow" while no channel info has loaded, for example during a channel change.
	 */
	private String getIsSystemChannel() {
		if (currentChannel == null) {
			return "unknow";
		} else {
			return currentChannel.isSystemChannel() ? "true" : "false";
		}
	}
	
}
