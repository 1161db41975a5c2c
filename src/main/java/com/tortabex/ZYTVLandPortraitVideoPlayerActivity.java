/*
 * Runs a live-stream player screen that plays one channel, overlays danmaku, and keeps a chat list
 * fed by danmaku messages and broadcasts. onCreate reads the Channel from the intent and builds
 * the player, a two-page pager backed by an interaction proxy and a clean proxy, the broadcast
 * receivers, the status panels and a keyboard-layout watcher. onResume or onNewIntent then starts
 * playback, either by replaying the held channel or by fetching channel info first. playChannel
 * branches on the channel's fields: it hands some channels to PlayerLauncher and finishes, plays
 * others through a fifo whose URL arrives later on fifoEventHandler or through a decrypted URL,
 * and shows a forbidden, not-live or unknown-error panel for other status codes. Each start
 * attempt arms a delayed message that turns a stream which has not rendered or finished buffering
 * within 8 seconds into the error panel.
 */
package com.tortabex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.ApiUrls;
import com.landeza.WeakHandler;
import com.landeza.activity.ZYTVVideoEndActivity;
import app.stats.StatHelper;
import com.landeza.danmaku.DanmakuChat;
import com.landeza.danmaku.DanmakuSurfaceView;
import com.landeza.service.ZYTVService;
import com.landeza.ui.ControlScrollViewPage;

import listener.SoftKeyboardListener;

import app.model.Channel;
import model.GiftRecord;

import app.gift.GiftWindow;
import app.gift.GiftMessage;

import api.ApiClient;
import api.HttpCallback;

import app.award.Award;

import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.PrefsHelper;
import util.ScreenUtils;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;
import app.common.PlayerLauncher;

import app.report.DebugConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

/**
 * 横竖屏共用的直播播放页
 */
public class ZYTVLandPortraitVideoPlayerActivity extends FragmentActivity 
                 implements SoftKeyboardListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
                 IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener{
	
    /**
     * Cap applied by DanmakuMessageHandler: before appending, it removes the oldest entries until
     * fewer than 1000 remain, so the list holds at most 1000 after its add.
     */
    private static final int DANMAKU_LIST_MAX_SIZE = 1000; //聊天列表最大长度
	/**
	 * When true, the gift, reward and lucky-gift branches of DanmakuMsgReceiver do nothing.
	 */
	private boolean isGiftMsgBanned;//礼物横幅禁止开关
	/**
	 * Read from the launching intent's fromPage extra and passed to the proxy on back press; it is
	 * null when the extra is absent.
	 */
	public String fromPage;//从哪里来
	private DanmakuMsgReceiver danmakuMsgReceiver;
	private UserAccountInfoUpdatedReceiver userAccountInfoUpdatedReceiver;
	
	public FrameLayout video_field;
	private RelativeLayout rl_root;
	private TextView player_not_live_refresh,player_not_live_change_channel;
	private TextView tv_player_refresh,tv_player_change_channel;
	private View ll_player_not_live,ll_player_error,ll_forbidden,ll_player_error_unknow;
	private View content_player_msg_port;
	private IjkVideoView mVideoView;
	private DanmakuSurfaceView danmaku_surface;
    private ImageView loading_content;
	private ProgressBar test_pb;
	private ControlScrollViewPage player_pager;
	private ZYTVPlayerPagerAdapter zytvPlayerPagerAdapter;
	public View popup_window_mask;
	private ZYTVLandPortraitInteractionProxy interactionProxy;
	private ZYTVPortraitCleanProxy cleanProxy;
	private NativeShareReceiver nativeShareReceiver;

	//在onNewIntent中置位,防止onResume和onNewIntent先后执行导致fifo被创建两次
    private boolean isOnNewIntentCalled=false;
	/**
	 * Shared chat history; the first entry is the welcome line from initchatList, and every path
	 * that appends also broadcasts the entry and passes the whole list to
	 * interactionProxy.updateChatsData.
	 */
	private ArrayList<ChatContent> chatsList=new ArrayList<ChatContent>();
	/**
	 * Message code used on mCustomhandler for the stall timeout; it is a what value, and the delay
	 * itself is the 8000 ms in sendExitMsg.
	 */
	private static final int EXIT_MSG_DELAY = 666;
	private static final String RESOLUTION_ORIGIN = "origin";
	private static final String RESOLUTION_HIGH = "high";
	private static final String RESOLUTION_MEDIUM = "medium";
	Channel currentChannel= null;
	private String fengmianUrl;
	/**
	 * Resolution key passed to multiStreamCreateFifo; the URL that is played is read from the
	 * origin key of the decrypted play info.
	 */
	private String currentSelectedResolution = RESOLUTION_ORIGIN;
	
	/**
	 * Carries the stall timeout; CustomHandler stops playback and shows the error panel when the
	 * EXIT_MSG_DELAY message fires.
	 */
	private final Handler mCustomhandler = new CustomHandler(this);
	/**
	 * Installed into the FifoEventHandler singleton in onResume; messages with what 0 carry the
	 * play URL and start playback.
	 */
	public final Handler fifoEventHandler = new FifoHandler(this);
	/**
	 * Path handed to createFifo for system channels, both in playChannel and in changeDataPlay.
	 */
	public static String fifoName = "/data/data/com.landeza/files/fifo";
	
	/**
	 * Handler for Danmaku
	 */
	@SuppressLint("HandlerLeak") 
	public Handler mDanmakuMessageHandler = new DanmakuMessageHandler(this); 
	/**
	 * Set when a channel-closed broadcast arrives; while true, a buffering-start info no longer
	 * arms the stall timeout, so the forbidden panel is not replaced by the error panel.
	 */
	private boolean isForbidden=false;//频道是否被禁

	/**
	 * Bottom and top insets of the visible frame, measured in getBottomStatusHeight and subtracted
	 * from the raw keyboard height before it is handed on.
	 */
	public int bottomStatusHeight=0;
	public int topStatusHeight=0;
	private boolean ifExecuteCollectBottomStatesHeight=false;//底部高度是否已获取的标志位


    /**
     * Current channel id; onNewIntent, changeChannelInternal, getChannelInfo and playChannel
     * rewrite it, and the fifo, debug reporting, danmaku surface and gift list read it.
     */
    String channelId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenUtils.setupWindow(this);
		ZYTVService.start(this, false);

		// With the watch_only_wifi setting on and no high-speed network the activity toasts and
		// calls finish; finish only schedules the close, so the lines below still execute.
		if(PrefsHelper.getBoolean(getApplicationContext(), 
				"user_general_setting_data", 
				"watch_only_wifi", 
				false)){
			if(!NetworkUtil.isHighSpeedNetwork(this)){
				ToastUtil.showToast(getApplicationContext(), "您已设置仅在WIFI状态下观看,如有需要请修改通用设置");
				finish();
			}
		}

		// A Channel extra is expected here; its cid and image URLs are read immediately.
		currentChannel = (Channel)(getIntent().getSerializableExtra("channel"));
		channelId = currentChannel.getCid();
		// Image shown on the loading placeholder and passed to the end screen: the cover URL when
		// non-empty, otherwise the thumbnail URL.
		fengmianUrl = StringUtil.isEmpty(currentChannel.getCoverUrl())?
				currentChannel.getThumbUrl() : currentChannel.getCoverUrl();
				
		fromPage = getIntent().getStringExtra("fromPage");

		if(StringUtil.isEmpty(channelId)){
			ToastUtil.showToast(getApplicationContext(), "节目不存在了,请观看其他节目");
			finish();
		}
		
        // initPlayerPager must run before initchatList, which calls interactionProxy, and all
        // views are looked up here before onResume starts playback and touches them.
        setContentView(R.layout.layout_land_portrait_player_activity);
        popup_window_mask = findViewById(R.id.popup_window_mask);//遮罩层
        initPlayer();
        initPlayerPager();
        initBroadcastReceivers();
        initPlayerStatusViews();
        initKeyBoardListen();//软键盘监听注册
        initchatList();
	}


	/**
	 * Seeds chatsList at index 0 with a welcome line stamped with the current time, then
	 * broadcasts it and hands the list to the proxy, the same steps every later chat entry goes
	 * through.
	 */
	private void initchatList(){
		//防止弹幕列表出现空白处
		ChatContent content=new ChatContent("管理员", "欢迎进入直播间", System.currentTimeMillis()+"", false, "");
		content.setSayTime(System.currentTimeMillis());
		chatsList.add(0,content);
		sendChatContentBroadcast(content);
        interactionProxy.updateChatsData(chatsList);
	}

    /**
     * Tells the server that the logged-in uid has joined channelId; both callbacks are empty, so
     * the result does not change the screen. playChannel calls it only for logged-in users.
     */
    private void enterRoom() {

        ApiClient.getInstance().channelApi.enterRoom(channelId, AccountManager.getInstance().getUid()).enqueue(new HttpCallback() {

            @Override
            public void OnSucceed(String result) {
            }

            @Override
            public void OnFailed(int statusCode, String message) {

            }

        });
    }

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("-----portrait---new onResume-");

		StatHelper.getInstance(this).onEvent(this, "page_player", "");

		// Only warns about mobile data; playback continues either way.
		if(!NetworkUtil.isHighSpeedNetwork(this)){
			ToastUtil.showToast(getApplicationContext(), "您正在使用数据流量观看,请注意您的资费");
		}
        if(interactionProxy!=null){
            interactionProxy.onResume();
        }
		
		// onResume和onNewIntent中使用isOnNewIntentCalled作为创建fifo的标志位
		if(!isOnNewIntentCalled){
			// Reached on first start and on each return from pause, since onPause stopped playback
			// and closed the fifo; the fifo handler is registered before any fifo is created.
			FifoEventHandler.getInstance().fifoHandler=fifoEventHandler;
			// System channels go through changeChannelInternal, which refetches the channel before
			// playing; other channels replay the Channel already held.
			if(currentChannel.isSystemChannel()){
				changeChannelInternal(channelId);
			} else{
				tryPlayChannelByCid(channelId);
			}
		}
		
		DebugConfig.onPlayResume(channelId);
		// Reset so that the next ordinary resume replays the channel again.
		isOnNewIntentCalled=false;
	}

	/**
	 * Runs before onResume when the activity is reused: it swaps in the new Channel, starts a
	 * fetch and play, and raises isOnNewIntentCalled so the following onResume does not create a
	 * second fifo.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		currentChannel = (Channel)(intent.getSerializableExtra("channel"));
		channelId = currentChannel.getCid();
		changeChannelInternal(channelId);
		isOnNewIntentCalled = true;
	}

	/**
	 * Stops playback and closes the fifo on each pause, ignoring close failures, so onResume has
	 * to start the stream again; keep-screen-on is released because nothing plays.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		DebugConfig.onPlayPause(channelId);
		mVideoView.stopPlayback();
		
		try {
			FifoController.closeFifo();
		} catch (Exception e) {
		}
		
		mVideoView.setKeepScreenOn(false);
		if(interactionProxy!=null){
			interactionProxy.onPause();
		}
	}

	/**
	 * Passes the text unchanged to the danmaku surface's manager as a plain text message.
	 */
	public void sendDanmaku(String chatText){
		danmaku_surface.danmakuManager.sendDanmaku(chatText);//发送普通文本
	}

	/**
	 * Removes any pending free-gift check on the proxy before stopping it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(interactionProxy!=null){
			interactionProxy.removeFreeGiftCheckMsgIfNeed();
            interactionProxy.onStop();
		}
	}

	/**
	 * Unregisters the three receivers created in initBroadcastReceivers and removes the keyboard
	 * layout listener; errors from the proxy's teardown are swallowed so the remaining cleanup
	 * still runs.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(userAccountInfoUpdatedReceiver!=null){
			unregisterReceiver(userAccountInfoUpdatedReceiver);
		}

		if(danmakuMsgReceiver != null) {
			unregisterReceiver(danmakuMsgReceiver);
		}

		if(nativeShareReceiver != null) {
			unregisterReceiver(nativeShareReceiver);
		}

		try {
			if(interactionProxy!=null){
				interactionProxy.destory();
			}
		} catch (Exception e) {
		}
		
		// removeOnGlobalLayoutListener exists only from API 16, so on older devices the listener
		// stays attached.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
			getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
		}
	}

	/**
	 * super.onBackPressed is not called, so the activity closes only if the proxy closes it;
	 * presses that NetworkUtil.isFastClick flags are dropped.
	 */
	@Override
	public void onBackPressed() {
		if(!NetworkUtil.isFastClick()){
			if(interactionProxy!=null){
				interactionProxy.hideGiftWindowOrExitWindow(fromPage);
			}
		}
	}

	/**
	 * Registers three receivers through DeviceInfo.registerAppReceiver, each with a single-action
	 * filter; onDestroy unregisters them from this activity.
	 */
	private void initBroadcastReceivers() {
		
		//用户账户信息更新的广播接收
		userAccountInfoUpdatedReceiver = new UserAccountInfoUpdatedReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_zytv_user_account_info_updated");
		DeviceInfo.registerAppReceiver(this, userAccountInfoUpdatedReceiver, filter);
				
		//弹幕接收器
		danmakuMsgReceiver = new DanmakuMsgReceiver();
		IntentFilter danmakuMsgFilter = new IntentFilter();
		danmakuMsgFilter.addAction("action_danmaku_msg");
		DeviceInfo.registerAppReceiver(this, danmakuMsgReceiver, danmakuMsgFilter);
		
		nativeShareReceiver = new NativeShareReceiver();
		IntentFilter nativeShareFilter = new IntentFilter();
		nativeShareFilter.addAction("nativeShare");
		DeviceInfo.registerAppReceiver(this, nativeShareReceiver, nativeShareFilter);

	}

	/**
	 * Publishes one chat entry as an app-wide broadcast with action action_chat_content, reason
	 * update_chat_content and the entry under chat_content, sent from the application context.
	 */
	private void sendChatContentBroadcast(ChatContent chatContent){
		Intent intent = new Intent();
		intent.setAction("action_chat_content");
		intent.putExtra("reason", "update_chat_content");
		Bundle bundle=new Bundle();
		bundle.putSerializable("chat_content", chatContent);
		intent.putExtras(bundle);
		DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
	}
	/**
	 * 动态改变礼物/弹幕横幅开关
	 * @param isBan
	 */
	public void setGiftBanState(boolean isBan){
		this.isGiftMsgBanned=isBan;
	}

	/**
	 * Shows the placeholder with the cover image while loading, and routes the video view's info,
	 * error, completion and size callbacks to this activity with no media controller or buffering
	 * listener.
	 */
	private void initPlayer() {
        loading_content = (ImageView) findViewById(R.id.loading_content);
        ImageLoaderHelper.displayImageFadeIn(fengmianUrl, loading_content, R.drawable.vague_bg);
		test_pb=(ProgressBar) findViewById(R.id.test_progress);
		rl_root=(RelativeLayout) findViewById(R.id.rl_root);
		video_field=(FrameLayout) findViewById(R.id.video_field);
		mVideoView = (IjkVideoView) findViewById(R.id.video_view);
		mVideoView.setMediaController(null);
		mVideoView.setOnBufferingUpdateListener(null);
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnVideoSizeChangedListener(this);
		mVideoView.requestFocus();

		danmaku_surface = (DanmakuSurfaceView)findViewById(R.id.danmaku_surface);//弹幕
		// Chat messages from the surface arrive on mDanmakuMessageHandler, which appends them to
		// chatsList.
		danmaku_surface.setMessageHandler(mDanmakuMessageHandler);
		danmaku_surface.setIsShowMode(false);

	}

	/**
	 * Restarts the current channel: pauses the view, closes any fifo, arms the stall timeout and
	 * replays currentChannel through playChannel.
	 */
	private void tryPlayChannelByCid(String cid) {
		mVideoView.pause();
		FifoController.closeFifo();
		sendExitMsg();
		playChannel();
	}

	/**
	 * Does nothing; the end of a live show is handled through the reason_anchor_play_end
	 * broadcast.
	 */
	@Override
	public void onCompletion(IMediaPlayer arg0) {
	}

	/**
	 * Any player error stops playback, closes the fifo and shows the error panel; returning true
	 * reports the error as handled.
	 */
	@Override
	public boolean onError(IMediaPlayer arg0, int arg1, int arg2) {
		System.out.println("-----player on error1----->what = "+arg1+
                "--extra-> = " + arg2);
		stopPlay();
		showPlayerError();
		return true;
	}

	/**
	 * Shared teardown for player errors, the stall timeout and blocked channels; fifo close
	 * failures are ignored so the keep-screen-on flag is still cleared.
	 */
	private void stopPlay() {
		mVideoView.stopPlayback();
		try{
			FifoController.closeFifo();
		}catch (Exception e){
		}
		mVideoView.setKeepScreenOn(false);
	}

    /**
     * Re-creates the fifo for the current channelId and arms the stall timeout; playback resumes
     * only when FifoHandler later receives the URL. Used by the change-channel buttons.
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

	@Override
	public boolean onInfo(IMediaPlayer arg0, int arg1, int arg2) {
		switch (arg1) {
		// 3 is the player's video-rendering-start info: the first frame is on screen, so the
		// spinner and placeholder are hidden and the stall timeout is cancelled.
		case 3:
			if (test_pb.getVisibility() != View.GONE) {
				test_pb.setVisibility(View.GONE);
			}
			if (loading_content.getVisibility() != View.GONE) {
				loading_content.setVisibility(View.GONE);
			}
			cancelExitMsg();
			break;
		// 702 is buffering end, handled with the same cleanup as the first frame.
		case 702:
			test_pb.setVisibility(View.GONE);
            loading_content.setVisibility(View.GONE);
			cancelExitMsg();
			break;
		// 701 is buffering start: the spinner returns and the 8-second timeout is re-armed, unless
		// a channel-closed broadcast has set isForbidden.
		case 701:
			test_pb.setVisibility(View.VISIBLE);
			if(!isForbidden){
				sendExitMsg();
			}
			break;
		}

		return false;
	}

	/**
	 * Resizes the video area whenever the stream reports new dimensions.
	 */
	@Override
	public void onVideoSizeChanged(IMediaPlayer arg0, int width, int height, int arg3, int arg4) {
		changeSurfaceSize(width, height);
	}

	/**
	 * Hides every status panel and shows the spinner; the placeholder image keeps its current
	 * visibility.
	 */
	private void showLoading(){
		hidePlayerMsg();
		test_pb.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reports the pause for the old channelId before overwriting it, clears PlayerLauncher's
	 * current channel, arms the stall timeout and fetches the channel; playback starts only from
	 * getChannelInfo's success callback.
	 */
	public void changeChannelInternal(String cid){
        showLoading();
        mVideoView.pause();
        FifoController.closeFifo();
		DebugConfig.onPlayPause(channelId);
		this.channelId = cid;
		PlayerLauncher.getInstance().setCurrentChannel(null);

		sendExitMsg();
		getChannelInfo();
	}

	/**
	 * Loads channelId from the server; a null parse result or any exception is routed to OnFailed
	 * with -2, so every failure toasts and finishes the activity.
	 */
	private void getChannelInfo() {
		ApiClient.getInstance().channelApi.getChannel(channelId).enqueue(new HttpCallback() {

			@Override
			public void OnSucceed(String result) {
				try{
					Channel channel = Channel.fromJson(new JSONObject(result));
					if(channel==null){
						OnFailed(-2, null);
					} else {
						currentChannel = channel;
						// Takes the cid from the server's response, which playChannel reads next.
						channelId = channel.getCid();
						playChannel();
					}

				} catch(Exception e){
					e.printStackTrace();
					OnFailed(-2, null);
				}
			}

			@Override
			public void OnFailed(int statusCode, String message) {
                ToastUtil.showToast(ZYTVLandPortraitVideoPlayerActivity.this, "节目不存在。。。");
                ZYTVLandPortraitVideoPlayerActivity.this.finish();
			}
		});

	}

	/**
	 * 按频道状态播放直播流或显示对应的错误界面
	 */
	final void playChannel(){
		// Registers currentChannel with PlayerLauncher before any branch, including the hand-off
		// branch below.
		PlayerLauncher.getInstance().setCurrentChannel(currentChannel);
		// Portrait-mode, not-playing and restricted channels are handed to
		// PlayerLauncher.playChannel with a fixed source tag, and this activity finishes.
		if(StringUtil.isEqual(currentChannel.getScreenMode(), "port")
				|| !currentChannel.isPlaying() || currentChannel.isRestricted()){
			PlayerLauncher.getInstance().playChannel(this, currentChannel.getCid(), "from_fyzb");
			finish();

		}else if(currentChannel.getStatusCode() == 0){
			// Status code 0 plays. System channels only create the fifo here; the URL comes back
			// later as a what-0 message on fifoEventHandler, which calls playVideo.
			if(currentChannel.isSystemChannel()){
				FifoController.setDebug(FifoController.debugState);
				FifoController.getKey(DeviceInfo.getInstance().getAppContext());
				FifoController.createFifo(fifoName, channelId);
				showLoading();
			} else {
				// Other channels decrypt their play info into JSON and play its origin URL
				// directly, while multiStreamCreateFifo is still called with the selected
				// resolution.
				DebugConfig.onChannelLoaded(channelId);
				FifoController.getKey(DeviceInfo.getInstance().getAppContext());
				String playInfo = FifoController.decryptVipPlayInfo(currentChannel.getPlayInfo());
				Log.d("test", "decryptVipInfo is: " + playInfo);
				// Play info that does not parse as JSON or lacks the origin key ends in a toast
				// and finish.
				try{
					JSONObject jo = new JSONObject(playInfo);

					String playUrl = jo.getString(RESOLUTION_ORIGIN);
					FifoController.multiStreamCreateFifo(channelId, currentSelectedResolution);

					Log.d("test", "origin playUrl is: " + playUrl);
					playVideo(playUrl);
					showLoading();
				} catch(JSONException e){
					e.printStackTrace();
					ToastUtil.showToast(getApplicationContext(), "节目不存在了...");
					finish();
				}
			}

			//设为当前频道
			channelId = currentChannel.getCid();
			// After either path, the gift list, the danmaku surface and the interaction page are
			// switched to this channel, and the server is told about the entry when a user is
			// logged in.
			GiftWindow.getInstance().loadGiftList(channelId, "");
			danmaku_surface.setChannelId(channelId);
            interactionProxy.updatePage(currentChannel);
            if(AccountManager.getInstance().isLoggedIn()) {
                enterRoom();
            }
		}else if((currentChannel.getStatusCode()==903)){
			// Status 903 shows the forbidden panel with the close reason, falling back to a
			// default text, and shows an unban time line only when closeUntil is non-zero; the
			// timeout is cancelled so it cannot replace the panel.
			stopPlay();
			cancelExitMsg();
			String reason = currentChannel.getCloseReason();
			if(StringUtil.isEmpty(reason)){
				reason = "频道被关停";
			}
			if(currentChannel.getCloseUntil() == 0){
				channelForbidden(reason, "");
			}else {
				channelForbidden(reason, "解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", currentChannel.getCloseUntil()));
			}
		}else if((currentChannel.getStatusCode()==905)){
			// Status 905 shows the not-live panel instead of playing.
			stopPlay();
			cancelExitMsg();
			showChannelNotAlive();
		}else {
			// Any other status shows the unknown-error panel.
			stopPlay();
			cancelExitMsg();
			showPlayerUnknowError();
		}
	}

    private void setPlayerDegree(int degree){
        mVideoView.setDegree(degree);
    }

	/**
	 * Sets the decode choice on the view, then the path, then starts playback with the screen kept
	 * on.
	 */
	private void playVideo(String playUrl){
		mVideoView.mCanhwDecode = UseMediaCodec();
		mVideoView.setVideoPath(playUrl);
		startPlay();
	}
	
    /**
     * Channel ids with either of the two listed prefixes use software decoding; all others follow
     * the device's hardware-decode setting. Example: an id of 17803_42 returns false.
     */
    private boolean UseMediaCodec() {
    	if( channelId.startsWith("17803_") || channelId.startsWith("8745833_")) {
    		return false;
    	}
        return DeviceInfo.getInstance().isHardwareDecodeEnabled();
    }
	
	private void startPlay() {
		mVideoView.start();
		mVideoView.setKeepScreenOn(true);
	}
	
	/**
	 * Arms the stall timeout: if nothing cancels EXIT_MSG_DELAY within 8000 ms, CustomHandler
	 * stops playback and shows the error panel. Repeated calls queue several messages, and
	 * cancelExitMsg removes all of them because removeMessages matches by what.
	 */
	private void sendExitMsg(){
		 Message msg = mCustomhandler.obtainMessage(EXIT_MSG_DELAY);
		 mCustomhandler.sendMessageDelayed(msg, 8000);
	}
	
	private void cancelExitMsg(){
        mCustomhandler.removeMessages(EXIT_MSG_DELAY);
	}
	
	
	/**
	 * Sizes video_field to the shorter window side in width and a clamped aspect ratio of it in
	 * height, then forces a relayout of the root.
	 */
	private void changeSurfaceSize(int width, int height){
    	int winWidth = getWindow().getDecorView().getWidth();
    	int winHeight = getWindow().getDecorView().getHeight();
    	// With a zero window area or a zero video width, only the default portrait height is
    	// applied and the width is left as it was.
    	if(winWidth*winHeight == 0 || width*width == 0){
    		//防止window size 为 0时 出现的NaN异常
    		int normalHeight = getResources().getDimensionPixelSize(R.dimen.play_portrait_video_height);
            ViewGroup.LayoutParams vp = video_field.getLayoutParams();
            vp.height = normalHeight;
            video_field.setLayoutParams(vp);
            rl_root.forceLayout();
    		return;
    	}
        // Examples: 1920x1080 gives 0.5625; 640x480 gives 0.75; a 720x1280 portrait stream gives
        // about 1.78, which is cut to 0.75.
        double video_height_ratio = Math.max(Math.min(0.75, (float)height / width), 0.5625);//高宽比限制在0.5625(16:9)与0.75(4:3)之间
        // In landscape the sum arithmetic reduces to winWidth = winHeight, so the width used is
        // the shorter side; a 1920x1080 window gives 1080.
        if(winWidth > winHeight){
            int sumWidthHeight = winWidth + winHeight;
            winWidth = sumWidthHeight - (sumWidthHeight - winHeight);
        }
        int realVideoHeight = 0;
        if(height == 0 || width == 0){
        	realVideoHeight = getResources().getDimensionPixelSize(R.dimen.play_portrait_video_height);
		}else {
	        // Example: a ratio of 0.5625 and a width of 1080 give a height of 607 pixels after
	        // truncation.
	        realVideoHeight = (int) (video_height_ratio * winWidth);
		}
        ViewGroup.LayoutParams vp = video_field.getLayoutParams();
        vp.width = winWidth;
        vp.height = realVideoHeight;
        video_field.setLayoutParams(vp);
        rl_root.forceLayout();
        mVideoView.setCurrentAspectRatio(0);
    }
	
	
	/**
	 * Creates both proxies before the adapter, since instantiateItem asks them for their content
	 * views.
	 */
	private void initPlayerPager(){
        player_pager = (ControlScrollViewPage)findViewById(R.id.player_pager);
        interactionProxy = new ZYTVLandPortraitInteractionProxy(this);
        cleanProxy = new ZYTVPortraitCleanProxy(this);
		zytvPlayerPagerAdapter = new ZYTVPlayerPagerAdapter();
		player_pager.setAdapter(zytvPlayerPagerAdapter);
		zytvPlayerPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * 左右滑动分页viewpager显示View分发
	 *
	 */
	private class ZYTVPlayerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Two pages: position 0 is the interaction proxy's view and position 1 is the clean
			// proxy's view; any other position falls back to the interaction view.
			return 2;
		}

        /**
         * Adds the proxy's view and returns that same view as the page key, which isViewFromObject
         * compares by identity.
         */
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
                    break;
            }
            ((ViewPager) container).addView(view);
            return view;
        }

        /**
         * Looks up the view for the position in the same way and removes it from the pager.
         */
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
                    break;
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

	/**
	 * 动态控制左右分页滑动开关
	 * @param flag 
	 */
	public void setPlayerPageCanScroller(boolean flag){
		// Ignored until initPlayerPager has set player_pager.
		if(player_pager != null){
			player_pager.setScrollble(flag);
		}
	}


	/**
	 * 播放状态界面按钮点击处理
	 */
	class PlayerStatusBtnListener implements View.OnClickListener{

		/**
		 * The two change-channel buttons re-create the fifo for the current channelId through
		 * changeDataPlay; the two refresh buttons refetch the channel through
		 * changeChannelInternal.
		 */
		@Override
		public void onClick(View v) {			
			switch(v.getId()){
			
				//未直播界面按钮
				case R.id.player_not_live_change_channel:{
					showLoading();
					changeDataPlay();
				}
				break;

				case R.id.player_not_live_refresh:{
					showLoading();
					changeChannelInternal(channelId);
				}
				break;

				//播放错误界面按钮
				case R.id.tv_player_change_channel:{
					showLoading();
					changeDataPlay();
				}
				break;

				case R.id.tv_player_refresh:{
					showLoading();
					changeChannelInternal(channelId);
				}
				break;
				default:{
				}
			}
		}
		
	}

	/**
	 * Finds the four status panels inside content_player_msg_port, underlines the four action
	 * links and gives them one shared listener.
	 */
	private void initPlayerStatusViews(){
		content_player_msg_port = findViewById(R.id.content_player_msg_port);
		PlayerStatusBtnListener playerStatusBtnListener=new PlayerStatusBtnListener();
		//未直播界面
		ll_player_not_live = findViewById(R.id.ll_player_not_live);
		player_not_live_change_channel = (TextView) findViewById(R.id.player_not_live_change_channel);
		player_not_live_refresh = (TextView) findViewById(R.id.player_not_live_refresh);
		player_not_live_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		player_not_live_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		player_not_live_change_channel.setOnClickListener(playerStatusBtnListener);
		player_not_live_refresh.setOnClickListener(playerStatusBtnListener);
		//播放出错界面
		ll_player_error = findViewById(R.id.ll_player_error);
		tv_player_change_channel = (TextView)findViewById(R.id.tv_player_change_channel);
		tv_player_refresh = (TextView)findViewById(R.id.tv_player_refresh);
        tv_player_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_player_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_player_change_channel.setOnClickListener(playerStatusBtnListener);
        tv_player_refresh.setOnClickListener(playerStatusBtnListener);
		ll_forbidden = findViewById(R.id.ll_forbidden);
		tv_forbidden_reason = (TextView)findViewById(R.id.tv_forbidden_reason);
		tv_forbidden_time = (TextView)findViewById(R.id.tv_forbidden_time);
		
		//未知错误界面
		ll_player_error_unknow = findViewById(R.id.ll_player_error_unknow);
		
		//防止击穿的空实现
		content_player_msg_port.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	private TextView tv_forbidden_reason, tv_forbidden_time;

	/**
	 * Hides the panel container and all four panels; showLoading calls it before every new
	 * attempt.
	 */
	private void hidePlayerMsg(){
		content_player_msg_port.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}
	
	/**
	 * Each show method makes the container and exactly one of the four panels visible and hides
	 * the spinner and placeholder, so only one panel is ever shown.
	 */
	private void showPlayerUnknowError(){
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.VISIBLE);
	}
	
	private void showPlayerError(){
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.GONE);
		ll_player_error.setVisibility(View.VISIBLE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}
	
	private void showChannelNotAlive(){
		content_player_msg_port.setVisibility(View.VISIBLE);
		loading_content.setVisibility(View.GONE);
		test_pb.setVisibility(View.GONE);
		ll_player_not_live.setVisibility(View.VISIBLE);
		ll_player_error.setVisibility(View.GONE);
		ll_forbidden.setVisibility(View.GONE);
		ll_player_error_unknow.setVisibility(View.GONE);
	}
	
	/**
	 * The time text may be empty, as it is for closures without an end time.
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
	 * Returns the flag as a string, or unknow when no channel is set yet.
	 */
	private String getIsSystemChannel(){
		return currentChannel == null ? "unknow" : (currentChannel.isSystemChannel() ? "true" : "false");
	}


	/**
	 * 显示区域尺寸
	 */
	private class Dimension{
		/**
		 * Filled from the content view's drawing rect in getShowingAreaParams.
		 */
		public int mWidth;
		public int mHeight;
	}

	private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;// 键盘升/降引起的布局变化监听
	boolean mIsSoftKeyboardShowing;// 软键盘显示状态
	/**
	 * Notified in order on each keyboard show or hide transition; this activity adds itself in
	 * initKeyBoardListen.
	 */
	ArrayList<SoftKeyboardListener> mKeyboardStateListeners;// 软键盘显示状态监听列表
	/**
	 * Height of the content area, refreshed each time the window gains focus; the keyboard
	 * detector compares against it.
	 */
	public int screenHeight;

	/**
	 * Null listeners are ignored; initKeyBoardListen must have created the list first.
	 */
	public void addSoftKeyboardChangedListener(SoftKeyboardListener softKeyboardListener) {
		if (softKeyboardListener != null)
			mKeyboardStateListeners.add(softKeyboardListener);
	}

	/**
	 * Detects the soft keyboard from layout changes: the keyboard height is screenHeight minus the
	 * height of the visible window frame.
	 */
	private void initKeyBoardListen() {
		mIsSoftKeyboardShowing = false;// 根据是否可见初始化当前布尔值
		mKeyboardStateListeners = new ArrayList<SoftKeyboardListener>();
		mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				int keyboardHeight = screenHeight - (r.bottom - r.top);
				// Counted as showing when it takes more than a third of screenHeight; with
				// screenHeight 1800 and a visible frame of 1000, 800 exceeds 600, so the keyboard
				// is showing.
				boolean isKeyboardShowing = keyboardHeight > screenHeight / 3;
				// Listeners fire only when the state changes, not on every layout pass.
				if ((mIsSoftKeyboardShowing && !isKeyboardShowing) || (!mIsSoftKeyboardShowing && isKeyboardShowing)) {
					mIsSoftKeyboardShowing = isKeyboardShowing;
					for (int i = 0; i < mKeyboardStateListeners.size(); i++) {
						SoftKeyboardListener listener = mKeyboardStateListeners.get(i);
						listener.OnSoftKeyboardStateChangedListener(mIsSoftKeyboardShowing,keyboardHeight);
					}

				}

			}

		};

		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
		addSoftKeyboardChangedListener(this);// 为自己添加监听，
	}

	// 重写活动的回调获得根视图得到高度
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// screenHeight is updated each time focus returns, while the insets are measured only on
		// the first focus gain because of the flag.
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			screenHeight = getShowingAreaParams(this).mHeight;
			if(!ifExecuteCollectBottomStatesHeight){
				bottomStatusHeight = getBottomStatusHeight(this);
			}
		}
	}

	/**
	 * Uses the drawing rect of the window's content view, not the size of the whole display.
	 */
	private Dimension getShowingAreaParams(Activity activity) {
		Rect overallRect = new Rect();
		activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(overallRect);
		Dimension dimen = new Dimension();
		dimen.mWidth = overallRect.width();
		dimen.mHeight = overallRect.height();
		return dimen;

	}

	/**
	 * 此处获取键盘高度,相关处理在KeyBoardShow或Hide方法中执行
	 */
	@Override
	public void OnSoftKeyboardStateChangedListener(boolean isKeyboardShow,int keyboardHeight) {
		mIsSoftKeyboardShowing = isKeyboardShow;
		// The raw height from the detector includes the insets; subtracting them leaves the
		// keyboard alone. Example: a raw 800 with bottom 0 and top 60 gives 740.
		if(isKeyboardShow){
			//关键点---keyboardHeight即为键盘高度
			keyboardHeight=keyboardHeight-bottomStatusHeight-topStatusHeight;
			keyBoardShowed(keyboardHeight);
		}else {
			KeyBoardHide();
		}
	}

    /**
     * Moves the chat list up by the keyboard height and pauses the proxy while typing;
     * KeyBoardHide moves it back, hides the editor and resumes the proxy.
     */
    public void keyBoardShowed(int keyboardHeight) {
        if(interactionProxy!=null){
            interactionProxy.pushListviewUpWhileKeyBoardPoP(keyboardHeight);
            interactionProxy.onPause();
        }
    }

    public void KeyBoardHide() {
        if(interactionProxy!=null){
            interactionProxy.pushListviewUpWhileKeyBoardBack();
            interactionProxy.hideEditor();
            interactionProxy.onResume();
        }
    }


    /**
     * Adds 0.5 before truncating so the result rounds to nearest: 11 dp at density 1.5 gives 16.5
     * + 0.5 = 17.
     */
    public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Reads the visible frame: its top is stored as topStatusHeight, and the gap between
	 * screenHeight and its bottom is returned. It needs screenHeight, which onWindowFocusChanged
	 * sets just before calling it.
	 */
	public int getBottomStatusHeight(Context context) {
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		topStatusHeight = r.top;
		ifExecuteCollectBottomStatesHeight=true;
		return (screenHeight - r.bottom);
	}

	/**
	 * 获取当前频道的cid
	 */
	public String cidGetter(){
		// Returns the channelId in force now, which changes on every channel switch.
		return channelId;
	}

	/**
	 * Receives the play URL after a fifo is created: what 0 carries hwd_enable, stored as the
	 * global media-codec setting, and playUrl, passed to playVideo. Other what values are ignored,
	 * and nothing happens when getOwner returns null.
	 */
	public static class FifoHandler extends WeakHandler<ZYTVLandPortraitVideoPlayerActivity> {
        public FifoHandler(ZYTVLandPortraitVideoPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ZYTVLandPortraitVideoPlayerActivity owner = getOwner();
            if (owner != null) {
                switch (msg.what) {
                    case 0:
                        boolean hwdEnable = msg.getData().getBoolean("hwd_enable");
                        DeviceInfo.getInstance().setGlobalMediaCodec(hwdEnable);
                        String playUrl = msg.getData().get("playUrl").toString();
                        System.out.println("-----portrait--test--->data url=" + playUrl);
                        owner.playVideo(playUrl);
                        break;
                }
            }
        }
    }

	/**
	 * Runs the stall timeout: stops playback and shows the error panel, unless getOwner returns
	 * null.
	 */
	private static class CustomHandler extends WeakHandler<ZYTVLandPortraitVideoPlayerActivity> {
        public CustomHandler(ZYTVLandPortraitVideoPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ZYTVLandPortraitVideoPlayerActivity owner = getOwner();
            if (owner != null) {
                switch (msg.what) {
                    case EXIT_MSG_DELAY:
                        owner.stopPlay();
					    owner.showPlayerError();
                        break;
                }
            }
        }
    }
	
	
	/**
	 * Turns each DanmakuChat from the danmaku surface into a chat entry and skips head-image
	 * messages; it checks the owner kept in its own mOwner field.
	 */
	private static class DanmakuMessageHandler extends WeakHandler<ZYTVLandPortraitVideoPlayerActivity> {
	    private ZYTVLandPortraitVideoPlayerActivity mOwner;
	    public DanmakuMessageHandler(ZYTVLandPortraitVideoPlayerActivity owner) {
	    	super(owner);
	        mOwner = owner;
	    }

        @Override
        public void handleMessage(Message msg) {
            if (mOwner != null) {
                DanmakuChat danmakuChat = (DanmakuChat) msg.obj;
                if (StringUtil.isEqual(danmakuChat.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG)) {
                    // 头像类消息不加入弹幕列表
                } else {
                    // Drops the oldest entries first: at 1000 entries one is removed, and the add
                    // below brings the list back to 1000.
                    while (mOwner.chatsList.size() >= DANMAKU_LIST_MAX_SIZE)
                        mOwner.chatsList.remove(0);
                    String nickName = danmakuChat.nickName;
                    String chatText = danmakuChat.chatText;
					String avatarUrl = danmakuChat.getAvatarUrl();
                    ChatContent chatContent = new ChatContent(nickName, chatText, "", false, avatarUrl);
                    chatContent.setSayTime(System.currentTimeMillis());
                    System.out.println("----test---->" + chatContent);
                    mOwner.chatsList.add(chatContent);
                    //添加发送广播
                    mOwner.sendChatContentBroadcast(chatContent);

                    mOwner.interactionProxy.updateChatsData(mOwner.chatsList);
                }
            }
        }
    };


	/**
	 * 用户账户信息更新广播接收,比如用户成功登入系统的时候,更新礼物列表的数据
	 *
	 */
	private class UserAccountInfoUpdatedReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Refreshes the coin count in GiftWindow and the proxy's package data.
			if(StringUtil.isEqual(intent.getAction(), "action_zytv_user_account_info_updated")){
				GiftWindow.getInstance().refreshCoinCount();
				if(interactionProxy != null){
					interactionProxy.update_packages();
				}
			}
		}
	}

    /**
     * 弹幕接收广播
     */
    private class DanmakuMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every reason arrives under one action, and nothing is handled before a channel is
            // loaded; the channel checks compare the broadcast's cid extra with
            // currentChannel.getUid().
            if (currentChannel != null) {
                String action = intent.getAction();
                String reason = intent.getStringExtra("reason");
                if (StringUtil.isEqual(action, "action_danmaku_msg")) {
                    if (StringUtil.isEqual(reason, "reason_gift_msg")) {
                        // 礼物消息触发
                        if (!isGiftMsgBanned) {
                            String cid = intent.getStringExtra("cid");
                            // Only gifts for the current channel count; when the sender's uid is
                            // the logged-in user, a GiftRecord built from the broadcast is passed
                            // to updateLeftGifts.
                            if (StringUtil.isEqual(cid, currentChannel.getUid())) {
                                ChatContent chatContent = new ChatContent(intent.getStringExtra("user_name"), "", "", false, intent.getStringExtra("user_avatar_url"));
                                chatContent.setSayTime(System.currentTimeMillis());
                                chatContent.setChatType("gift");
                                chatContent.setGiftUrl(intent.getStringExtra("gift_url"));
                                // The count text is the number followed by a unit suffix; a
                                // missing extra counts as 1.
                                chatContent.setGiftNum(intent.getIntExtra("gift_number", 1) + "个");
                                chatContent.setAnchor_name(intent.getStringExtra("runame"));
                                chatContent.setGiftName(intent.getStringExtra("gift_name"));
                                chatContent.setUid(intent.getStringExtra("uid"));
                                
	                    		if(StringUtil.isEqual(chatContent.getUid(), AccountManager.getInstance().getUid())){
	                    			GiftRecord gift = GiftRecord.create(
		                    				chatContent.getGiftUrl(), 
		                    				intent.getStringExtra("gift_name"), 
		                    				intent.getIntExtra("gift_number", 1), 
		                    				chatContent.getGiftUrl(), 
		                    				chatContent.getAvatarUrl(), 
		                    				chatContent.getNickName(), 
		                    				chatContent.getAvatarUrl());
	                    			interactionProxy.updateLeftGifts(gift);
	                    		}
                            }
                        }
                    } else if (StringUtil.isEqual(reason, "reason_reward_msg")) {
                        // 打赏消息触发
                        if (!isGiftMsgBanned) {
                            // Reward entries go into chatsList with the rewardRMB extra as the
                            // chat text; any exception while building them is swallowed.
                            try {
                                if (currentChannel != null && StringUtil.isEqual(currentChannel.getUid(), intent.getStringExtra("cid"))) {
                                    ChatContent chatContent = new ChatContent(intent.getStringExtra("uname"), "", "", false, intent.getStringExtra("upic"));
                                    chatContent.setSayTime(System.currentTimeMillis());
                                    chatContent.setChatType("reward");
                                    chatContent.setChat(intent.getStringExtra("rewardRMB"));
                                    chatsList.add(chatContent);
                                    //添加发送广播
                                    sendChatContentBroadcast(chatContent);
                                    interactionProxy.updateChatsData(chatsList);
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (StringUtil.isEqual(reason, "reason_lucky_gift_msg")) {
                        // 幸运礼物消息触发
                        if (!isGiftMsgBanned) {
                            // Lucky-gift data comes as a serialized GiftRecord; the entry is added
                            // to the chat, and the animation plays only when the sender is the
                            // logged-in user.
                            app.gift.GiftRecord msg = (app.gift.GiftRecord) intent.getSerializableExtra("lucky_gift_msg");
                            ChatContent chatContent = new ChatContent(msg.getUname(), "", "", false, "");
                            chatContent.setSayTime(System.currentTimeMillis());
                            chatContent.setChatType("lucky_money");
                            chatContent.setAnchor_name(msg.getGiftId());
                            chatContent.setLucky_money(msg.getMoney());
                            chatContent.setLucky_rate(msg.getRate());
                            chatContent.setGiftUrl(msg.getGiftPicture());
                            chatContent.setGiftNum(msg.getNumber() + "");
                            chatContent.setUid(msg.getUid());
                            chatContent.setCombo_num(msg.getComboNum());
                            chatContent.setGiftName(msg.getGiftName());
                            chatsList.add(chatContent);
                            //添加发送广播
                            sendChatContentBroadcast(chatContent);
                            if (StringUtil.isEqual(chatContent.getChatType(), "lucky_money") && StringUtil.isEqual(chatContent.getUid(), AccountManager.getInstance().getUid())) {
                                interactionProxy.addLuckyGiftAnim(chatContent);
                            }
                            interactionProxy.updateChatsData(chatsList);
                        }
                    } else if (StringUtil.isEqual(reason, "reason_system_note")) {
                        // System notes and egg notes carry no avatar and are appended without a
                        // channel check.
                        ChatContent chatContent = new ChatContent("", "", "", false, "");
                        chatContent.setChatType("system_note");
                        chatContent.setSystem_note(intent.getStringExtra("content"));
                        chatsList.add(chatContent);
                        //添加发送广播
                        sendChatContentBroadcast(chatContent);
                        interactionProxy.updateChatsData(chatsList);
                    } else if (StringUtil.isEqual(reason, "reason_egg_note")) {
                        ChatContent chatContent = new ChatContent("", "", "", false, "");
                        chatContent.setChatType("egg_note");
                        chatContent.setNickName(intent.getStringExtra("uname"));
                        chatContent.setLevel(intent.getIntExtra("level", 0));
                        chatContent.setMoney(intent.getIntExtra("money", 0));
                        chatsList.add(chatContent);
                        //添加发送广播
                        sendChatContentBroadcast(chatContent);
                        interactionProxy.updateChatsData(chatsList);
                    } else if (StringUtil.isEqual(reason, "reason_trumpet_msg")) {
                        // 喇叭消息不做处理
                    } else if (StringUtil.isEqual(reason, "tag_danmaku_msg_forbiden")) {
                        // 禁言消息触发
                        ToastUtil.showToast(getApplicationContext(), "少年,你被禁言了!");
                    } else if (StringUtil.isEqual(reason, "reason_receive_award")) {
                        // 领取奖励消息接收
                        if (currentChannel != null) {
                            // Rewards are shown only when their cid equals the channel's uid.
                            Award currentRewardItem = (Award) intent.getSerializableExtra("rewards");
                            if (StringUtil.isEqual(currentRewardItem.getCid(), currentChannel.getUid())) {
                                interactionProxy.addNewRewards(currentRewardItem);
                            }
                        }
                    } else if (StringUtil.isEqual(reason, "reason_gift_track")) {
                        // 跑道消息
                        if (currentChannel != null) {
                            System.out.println("-------runway------>onreceive");
                            GiftMessage track = (GiftMessage) intent.getSerializableExtra("gifttrack");
                            if(interactionProxy != null){
                                Log.i("tester-runway-3" , "广播收到");
                                interactionProxy.addTrack(track);
                            }
                        }
                    } else if (StringUtil.isEqual(reason, "reason_cask_start")) {
                        // 卡盟广播,开始
                        String cask_id = intent.getStringExtra("cask_id");
                        int current = intent.getIntExtra("current_num", 0);
                        int total = intent.getIntExtra("total_num", 0);
                        // A missing end time defaults to five minutes (300000 ms) from now, and a
                        // missing server time to now.
                        long endTime = intent.getLongExtra("etime", System.currentTimeMillis() + 5 * 60 * 1000);
                        long serverTime = intent.getLongExtra("servertime", System.currentTimeMillis());
                        interactionProxy.caskStart(cask_id, current, total, true, endTime, serverTime);
                    } else if (StringUtil.isEqual(reason, "reason_cask_finish")) {
                        // 卡盟广播,成功
                        String cask_id = intent.getStringExtra("cask_id");
                        int current = intent.getIntExtra("current_num", 0);
                        int total = intent.getIntExtra("total_num", 0);
                        interactionProxy.caskFinish(cask_id, current, total);
                    } else if (StringUtil.isEqual(reason, "resaon_cask_failed")) {
                        // 卡盟广播,失败
                    } else if (StringUtil.isEqual(reason, "reason_cask_update")) {
                        // 卡盟广播,更新
                        String cask_id = intent.getStringExtra("cask_id");
                        int current = intent.getIntExtra("current_num", 0);
                        int total = intent.getIntExtra("total_num", 0);
                        interactionProxy.caskUpdate(cask_id, current, total);
                    } else if (StringUtil.isEqual(reason, "reason_cask_getkey")) {
                        // 卡盟广播,获得钥匙
                        String keyUrl = intent.getStringExtra("keyUrl");
                        String keyName = intent.getStringExtra("keyName");
                        int keyNum = intent.getIntExtra("keyNum", 0);
                        interactionProxy.getCaskKeys(keyUrl, keyName, keyNum);
                    } else if (StringUtil.isEqual(reason, "reason_anchor_play_end")) {
                        // 主播结束直播
                        if (currentChannel != null) {
                            // Loads suggestions off the main thread; GetSuggestChannelTask
                            // finishes this activity whatever the result.
                            new GetSuggestChannelTask().execute("");
                        }
                    } else if (StringUtil.isEqual(reason, "reason_channel_closed")) {
                        // 频道被关停
                        isForbidden = true;
                        // Same panel as status 903 in playChannel, but the reason text has no
                        // default here.
                        String reason2 = intent.getStringExtra("closeReason");
                        long time = intent.getLongExtra("closeUntil", 0);
                        if (time == 0) {
                            channelForbidden(reason2, "");
                        } else {
                            channelForbidden(reason2, "解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", time));
                        }
                        stopPlay();
                    } else if (StringUtil.isEqual(reason, "star_freegift")) {
                        //免费礼物气泡
                        int number = intent.getIntExtra("number", 0);
                        // A zero or negative count shows no bubble.
                        if(number > 0){
                            interactionProxy.showBubbling(number);
                        }
                    } else if (StringUtil.isEqual(reason, "star_egg_game")) {
                        //扭蛋机
                        System.out.println("-------egggaime------>onreceive");
                        if(interactionProxy != null){
                            interactionProxy.startEggGaime();
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches end-of-live suggestions for the channel owner's uid on a background thread, then on
     * the main thread merges sameTypeSuggest and diffTypeSuggest in that order, skipping entries
     * that fail to parse.
     */
    class GetSuggestChannelTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("uid", currentChannel.getUid());
            return HttpUtils.getRequest(ApiUrls.GET_PLAY_END_SUGGEST_URL, map);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray array1 = json.optJSONArray("sameTypeSuggest");
                JSONArray array2 = json.optJSONArray("diffTypeSuggest");
                ArrayList<Channel> channels = new ArrayList<Channel>();
                if (array1 != null) {
                    for (int i = 0; i < array1.length(); i++) {
                        Channel channel = Channel.fromJson(array1.getJSONObject(i));
                        if (channel != null) {
                            channels.add(channel);
                        }
                    }
                }
                if (array2 != null) {
                    for (int i = 0; i < array2.length(); i++) {
                        Channel channel = Channel.fromJson(array2.getJSONObject(i));
                        if (channel != null) {
                            channels.add(channel);
                        }
                    }
                }
                // Fewer than 4 parsed channels in total closes with a toast, and 4 or more open
                // the end screen with the list and cover URL. Example: 2 same-type and 1
                // different-type give 3, so the screen closes.
                if (channels.size() < 4) {
                    ToastUtil.showToast(ZYTVLandPortraitVideoPlayerActivity.this, "直播已结束");
                    ZYTVLandPortraitVideoPlayerActivity.this.finish();
                } else {
                    Intent intent = new Intent(ZYTVLandPortraitVideoPlayerActivity.this, ZYTVVideoEndActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("data", channels);
                    args.putString("coverUrl", fengmianUrl);
                    intent.putExtras(args);
                    startActivity(intent);
                    ZYTVLandPortraitVideoPlayerActivity.this.finish();
                }

            } catch (Exception e) {
                // Any exception while parsing the response is treated as the live show having
                // ended.
                ToastUtil.showToast(ZYTVLandPortraitVideoPlayerActivity.this, "直播已结束");
                ZYTVLandPortraitVideoPlayerActivity.this.finish();
            }
        }

    }
    
    /**
     * On a nativeShare broadcast, adds a system note naming the logged-in user's share to the
     * chat, then broadcasts it and updates the proxy.
     */
    private class NativeShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtil.isEqual(intent.getAction(), "nativeShare")) {
            	ChatContent chatContent = new ChatContent("", "", "", false, "");
            	chatContent.setChatType("system_note");
            	chatContent.setSystem_note(AccountManager.getInstance().getUserName() + "刚刚分享了直播间");
                chatsList.add(chatContent);
                sendChatContentBroadcast(chatContent);
                interactionProxy.updateChatsData(chatsList);
            }
        }
    }
}
