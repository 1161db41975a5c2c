/*
 * Runs a live-channel player screen. It takes a channel id from the intent, fetches the channel's
 * info on a background thread, and then plays the video in an IjkVideoView in one of two ways:
 * directly from one of three resolution URLs, or through a FIFO set up by FifoController. Around
 * the video it drives two sets of overlays, a portrait one with a chat/anchor pager and a
 * landscape one with danmaku input, resolution and size controls, and updateViewMode switches
 * between them when the orientation changes. Broadcast receivers feed gift tracks, gift
 * animations, rewards, mute and channel-closed events into queues and views that show one item at
 * a time. CustomHandler runs the timed work, while AsyncTasks and a Thread make the network calls
 * and pass their results back to the main thread. onPause stops playback and every onResume
 * refetches channel info and starts again.
 */
package com.tortabex;

import android.animation.ObjectAnimator;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.stats.StatHelper;

import app.model.Channel;

import app.gift.GiftItemInfo;
import app.gift.GiftMessage;
import app.gift.GiftWindow;

import app.report.DebugConfig;
import app.report.KeylogReporter;

import app.award.Award;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.Logger;
import app.common.NetworkUtil;
import app.common.PlayerLauncher;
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
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.danmaku.DanmakuSurfaceView;
import com.landeza.service.ProductReporter;
import com.landeza.service.ZYTVService;
import com.landeza.ui.CircleBorderImageView;
import com.landeza.ui.NoLimitTextView;
import com.landeza.ui.SelfMeasuredLinearLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

import videoad.VideoAdCache;
import videoad.VideoAdView;
import android.animation.Animator;

/**
 * onCreate registers the activity with the video view for its four IMediaPlayer callbacks. onInfo
 * drives the loading and playing state, onError and onVideoSizeChanged adjust decoding and layout,
 * and onCompletion does nothing.
 */
public class ZYTVVideoPlayerActivity extends Activity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    // 播放悬浮面板自动隐藏的时间（毫秒）
    private static final int OVERLAY_TIMEOUT = 4000;
    // 导航栏打开后再次隐藏前的最短间隔（毫秒）
    private static final int NAVBAR_TOLERATE = 1000;
    // 手势类型为：无
    private static final int TOUCH_NONE = 0;
    // 手势类型为：调节声音
    private static final int TOUCH_VOLUME = 1;
    // 手势类型为：调节屏幕亮度
    private static final int TOUCH_BRIGHTNESS = 2;
    /** 播放悬浮面板的可见状态：隐藏 */
    private static final int OVERLAY_STATE_INVISIBLE = 200;
    /** 播放悬浮面板的可见状态：默认 */
    private static final int OVERLAY_STATE_PLAYER = 201;
    /** 播放悬浮面板的可见状态：弹幕发送面板 */
    private static final int OVERLAY_STATE_DANMAKU = 202;
    // 横屏悬浮面板消失
    private static final int FADE_OUT = 1;
    // 竖屏悬浮面板消失
    private static final int P_FADE_OUT = 2;
    // 提示信息消失
    private static final int FADE_OUT_INFO = 4;
    // 画面模式：全屏，画面做平伸操作，尽可能的充满屏幕。
    private static final int SURFACE_FILL = 1;
    // 画面模式：按16:9显示画面
    private static final int SURFACE_16_9 = 2;
    // 画面模式：按4:3显示画面
    private static final int SURFACE_4_3 = 3;
    // 画面模式：按原始大小显示画面
    private static final int SURFACE_ORIGINAL = 4;
    // 刷新画面尺寸
    private static final int SURFACE_SIZE = 3;
    /**
     * Records which action the user last started: the gift buttons set CLICK_ACTION_GIFT and the
     * landscape danmaku button sets CLICK_ACTION_SEND.
     */
    private static final int CLICK_ACTION_GIFT = 0;
    private static final int CLICK_ACTION_SEND = 1;
    private static final int REFRESH_PROGRESS = 105;
    // 超时未出画面则停止播放
    private static final int EXIT_MSG_DELAY = 666;
    /**
     * CustomHandler handles this code. It passes msg.obj to damakuForbidden when obj is a Boolean,
     * and passes true otherwise.
     */
    static final int CANNT_SHOW_DAMAKU = 107;
    /**
     * Loading text types for showLoading and updataLoadingMessage: 0 shows the channel-info text
     * and 1 shows the video-download text.
     */
    private static final int PLAYER_INFO_GETTING = 0;
    private static final int PLAYER_DATA_DOWNLOADING = 1;
    /**
     * These strings are keys into the decrypted play-info JSON and tags on the resolution popup
     * entries. The same value is also passed to FifoController.multiStreamCreateFifo.
     */
    private static final String RESOLUTION_ORIGIN = "origin";
    private static final String RESOLUTION_HIGH = "high";
    private static final String RESOLUTION_MEDIUM = "medium";
    /**
     * Message codes for the reward countdown handler and for the delayed reward-history fetch.
     */
    static final int REWARDS_TIME_OUT = 1001;
    private static final int REWARDS_HISTORY_MSG = 1002;
    private static final int PLAYER_ERROR = 103;
    /**
     * changeSurfaceSize clamps the video's own height/width ratio between these two values, 0.5625
     * and 0.75, when it sizes the portrait play area.
     */
    private static final double aspectRatio3To4 = 0.75;
    private static final double aspectRatio9To16 = 0.5625;
    /**
     * Path of the named pipe given to FifoController.createFifo on the single-FIFO path. It is
     * public and static, so the whole process shares one value.
     */
    public static String fifoName = "/data/data/com.landeza/files/fifo";
    /**
     * Values passed to setRequestedOrientation. They equal the platform's ActivityInfo codes for
     * sensor landscape (6) and portrait (1), and they are also compared with
     * currentScreenOrientation.
     */
    static int SCREEN_LANDSCAPE = 6;
    static int SCREEN_PORTRAIT = 1;
    /**
     * Player states held in currentStatus. CARD_STATUS means stalled while buffering and
     * PLAY_STATUS means frames are flowing; checkPlayerData forwards only these two to
     * FifoController.
     */
    public static int IDLE_STATUS = 1;
    public static int PLAY_STATUS = 2;
    public static int CARD_STATUS = 3;
    View ask_login_window_content;
    private TextView ask_login_window_ok;
    private ImageView ask_login_window_close;
    /**
     * Handler message codes. FADE_OUT_LOCKER only leads to HideLocker, CHECK_PLAYER_DATA is posted
     * by the periodic timer, and FADE_OUT_NAVBAR dims the system bars after the navbar grace
     * period.
     */
    private static final int FADE_OUT_LOCKER = 111;
    static final int CHECK_PLAYER_DATA = 104;
    private static final int FADE_OUT_NAVBAR = 112;
    /**
     * Milliseconds a gift GIF stays on screen before GiftAnimTimerTask hides it and plays the next
     * queued one.
     */
    private static final int giftAnimTimeOut = 3800;
    /**
     * Static, so every instance of this activity in the process shares it. It mirrors the
     * requested orientation and is only written in onCreate and onConfigurationChanged.
     */
    static int currentScreenOrientation;
    RelativeLayout adViewLayout;
    /**
     * Owns the portrait chat page, page 0 of the pager. initPortraitViews creates it, so anything
     * that touches it, such as initTpAd, must run after that call.
     */
    ChatDistrictViewProxy chatDistrictViewProxy;
    EditText l_DanmakuEditor;
    DanmakuSurfaceView l_DanmakuSurfaceView;
    GifImageView giftGif;
    View gift_anim_content;
    View player_rewards, popup_window_mask;
    /**
     * True when the screen was opened by one of the two external intent actions or from the
     * outside wap page. Outside onNewIntent it only changes the wording of the exit dialog.
     */
    boolean isCallByExternal = false;
    /**
     * ChannelInfoHandler fills this once the server replies, and every channel switch resets it to
     * null. Many click handlers check it and refuse to act while channel info is still loading.
     */
    Channel currentChannel = null;
    private int mUiVisibility = -1;
    /**
     * Current channel id. Once channel info arrives it is replaced by the server's cid, so it can
     * differ from the id in the launching intent.
     */
    String channelId = "";
    /**
     * Shorter screen side in pixels. It is set on the first landscape touch and then reused as the
     * full-swipe distance for volume and brightness.
     */
    private int mSurfaceYDisplayRange;
    /**
     * Raw coordinates of the last ACTION_DOWN and the music volume at that moment. Gesture deltas
     * are measured from these values, not from the previous move event.
     */
    private float mTouchY, mTouchX, mVol;
    /**
     * Which gesture the current touch has become. Once volume or brightness is chosen, the other
     * adjuster returns early until the next ACTION_DOWN resets this to none.
     */
    private int mTouchAction;
    /**
     * Last reported video size. Both stay 0 until onVideoSizeChanged runs, and while either is 0
     * changeSurfaceSize falls back to the default portrait height.
     */
    private int mVideoHeight;
    private int mVideoWidth;
    private int mAudioMax;
    /**
     * Status bar height in pixels. initSbHeight computes it, and it is used as top padding for the
     * landscape header and danmaku panels.
     */
    private int sbHeight = 0;
    /**
     * Time the landscape system bars were last shown. ToNoneOverlay waits until NAVBAR_TOLERATE
     * has passed since this time before hiding them again.
     */
    private long lastOpenNavBar;
    /**
     * One of IDLE_STATUS, PLAY_STATUS or CARD_STATUS. onResume resets it to idle, and onInfo
     * changes it as buffering starts and ends.
     */
    private int currentStatus;
    /**
     * Set when a channel-closed broadcast arrives. While it is true, buffering no longer arms the
     * 10-second no-picture watchdog.
     */
    private boolean isForbidden = false;
    /**
     * The window starts without its own brightness value. The first brightness swipe therefore
     * copies the system setting into the window before adjusting it.
     */
    private boolean mIsFirstBrightnessGesture = true;
    /**
     * Maximum danmaku length in characters. The landscape editor's watcher truncates to it, and
     * the send path checks it again.
     */
    int danmaku_maxLenght = 30;
    /**
     * Landscape overlay state. PLAYER shows the header and controls, DANMAKU shows the input
     * panel, and INVISIBLE shows neither. Only ToPlayerOverlay, ToSendDanmakuOverlay and
     * ToNoneOverlay write it.
     */
    private int mOverlayState = OVERLAY_STATE_PLAYER;
    /**
     * Current fit mode, one of the SURFACE_* modes. changeToNextFitMode cycles through them, and
     * changeSurfaceSize turns the mode into the video view's aspect-ratio code.
     */
    private int mCurrentSize = SURFACE_16_9;
    private boolean isLocked = false;
    /**
     * Whether the portrait header and footer are visible. p_showOverlay and p_hideOverlay keep it
     * in step with the views.
     */
    private boolean p_isShowingOverlay = true;
    /**
     * The user's landscape danmaku toggle. Portrait always hides danmaku, whatever this flag says.
     */
    boolean isDanmakuOn = true;
    int current_click_action = CLICK_ACTION_GIFT;
    /**
     * Time stamps from the danmaku surface's touch handler. The ReturnTrue time marks when a touch
     * collapsed the input panel, and ToPlayerOverlay ignores calls within one second of it.
     */
    long lastDanmakuSurfaceViewClickTime = 0;
    long lastDanmakuSurfaceViewReturnTrueTime = 0;
    /**
     * Set on the first rendered frame after a playVideo call. It limits startTimer and
     * FifoController.setPlayerVout to once per stream start.
     */
    private boolean isVout = false;
    /**
     * Time of the last sent danmaku. Because it starts at 0, the first send is never rate limited.
     */
    long lastSendDanmaku = 0;
    private String fromPage = "";
    /**
     * Start of the current portrait or landscape viewing span. Each orientation switch and
     * onDestroy report the seconds since this time and then reset it.
     */
    private long lastPlayModeTime = 0;
    /**
     * Queue of pending gift-track messages, kept sorted by mTrackComparator so that its head is
     * shown next. tryPlayChannelByCid and changeChannelInternal replace it with an empty list.
     */
    ArrayList trackList = new ArrayList();
    /**
     * Gift animations that arrived while another one was on screen. GiftAnimTimerTask plays them
     * in arrival order.
     */
    ArrayList giftAnimEntryList = new ArrayList();
    /**
     * Set in onResume and read in onPause to report how long this visit played.
     */
    private long playTime = 0;
    /**
     * The video ad that initTpAd takes from VideoAdCache, and the view created for it. The view
     * reference is dropped when the ad closes.
     */
    VideoAdCache.CachedVideo fyTpAdMaterial = null;
    VideoAdView fyTpAdView = null;
    /**
     * Set by onNewIntent and cleared in the onResume that follows. onNewIntent does not call
     * setIntent, so getIntent still returns the older intent; this flag keeps onResume from
     * reading the cid out of it.
     */
    private boolean onNewIntentCalled = false;
    /**
     * Per-resolution play URLs taken from the decrypted vipPlayInfo. ResolutionClickListener plays
     * the one that matches the user's choice.
     */
    private String originPlayUrl = "";
    private String highPlayUrl = "";
    private String mediumPlayUrl = "";
    /**
     * Created on the main thread in onCreate. ChannelInfoGetterThread posts the raw server reply
     * to it, so parsing and UI updates run on the main thread.
     */
    private ChannelInfoHandler channelInfoHandler = null;
    /**
     * Orders the gift-track queue: nulls first, then global messages before local ones, then
     * ascending price. For example, a global price-5 message sorts ahead of a local price-100 one,
     * and of two local messages the price-10 one comes before the price-50 one.
     */
    private Comparator mTrackComparator = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            if (a == null && b == null) {
                return 0;
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }
            if (((GiftMessage) a).isGlobal() && !((GiftMessage) b).isGlobal()) {
                return -1;
            } else if (((GiftMessage) b).isGlobal() && !((GiftMessage) a).isGlobal()) {
                return 1;
            } else {
                return ((GiftMessage) a).getPrice() - ((GiftMessage) b).getPrice();
            }
        }
    };
    /**
     * Handler for all timed UI messages. CustomHandler skips a message once getOwner no longer
     * returns the activity.
     */
    final Handler mCustomhandler = new CustomHandler(ZYTVVideoPlayerActivity.this);
    /**
     * Chooses which of the two mute toast strings damakuForbidden shows next. It is picked again
     * at random after each toast.
     */
    private boolean showForbiddenTip2 = false;
    /**
     * Checks run in a fixed order: empty text, login, the 6-second send limit, mute state, then
     * length. For example, 35 trimmed characters from a logged-in, unmuted user who last sent 10 s
     * ago get the length toast, while 20 characters would be sent and the editor cleared.
     */
    private final View.OnClickListener l_DanmakuConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Appending an empty string turns the Editable into a String.
            String danmakuStr = l_DanmakuEditor.getText() + "";
            danmakuStr = danmakuStr.trim();
            if (!StringUtil.isEmpty(danmakuStr)) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    // 发送过于频繁时不发送
                    if (isSendDanmakuTooMuch()) {
                        ToastUtil.showToast(ZYTVVideoPlayerActivity.this, "您的弹幕发送过于频繁,请休息一下啊!");
                    } else {
                        if (canSpeak) {
                            if ((danmakuStr.length() > danmaku_maxLenght)) {
                                ToastUtil.showToast(ZYTVVideoPlayerActivity.this, "弹幕长度不能超过" + danmaku_maxLenght + "个字符");
                            } else {
                                l_DanmakuSurfaceView.danmakuManager.sendDanmaku(danmakuStr);
                                // Only a successful send updates the time stamp, so rejected
                                // attempts do not restart the 6-second window.
                                lastSendDanmaku = System.currentTimeMillis();
                                l_DanmakuEditor.setText("");
                            }
                        } else {
                            ToastUtil.showToast(ZYTVVideoPlayerActivity.this, "少年,你被禁言了");
                        }
                    }
                } else {
                    ToastUtil.showToast(ZYTVVideoPlayerActivity.this, "请先到设置页面登录");
                }
            } else {
                ToastUtil.showToast(ZYTVVideoPlayerActivity.this, "请输入内容");
            }
        }
    };
    /**
     * Index of the selected portrait pager page, updated by the page-change listener. Page 0 is
     * chat, which shows the edit field.
     */
    int currentPageIndex = 0;
    /**
     * Tapping either page title restarts the portrait overlay timer and flips between the two
     * pages: page 0 goes to 1, and any other page goes to 0.
     */
    private final View.OnClickListener p_underAreaTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int innerCurrent = 0;
            p_showOverlay();
            if (currentPageIndex <= 0) {
                innerCurrent = 1;
            }
            p_vp_under_area.setCurrentItem(innerCurrent, true);
        }
    };
    /**
     * Landscape danmaku button. It records the send action, asks logged-out users to log in, and
     * otherwise opens the danmaku input panel.
     */
    private final View.OnClickListener l_DanmakuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            current_click_action = CLICK_ACTION_SEND;
            if (!AccountManager.getInstance().isLoggedIn()) {
                ToastUtil.showLoginWindow(ZYTVVideoPlayerActivity.this, l_Title, "登录后才能发送弹幕哦", "去登录", "再等一会",
                    null);
                return;
            }
            ToSendDanmakuOverlay();
        }
    };
    /**
     * Whether the user may send danmaku. DanmakuForbidenTask writes it on a background thread and
     * the mute broadcast also writes it; the send listener reads it.
     */
    boolean canSpeak = true;
    /**
     * Installed into FifoEventHandler's singleton on every onResume, so FIFO events go to
     * whichever instance resumed last.
     */
    public final Handler fifoEventHandler = new FifoHandler(ZYTVVideoPlayerActivity.this);
    /**
     * True once a picture is playing. setBeginPlaying(true) also closes any dialog opened through
     * ToastUtil.
     */
    private boolean isBeginPlaying = false;
    /**
     * Gift-track banner state. "Showing" lasts from animation start to end. "Repeated" becomes
     * true once the first 10-second run finishes. The global flag records the scope of the current
     * message. The receiver uses all three to decide whether a new message may cut in.
     */
    boolean isGiftTrackShowing = false;
    boolean isTrackRunRepeated = false;
    boolean isCurrentTrackGlobal = false;
    ObjectAnimator trackAnimator = null;
    /**
     * Periodic timer that posts CHECK_PLAYER_DATA. stopTimer nulls both fields together so that
     * startTimer builds new ones, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private PopupWindow resolutionWindow = null;
    /**
     * Resolution used for the next multi-stream start. It starts at origin and is kept across
     * channel switches within this activity.
     */
    private String currentSelectedResolution = RESOLUTION_ORIGIN;
    /**
     * Free-gift popularity count. Each server poll replaces it, and updateFreeGiftNumLocal bumps
     * it between polls.
     */
    private int freeGiftNum = 0;
    /**
     * True while a gift GIF is on screen. While it is set, new gift broadcasts are queued instead
     * of shown.
     */
    boolean isGiftAnimShowing = false;
    private final View.OnClickListener l_SizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            changeToNextFitMode();
        }
    };
    /**
     * Portrait touch handler on the play area. It consumes touches only in portrait and lets
     * landscape touches continue through normal dispatch.
     */
    private VideoOnTouchListener mVideoOnTouchListener = new VideoOnTouchListener();
    /**
     * Makes setPlayerPlaying run once per start. playVideo and setPlayerNotPlaying clear it.
     */
    boolean isPlayerPlayingSetted = false;
    /**
     * isTpAdShowing makes startPlay do nothing and pauses playback while the ad is up. The reward
     * fields hold the pending queue and the copy that is being counted down on screen.
     */
    boolean isTpAdShowing = false;
    boolean isRewardsShowing = false;
    ArrayList rewardsList = new ArrayList();
    Award currentShowingReward = null;
    /**
     * Time stamps for the statistics reports: time to first picture after tryPlayChannelByCid, the
     * channel-info round trip, and time to picture after changeDataPlay. isChangeRes and
     * isChangeData mark restarts, so their first frame is not counted as a fresh play.
     */
    private long playStartTime = 0;
    private long playVoutTime = 0;
    private long channelInfoStartTime = 0;
    private long channelInfoGetTime = 0;
    private long changeDataStartTime = 0;
    private long changeDataVoutTime = 0;
    private boolean isChangeRes = false;
    private boolean isChangeData = false;

    // 竖屏部分
    TextView p_Title, l_Title;
    private TextView l_player_message, p_player_message;
    private View fl_play_area;
    private FrameLayout video_field;

    private LinearLayout currency_track_content;
    private NoLimitTextView currency_track_text;
    private SelfMeasuredLinearLayout gift_track_content;
    private ImageView gift_track_img_1, gift_track_img_2, gift_track_img_3, gift_track_img_4, gift_track_img_5,
            gift_track_img_footer;
    private TextView gift_track_uname, gift_track_text, gift_track_num_text, gift_global_track_tag;

    private ImageView p_portrait_back2full_screen_aboveAd, p_back2FullScreen;
    private TextView p_protrait_share_btn;
    private RelativeLayout track_content;
    private LinearLayout rl_portrait_under_area;
    private ImageButton p_BackBtn;
    private View rl_root;
    private View p_player_overlay_header, p_player_overlay_footer, rl_portrait_overlay;
    LinearLayout track_message_bg;
    View p_vp_under_mask, p_vp_under_area_title_one_selector, p_vp_under_area_title_two_selector;
    ViewPager p_vp_under_area;

    private View p_vp_under_area_content_one, p_vp_under_area_content_two;
    EditText p_player_edit_text;
    LinearLayout p_player_edit_field;
    private ZYTVPlayerPagerAdapter livePlayerPagerAdapter;
    ImageView p_player_action;
    private View p_pd, p_loadingLogo, l_pd, l_loadingLogo;
    private AudioManager mAudioManager;
    private ChannelFreeGiftNumCheckHandler channelFreeGiftNumCheckHandler;
    private IjkVideoView mVideoView;

    // 横屏部分
    private View rl_landscape_overlay;
    private ImageButton l_BackBtn;
    private ImageButton l_Size;
    private Button l_DanmakuConfirmBtn;
    private View l_OverlayHeader, l_OverlayInterface, l_OverlayDanmaku;
    ImageView l_Danmaku, l_danmaku_switch;
    InputMethodManager imm;
    private TextView l_Info, l_resolution_btn, out_date_time;
    private ImageView l_gift_button, l_share_btn;
    private TextView l_resolution_origin, l_resolution_high, l_resolution_medium;

    private ProgressBar test_pb;
    private DanmakuMsgReceiver danmakuMsgReceiver;
    private UpdateReceiver updateReceiver;
    private UserAccountInfoUpdatedReceiver userAccountInfoUpdatedReceiver;
    // 播放状态提示
    private View l_player_not_live, l_player_error, l_forbidden, l_player_error_unknow, content_player_msg_land;
    private TextView l_player_not_live_change_channel, l_player_not_live_refresh, l_tv_player_change_channel,
            l_tv_player_refresh, l_tv_forbidden_reason, l_tv_forbidden_time;
    private TextView gift_anim_text;
    View player_mask;
    private TextView rewards_title, receive_btn;
    private DisplayImageOptions defaultAvatarOptions;
    private CircleBorderImageView figIMG;
    private AnchorDistrictViewProxy anchorDistrictViewProxy;
    private ImageView gesture_tag_btn;
    View gesture_tag_content;
    TimeOutHandler timeOutHandler;
    private UpdateRewardHistoryHandler updateRewardHistoryHandler;

    private Timer giftAnimTimer;
    private GiftAnimTimerTask giftAnimTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZYTVService.requestUpdate(ZYTVVideoPlayerActivity.this, false);

        // 仅WIFI观看检测
        if (PrefsHelper.getBoolean(getApplicationContext(), "user_general_setting_data", "watch_only_wifi", false)
            && !NetworkUtil.isHighSpeedNetwork(ZYTVVideoPlayerActivity.this)) {
            ToastUtil.showToast(getApplicationContext(), "您已设置仅在WIFI状态下观看,如有需要请修改通用设置");
            // finish() only schedules the close. The rest of onCreate still runs, so the layout
            // below is built even when the wifi-only rule rejects the network.
            finish();
        }
        // 来源页面
        if (StringUtil.isEqual(this.getIntent().getAction(), "com.landeza.activity.callzytvplayer")) {
            fromPage = "from_fyzb";
        } else if (StringUtil.isEqual(this.getIntent().getAction(), "com.landeza.receiver.callzytvplayer")) {
            fromPage = "from_zy_push";
        } else if (StringUtil.isEqual(this.getIntent().getAction(), "com.landeza.receiver.callzytvplayerremind")) {
            fromPage = "from_remind_notification";
        } else {
            fromPage = this.getIntent().getStringExtra("fromPage");
        }
        // The cid extra is required. Without it the screen finishes, though the setup below still
        // runs.
        channelId = this.getIntent().getStringExtra("cid");
        if (StringUtil.isEmpty(channelId)) {
            ToastUtil.showToast(getApplicationContext(), "节目不存在了,请观看其他节目");
            finish();
        }
        // fromPage comes from the intent action for the three known actions and from the caller's
        // own extra otherwise. The web-play report is only sent when fromPage is non-empty.
        if (StringUtil.isNotEmpty(fromPage)) {
            PlayerLauncher.getInstance().reportWebPlay(fromPage);
        }
        // The screen always opens in portrait. Landscape is only requested by the two full-screen
        // buttons.
        this.setRequestedOrientation(SCREEN_PORTRAIT);
        currentScreenOrientation = SCREEN_PORTRAIT;
        // requestWindowFeature must run before setContentView, which is why initUIConfig comes
        // first.
        initUIConfig();
        // This may run before the decor frame is laid out. In that case it uses the system
        // dimension, and dimStatusBar retries while the value is still 0.
        initSbHeight();
        setContentView(R.layout.layout_videoplayer);
        popup_window_mask = this.findViewById(R.id.popup_window_mask);
        this.test_pb = (ProgressBar) this.findViewById(R.id.test_progress);
        this.fl_play_area = findViewById(R.id.fl_play_area);
        this.rl_root = findViewById(R.id.rl_root);
        this.video_field = (FrameLayout) findViewById(R.id.video_field);
        this.mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        this.l_DanmakuSurfaceView = (DanmakuSurfaceView) this.findViewById(R.id.l_Danmaku_surface);
        // The danmaku surface consumes every event it receives. A down while the input panel is
        // open collapses the panel and records the time, so ToPlayerOverlay ignores the rest of
        // this tap. A down while the overlay is hidden shows the overlay.
        l_DanmakuSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // 如果现在是弹幕面板则应该收缩弹幕面板，把焦点还回去
                        if (mOverlayState == OVERLAY_STATE_DANMAKU) {
                            hideSoftKeyboard();
                            ToNoneOverlay(true);
                            HideLocker();
                            mCustomhandler.removeMessages(FADE_OUT);
                            lastDanmakuSurfaceViewReturnTrueTime = System.currentTimeMillis();
                        } else if (mOverlayState == OVERLAY_STATE_INVISIBLE) {
                            // 面板隐藏时则显示面板
                            ToPlayerOverlay();
                            lastDanmakuSurfaceViewClickTime = System.currentTimeMillis();
                        }
                        break;
                    }
                }
                return true;
            }
        });

        // Both view sets must exist before updateViewMode, which touches views from each.
        initLandscapeViews();
        initPortraitViews();

        initPlay();

        // Applies the portrait layout, since currentScreenOrientation was just set to portrait.
        this.updateViewMode();
        initPlayerStatusViews();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // All three receivers are unregistered in onDestroy.
        danmakuMsgReceiver = new DanmakuMsgReceiver();
        IntentFilter danmakuFilter = new IntentFilter();
        danmakuFilter.addAction("action_danmaku_msg");
        DeviceInfo.registerAppReceiver(this, danmakuMsgReceiver, danmakuFilter);

        userAccountInfoUpdatedReceiver = new UserAccountInfoUpdatedReceiver();
        IntentFilter userInfoFilter = new IntentFilter();
        userInfoFilter.addAction("action_zytv_user_account_info_updated");
        DeviceInfo.registerAppReceiver(this, userAccountInfoUpdatedReceiver, userInfoFilter);

        updateReceiver = new UpdateReceiver();
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("action_update_data");
        DeviceInfo.registerAppReceiver(this, updateReceiver, updateFilter);
        // No stock media controller is used; the overlays supply the controls, and the activity
        // takes the info, error, completion and size events.
        mVideoView.setMediaController(null);
        mVideoView.setOnBufferingUpdateListener(null);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.requestFocus();
        StatHelper.getInstance(getApplicationContext()).onPageStart(this, "player_stay");
        this.updateRewardHistoryHandler = new UpdateRewardHistoryHandler();
        // Created here, on the main thread, so its replies are handled on the main thread.
        this.channelInfoHandler = new ChannelInfoHandler();
        // Starts the first portrait viewing span measured for the watch reports.
        lastPlayModeTime = System.currentTimeMillis();

        // Runs last because it disables chat through chatDistrictViewProxy, which
        // initPortraitViews created.
        initTpAd();
    }

    /**
     * Looks up the four status panels inside the shared message container. It wires their
     * change-channel and refresh links to one PlayerStatusBtnListener, which tells them apart by
     * view id.
     */
    private void initPlayerStatusViews() {

        this.content_player_msg_land = this.findViewById(R.id.content_player_msg_land);
        PlayerStatusBtnListener playerStatusBtnListener = new PlayerStatusBtnListener();

        l_player_not_live = this.findViewById(R.id.ll_player_not_live);
        l_player_not_live_change_channel = (TextView) this.findViewById(R.id.player_not_live_change_channel);
        l_player_not_live_refresh = (TextView) this.findViewById(R.id.player_not_live_refresh);
        l_player_not_live_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        l_player_not_live_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        l_player_not_live_change_channel.setOnClickListener(playerStatusBtnListener);
        l_player_not_live_refresh.setOnClickListener(playerStatusBtnListener);

        l_player_error = this.findViewById(R.id.ll_player_error);
        l_tv_player_change_channel = (TextView) this.findViewById(R.id.tv_player_change_channel);
        l_tv_player_refresh = (TextView) this.findViewById(R.id.tv_player_refresh);
        l_tv_player_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        l_tv_player_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        l_tv_player_change_channel.setOnClickListener(playerStatusBtnListener);
        l_tv_player_refresh.setOnClickListener(playerStatusBtnListener);

        l_forbidden = this.findViewById(R.id.ll_forbidden);
        l_tv_forbidden_reason = (TextView) this.findViewById(R.id.tv_forbidden_reason);
        l_tv_forbidden_time = (TextView) this.findViewById(R.id.tv_forbidden_time);

        l_player_error_unknow = this.findViewById(R.id.ll_player_error_unknow);

    }

    /**
     * Hides the container and all four panels. showLoading calls this so that a stale error never
     * shows under the spinner.
     */
    private void hidePlayerMsg() {
        this.content_player_msg_land.setVisibility(View.GONE);
        l_forbidden.setVisibility(View.GONE);
        l_player_error.setVisibility(View.GONE);
        l_player_not_live.setVisibility(View.GONE);
        l_player_error_unknow.setVisibility(View.GONE);
    }

    /**
     * Each of the four show methods hides the spinner and then makes the container and exactly one
     * panel visible, so at most one status message is on screen.
     */
    private void showPlayerUnknowError() {
        hideLoading();
        this.content_player_msg_land.setVisibility(View.VISIBLE);
        l_player_not_live.setVisibility(View.GONE);
        l_player_error.setVisibility(View.GONE);
        l_forbidden.setVisibility(View.GONE);
        l_player_error_unknow.setVisibility(View.VISIBLE);
    }

    private void showPlayerError() {
        hideLoading();
        this.content_player_msg_land.setVisibility(View.VISIBLE);
        l_player_not_live.setVisibility(View.GONE);
        l_player_error.setVisibility(View.VISIBLE);
        l_forbidden.setVisibility(View.GONE);
        l_player_error_unknow.setVisibility(View.GONE);
    }

    private void showChannelNotAlive() {
        hideLoading();
        this.content_player_msg_land.setVisibility(View.VISIBLE);
        l_player_not_live.setVisibility(View.VISIBLE);
        l_player_error.setVisibility(View.GONE);
        l_forbidden.setVisibility(View.GONE);
        l_player_error_unknow.setVisibility(View.GONE);
    }

    /**
     * Fills the forbidden panel. closetime is already formatted text, or empty when there is no
     * unblock time.
     */
    private void channelForbidden(String reason, String closetime) {
        hideLoading();
        this.content_player_msg_land.setVisibility(View.VISIBLE);
        l_player_not_live.setVisibility(View.GONE);
        l_player_error.setVisibility(View.GONE);
        l_forbidden.setVisibility(View.VISIBLE);
        l_player_error_unknow.setVisibility(View.GONE);
        l_tv_forbidden_reason.setText(reason);
        l_tv_forbidden_time.setText(closetime);
    }

    /**
     * Stops the video, closes the FIFO and lets the screen sleep. An exception from closeFifo is
     * ignored so that the remaining steps still run.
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
     * Channels whose ids start with either of these prefixes always use software decoding; all
     * other channels follow the device setting.
     */
    private boolean UseMediaCodec() {
        if (channelId.startsWith("17803_") || channelId.startsWith("8745833_")) {
            return false;
        }
        return DeviceInfo.getInstance().isHardwareDecodeEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugConfig.onPlayResume(channelId);
        // Warns on every resume when the network is not high speed.
        if (!NetworkUtil.isHighSpeedNetwork(ZYTVVideoPlayerActivity.this)) {
            ToastUtil.showToast(getApplicationContext(), "您正在使用数据流量观看,请注意您的资费");
        }
        // When onNewIntent ran just before this, it already set channelId and isCallByExternal
        // from the new intent, so the launch intent is not consulted.
        if (!onNewIntentCalled) {
            if (StringUtil.isEqual(this.getIntent().getAction(), "com.landeza.activity.callzytvplayer")
                || StringUtil.isEqual(this.getIntent().getAction(), "com.landeza.receiver.callzytvplayer")) {
                isCallByExternal = true;
                channelId = this.getIntent().getStringExtra("cid");
            } else {
                if ("from_outside_wap".equals(this.fromPage)) {
                    isCallByExternal = true;
                } else {
                    isCallByExternal = false;
                }
            }
        }
        onNewIntentCalled = false;
        // Start of this visit's playing time, which onPause reports.
        playTime = System.currentTimeMillis();
        KeylogReporter.reportKeylog("playstart_" + channelId);
        ProductReporter.reportPlayEvent(channelId, -1);
        isChangeRes = false;
        isChangeData = false;
        // Every resume restarts playback from a fresh channel-info request, because onPause
        // stopped the player and closed the FIFO.
        tryPlayChannelByCid(channelId);

        GiftWindow.getInstance().loadGiftList(channelId, "");
        // Refreshes the mute state for this channel in the background.
        new DanmakuForbidenTask().execute();
        if (this.l_DanmakuSurfaceView == null) {
            l_DanmakuSurfaceView = (DanmakuSurfaceView) this.findViewById(R.id.l_Danmaku_surface);
        }

        // Routes FIFO events to this instance from now on; FifoHandler plays the URL they carry.
        currentStatus = IDLE_STATUS;
        FifoEventHandler.getInstance().fifoHandler = this.fifoEventHandler;
        // Starts the landscape overlay's 4-second auto-hide countdown.
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT, OVERLAY_TIMEOUT);
        showLoading(PLAYER_INFO_GETTING);
        ZYTVVideoPlayerActivity.this.setBeginPlaying(false);
        if (isBeginPlaying) {
            ZYTVVideoPlayerActivity.this.hideLoading();
        } else {
            ZYTVVideoPlayerActivity.this.showLoading(PLAYER_INFO_GETTING);
        }

        this.hideSoftKeyboard();
        // Danmaku display follows the orientation: landscape with the toggle on shows it, and
        // portrait hides it.
        this.switchDanmakuShowMode();
        StatHelper.getInstance(getApplicationContext()).onResume(this);

        // 是否显示每日首次登录提示窗口
        String lastCloseWindowTime = PrefsHelper.getString(ZYTVVideoPlayerActivity.this,
            "user_common_data",
            "key_last_close_no_delay_window_time",
            "");
        // The login prompt shows to logged-out users unless it was closed earlier on the same
        // yyyy.MM.dd day. The close and OK buttons store that day.
        String currentTime = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
        if (!AccountManager.getInstance().isLoggedIn() && !StringUtil.isEqual(currentTime, lastCloseWindowTime)) {
            ask_login_window_content.setVisibility(View.VISIBLE);
        } else {
            ask_login_window_content.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Shows the landscape overlay and arms its fade-out every time the screen becomes visible.
        this.ToPlayerOverlay();
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Stops the 60-second free-gift polling while the screen is hidden. The next successful
        // channel-info reply after resuming starts the polling again.
        if (channelFreeGiftNumCheckHandler != null) {
            if (channelFreeGiftNumCheckHandler.hasMessages(1)) {
                channelFreeGiftNumCheckHandler.removeMessages(1);
            }
        }
        if (chatDistrictViewProxy != null) {
            chatDistrictViewProxy.removeFreeGiftCheckMsgIfNeed();
        }
    }

    /**
     * Applies the landscape danmaku toggle and swaps the switch icon. It does nothing before the
     * danmaku surface exists. The gift window calls it to hide danmaku while the window is open.
     */
    public void switchDanmakuLandscapeShowMode(boolean isTrue) {
        if (l_DanmakuSurfaceView != null) {
            l_DanmakuSurfaceView.setIsShowMode(isTrue);
            isDanmakuOn = isTrue;
            l_danmaku_switch.setImageResource(isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector
                : R.drawable.player_danmaku_switch_off_selector);
        }
    }

    /**
     * Only the two external actions take the cid from the intent. Any other intent takes the
     * channel stored in PlayerLauncher's current channel. Playback restarts in the onResume that follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (StringUtil.isEqual(intent.getAction(), "com.landeza.activity.callzytvplayer")
            || StringUtil.isEqual(intent.getAction(), "com.landeza.receiver.callzytvplayer")) {
            isCallByExternal = true;
        } else {
            isCallByExternal = false;
        }
        // External callers bring their own cid. Switching to a different id restarts the chat
        // page, and the cached channel is cleared so that onResume fetches it fresh.
        if (isCallByExternal) {
            String newCid = intent.getStringExtra("cid");
            if (StringUtil.isNotEqual(newCid, channelId)) {
                chatDistrictViewProxy.restartPage();
            }
            channelId = newCid;
            currentChannel = null;
            PlayerLauncher.getInstance().setCurrentChannel(null);
        } else {
            // Other callers must already have stored the channel in PlayerLauncher; its cid is
            // used as is.
            currentChannel = PlayerLauncher.getInstance().getCurrentChannel();
            channelId = currentChannel.getCid();
        }
        // Tells the next onResume not to overwrite channelId from the old launch intent.
        this.onNewIntentCalled = true;
    }

    /**
     * Type 0 and type 1 are PLAYER_INFO_GETTING and PLAYER_DATA_DOWNLOADING. Any other type leaves
     * both labels unchanged, and each label is null-checked before use.
     */
    private void updataLoadingMessage(int type) {
        if (type == 0) {
            if (p_player_message != null) {
                p_player_message.setText("频道信息获取中...");
            }
            if (l_player_message != null) {
                l_player_message.setText("频道信息获取中...");
            }
        } else if (type == 1) {
            if (p_player_message != null) {
                p_player_message.setText("视频数据下载中...");
            }
            if (l_player_message != null) {
                l_player_message.setText("视频数据下载中...");
            }
        }
    }

    public DanmakuSurfaceView getDanmakuSurfaceView() {
        return l_DanmakuSurfaceView;
    }

    /**
     * Arms the no-picture watchdog: if nothing cancels it within 10 s, CustomHandler stops
     * playback and shows the error panel. Several calls can stack up, but cancelExitMsg removes
     * every pending copy.
     */
    private void sendExitMsg() {
        Message msg = mCustomhandler.obtainMessage(EXIT_MSG_DELAY);
        mCustomhandler.sendMessageDelayed(msg, 10000);
    }

    private void cancelExitMsg() {
        mCustomhandler.removeMessages(EXIT_MSG_DELAY);
    }

    /**
     * Runs every 500 ms once the first frame has started the timer. A stalled player reports card
     * state, a playing one reports play, and an idle one reports nothing.
     */
    private void checkPlayerData() {
        if (currentStatus == CARD_STATUS) {
            FifoController.setPlayerCard();
        } else if (currentStatus == PLAY_STATUS) {
            FifoController.setPlayerPlay();
        }
    }

    /**
     * With show false, it toasts one of the two mute messages and hides the danmaku surface and
     * button. With show true, it restores both.
     */
    private void damakuForbidden(boolean show) {
        if (!show) {
            ToastUtil.showToastResource(this, showForbiddenTip2 ? R.string.damaku_forbidden2 : R.string.damaku_forbidden);
            showForbiddenTip2 = NetworkUtil.randomBoolean();
            l_DanmakuSurfaceView.hideDanmaku();
            l_Danmaku.setVisibility(View.INVISIBLE);
        } else {
            l_DanmakuSurfaceView.showDanmaku();
            l_Danmaku.setVisibility(View.VISIBLE);
        }
    }

    private void setPlayerDegree(int degree) {
        mVideoView.setDegree(degree);
    }

    /**
     * Resets the per-start flags so that the next rendered frame counts as the first. It also
     * picks hardware or software decoding for this channel and starts playback unless an ad is
     * showing.
     */
    private void playVideo(String path) {
        this.isVout = false;
        this.isPlayerPlayingSetted = false;
        mVideoView.mCanhwDecode = UseMediaCodec();
        mVideoView.setVideoPath(path);
        startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the watchdog first so that it cannot fire against a stopped player.
        cancelExitMsg();
        DebugConfig.onPlayPause(channelId);
        // Played time is clamped to 0 to 8 hours and reported in whole seconds. For example,
        // 95,400 ms reports 95, and an interval of nine hours reports 28,800.
        long interval = (int) (System.currentTimeMillis() - playTime);
        if (interval < 0) {
            interval = 0;
        }
        if (interval > 1000 * 60 * 60 * 8) {
            interval = 1000 * 60 * 60 * 8;
        }
        KeylogReporter.reportKeylog("playover_" + channelId + "_" + String.valueOf((int) (interval / 1000)));
        ProductReporter.reportPlayEvent(channelId, (int) (interval / 1000));
        // Stops playback on every pause; onResume starts it again from channel info.
        mVideoView.stopPlayback();
        try {
            FifoController.closeFifo();
        } catch (Exception e) {
        }
        mVideoView.setKeepScreenOn(false);
        StatHelper.getInstance(getApplicationContext()).onPause(this);
    }

    /**
     * Entering the playing state dismisses any dialog opened through ToastUtil.
     */
    private void setBeginPlaying(boolean beginPlaying) {
        this.isBeginPlaying = beginPlaying;
        if (isBeginPlaying) {
            ToastUtil.dismissDialog();
        }
    }

    /**
     * Only landscape shows danmaku, and then only when the user's toggle is on.
     */
    private void switchDanmakuShowMode() {
        if (l_DanmakuSurfaceView != null) {
            if (currentScreenOrientation == SCREEN_LANDSCAPE) {
                if (isDanmakuOn) {
                    l_DanmakuSurfaceView.setIsShowMode(true);
                } else {
                    l_DanmakuSurfaceView.setIsShowMode(false);
                }
            } else {
                l_DanmakuSurfaceView.setIsShowMode(false);
            }
        }
    }

    /**
     * Opens the danmaku input panel, but only from the PLAYER state. It cancels the auto-hide,
     * fades the header and controls out and the input panel in over 150 ms, and forces the
     * keyboard up. In any other state it only hides the share button.
     */
    final void ToSendDanmakuOverlay() {
        this.l_share_btn.setVisibility(View.GONE);
        if (mOverlayState == OVERLAY_STATE_PLAYER) {
            mCustomhandler.removeMessages(FADE_OUT);
            mOverlayState = OVERLAY_STATE_DANMAKU;
            Animation popFadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            Animation popFadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            popFadeIn.setDuration(150);
            popFadeOut.setDuration(150);
            l_OverlayDanmaku.startAnimation(popFadeIn);
            l_OverlayHeader.startAnimation(popFadeOut);
            l_OverlayInterface.startAnimation(popFadeOut);
            l_OverlayDanmaku.setVisibility(View.VISIBLE);
            l_OverlayHeader.setVisibility(View.INVISIBLE);
            l_OverlayInterface.setVisibility(View.INVISIBLE);
            l_DanmakuEditor.requestFocus();
            imm.showSoftInput(l_DanmakuEditor, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Only removes pending FADE_OUT_LOCKER messages.
     */
    private void HideLocker() {
        mCustomhandler.removeMessages(FADE_OUT_LOCKER);
    }

    /**
     * Fades the info text out if it is visible, and hides it in either case.
     */
    private void fadeOutInfo() {
        if (l_Info.getVisibility() == View.VISIBLE) {
            l_Info.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        }
        l_Info.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call restarts the hide timer, so a quick series of changes keeps the latest text up for
     * the full duration.
     */
    private void showInfo(String text, int duration) {
        l_Info.setVisibility(View.VISIBLE);
        l_Info.setText(text);
        mCustomhandler.removeMessages(FADE_OUT_INFO);
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_INFO, duration);
    }

    private void showInfo(int textid, int duration) {
        l_Info.setVisibility(View.VISIBLE);
        l_Info.setText(textid);
        mCustomhandler.removeMessages(FADE_OUT_INFO);
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_INFO, duration);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Reports the seconds of the last orientation span under the android_play label, whatever
        // the current orientation. It then clears the shared current channel.
        String duration = (System.currentTimeMillis() - lastPlayModeTime) / 1000 + "";
        lastPlayModeTime = System.currentTimeMillis();
        PlayerLauncher.getInstance()
            .reportWatch("android_play", PlayerLauncher.getInstance().buildPlayJson(duration, channelId));
        PlayerLauncher.getInstance().setCurrentChannel(null);

        // Drops pending reward and countdown messages so they cannot run after destroy.
        if (this.updateRewardHistoryHandler != null) {
            this.updateRewardHistoryHandler.removeMessages(REWARDS_HISTORY_MSG);
        }
        if (this.timeOutHandler != null) {
            this.timeOutHandler.removeMessages(REWARDS_TIME_OUT);
        }
        this.hideLoading();
        // Cancels the player-state timer, and below it the gift animation timer.
        this.stopTimer();
        if (giftAnimTimer != null) {
            giftAnimTimer.cancel();
            giftAnimTimer = null;
        }
        mAudioManager = null;
        if (danmakuMsgReceiver != null) {
            unregisterReceiver(danmakuMsgReceiver);
        }
        if (userAccountInfoUpdatedReceiver != null) {
            unregisterReceiver(userAccountInfoUpdatedReceiver);
        }
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        if (this.chatDistrictViewProxy != null) {
            chatDistrictViewProxy.destoryProxy();
        }
        if (isGiftTrackShowing && trackAnimator != null) {
            trackAnimator.cancel();
        }
        // Releases the singletons that hold this context and destroys both page proxies. Any
        // exception is swallowed so that onPageEnd below still runs.
        try {
            SharePopup.getInstance().releaseContext();
            GiftWindow.getInstance().clearContext();
            this.anchorDistrictViewProxy.destory();
            this.chatDistrictViewProxy.destory();

        } catch (Exception e) {

        }

        StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "player_stay");
    }

    private void ToPlayerOverlay() {
        // Ignores calls within one second of the danmaku surface collapsing the input panel, so
        // the same tap does not reopen the overlay. For example, a collapse at 5,000 ms followed
        // by a call at 5,400 ms returns here.
        if ((System.currentTimeMillis() - lastDanmakuSurfaceViewReturnTrueTime) <= 1000) {
            return;
        }
        // Cancels any pending hide and navbar dim, and a fresh 4-second FADE_OUT is queued at the
        // end, so repeated calls keep extending the overlay.
        mCustomhandler.removeMessages(FADE_OUT);
        mCustomhandler.removeMessages(FADE_OUT_NAVBAR);
        if (mOverlayState == OVERLAY_STATE_DANMAKU) {
            Animation popFadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            popFadeOut.setDuration(150);
            l_OverlayDanmaku.startAnimation(popFadeOut);
            l_OverlayDanmaku.setVisibility(View.GONE);
        }
        // From INVISIBLE or DANMAKU, the header, controls and share button fade back in and the
        // system bars are shown.
        if (mOverlayState != OVERLAY_STATE_PLAYER) {
            Animation popFadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            popFadeIn.setDuration(150);
            l_OverlayHeader.startAnimation(popFadeIn);
            l_OverlayInterface.startAnimation(popFadeIn);
            l_OverlayHeader.setVisibility(View.VISIBLE);
            l_OverlayInterface.setVisibility(View.VISIBLE);
            l_share_btn.setVisibility(View.VISIBLE);
            this.dimStatusBar(false);
        }
        Message msg = mCustomhandler.obtainMessage(FADE_OUT);
        mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
        mOverlayState = OVERLAY_STATE_PLAYER;
    }

    /**
     * sp is false when the FADE_OUT timer calls this, which leaves an open danmaku panel in place.
     * Taps pass true, which closes the panel as well.
     */
    final void ToNoneOverlay(boolean sp) {
        mCustomhandler.removeMessages(FADE_OUT);
        Animation popFadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        popFadeOut.setDuration(150);
        if (mOverlayState == OVERLAY_STATE_PLAYER) {
            l_OverlayHeader.startAnimation(popFadeOut);
            l_OverlayInterface.startAnimation(popFadeOut);
            l_OverlayHeader.setVisibility(View.INVISIBLE);
            l_share_btn.setVisibility(View.GONE);
            l_OverlayInterface.setVisibility(View.INVISIBLE);
        } else if (mOverlayState == OVERLAY_STATE_DANMAKU) {
            if (sp) {
                l_OverlayDanmaku.startAnimation(popFadeOut);
                l_OverlayDanmaku.setVisibility(View.GONE);
            }
        }
        // System bars stay up for at least NAVBAR_TOLERATE after being shown. For example, bars
        // shown at 10,000 ms and a hide at 10,300 ms delay the dim by 700 ms through
        // FADE_OUT_NAVBAR.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastOpenNavBar < NAVBAR_TOLERATE) {
            mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_NAVBAR, lastOpenNavBar + NAVBAR_TOLERATE - currentTime);
        } else {
            this.dimStatusBar(true);
        }
        mOverlayState = OVERLAY_STATE_INVISIBLE;
        this.hideSoftKeyboard();
    }

    // 横屏时返回竖屏，竖屏时弹出退出确认
    @Override
    public void onBackPressed() {
        if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            this.setRequestedOrientation(SCREEN_PORTRAIT);
        } else {
            showExitWindow();
        }
    }

    /**
     * The wording differs for external callers. Only the negative button closes the screen; the
     * positive one just lets the dialog go.
     */
    private void showExitWindow() {
        ToastUtil.showLoginWindow(this, p_Title,
            isCallByExternal ? "亲,要留在章鱼TV么?" : "确认要退出么？",
            "退出",
            isCallByExternal ? "留在章鱼TV" : "再等一会",
            new ToastUtil.LoginWindowCallback() {
                @Override
                public void onNegativeButtonClick() {
                    finish();
                }

                @Override
                public void onPositiveButtonClick() {

                }
            });
    }

    /**
     * Keeps the channel but restarts the stream at another resolution. It pauses, closes the FIFO,
     * stops the state timer, clears the playing flag, opens a multi-stream FIFO for the target and
     * plays its URL. isChangeRes keeps the next first frame out of the first-play statistics.
     */
    private void changeResolution(String targetResolution, String targetUrl) {
        this.isChangeRes = true;
        showLoading(PLAYER_DATA_DOWNLOADING);
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        setPlayerNotPlaying();
        FifoController.multiStreamCreateFifo(this.channelId, targetResolution);
        playVideo(targetUrl);

    }

    /**
     * Full restart for a channel id. It stops everything, clears the cached channel, shows the
     * info-loading panel, arms the 10-second watchdog and fetches channel info on a new thread;
     * ChannelInfoHandler continues from the reply.
     */
    private void tryPlayChannelByCid(String cid) {
        playStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("try_play", this.channelId);
        isChangeData = false;
        isChangeRes = false;
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        this.channelId = cid;
        currentChannel = null;
        PlayerLauncher.getInstance().setCurrentChannel(null);
        showLoading(PLAYER_INFO_GETTING);
        sendExitMsg();
        channelInfoStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("try_get_channel_info", this.channelId);
        ChannelInfoGetterThread innerChannelInfoThread = new ChannelInfoGetterThread(this.channelId);
        innerChannelInfoThread.start();
        // A running gift track is cancelled and the pending queue is discarded, so messages from
        // the previous channel do not appear.
        if (isGiftTrackShowing) {
            if (trackAnimator != null) {
                trackAnimator.cancel();
                synchronized (trackList) {
                    trackList = new ArrayList();
                }
            }
        }
    }

    /**
     * Switches the current channel to the single-FIFO data path instead of a direct URL. It takes
     * the same steps ChannelInfoHandler takes for a system channel; in the shown code playback
     * then begins when FifoHandler receives a play URL. The watchdog is armed, so a FIFO that
     * never yields a picture ends in the error panel.
     */
    private void changeDataPlay() {
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        this.isChangeData = true;
        changeDataStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("user_change_data_play", channelId);

        FifoController.setDebug(FifoController.debugState);
        FifoController.getKey(DeviceInfo.getInstance().getAppContext());
        System.out.println("-----player channel ---->create fifo");
        sendExitMsg();
        FifoController.createFifo(fifoName, channelId);
        this.showLoading(PLAYER_DATA_DOWNLOADING);
        this.setPlayerNotPlaying();
    }

    /**
     * Gift-track taps call this to switch channel. It works like tryPlayChannelByCid, except that
     * it restarts the chat page on a real change and does not arm the watchdog or report
     * statistics.
     */
    final void changeChannelInternal(String cid) {
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        if (StringUtil.isNotEqual(cid, this.channelId)) {
            chatDistrictViewProxy.restartPage();
        }
        this.channelId = cid;
        currentChannel = null;
        PlayerLauncher.getInstance().setCurrentChannel(null);
        showLoading(PLAYER_INFO_GETTING);
        ChannelInfoGetterThread innerChannelInfoThread = new ChannelInfoGetterThread(this.channelId);
        innerChannelInfoThread.start();
        if (isGiftTrackShowing) {
            if (trackAnimator != null) {
                trackAnimator.cancel();
                synchronized (trackList) {
                    trackList = new ArrayList();
                }
            }
        }
    }

    /**
     * Builds and starts the scrolling banner for one gift-track message. It only runs with a
     * loaded channel and a duration of at least 10. Shorter messages show nothing and do not pull
     * the next one from the queue. When the animation ends, showNextTrack takes the head of the
     * queue.
     */
    private void landscapeShowTrack(final GiftMessage gm) {
        try {
            if (currentChannel != null) {
                int duration = gm.getDuration();
                System.out.println("-------runway---trackTime--->" + duration);

                if (duration >= 10) {

                    isCurrentTrackGlobal = gm.isGlobal();
                    // Each run lasts 10 s, and this count is the number of extra repeats. For
                    // example, duration 25 gives 25/10 - 1 = 1 repeat, so two runs and 20 s on
                    // screen; duration 10 gives a single run.
                    int run_count = (duration / 10) - 1;
                    isTrackRunRepeated = false;
                    track_message_bg.setVisibility(View.VISIBLE);
                    // startY is the banner height, and the danmaku region is moved below it as a
                    // fraction of the shorter screen side. For example, a 60 px banner on a 720 px
                    // side gives a region from 0.083 to 1.0.
                    float startY = getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_height);
                    float screenHeight = 0;
                    // The height in landscape and the width in portrait are both the shorter side,
                    // so the fraction is the same in either orientation.
                    if (currentScreenOrientation == SCREEN_LANDSCAPE) {
                        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                    } else {
                        screenHeight = getWindowManager().getDefaultDisplay().getWidth();
                    }

                    if (l_DanmakuSurfaceView != null && l_DanmakuSurfaceView.danmakuManager != null) {
                        l_DanmakuSurfaceView.danmakuManager.setDisplayRegion(startY / screenHeight, 1.0f);
                    }

                    float totalWidth = 0;
                    if (StringUtil.isEqual("sendgift", gm.getType())) {
                        System.out.println("-------runway------>sendgift");
                        gift_track_content.setVisibility(View.VISIBLE);
                        currency_track_content.setVisibility(View.GONE);

                        int img_width = 0;

                        // One gift icon plus its right margin. Up to five icons are shown, and any
                        // count of five or more shows all five.
                        int img_offset = (getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_img_width)
                            + getResources()
                                .getDimensionPixelSize(R.dimen.gift_landscape_track_img_margin_right));
                        if (gm.getGiftNumber() == 0) {
                            gift_track_img_1.setVisibility(View.GONE);
                            gift_track_img_2.setVisibility(View.GONE);
                            gift_track_img_3.setVisibility(View.GONE);
                            gift_track_img_4.setVisibility(View.GONE);
                            gift_track_img_5.setVisibility(View.GONE);
                            img_width = 0;
                        } else if (gm.getGiftNumber() == 1) {

                            gift_track_img_1.setVisibility(View.VISIBLE);
                            gift_track_img_2.setVisibility(View.GONE);
                            gift_track_img_3.setVisibility(View.GONE);
                            gift_track_img_4.setVisibility(View.GONE);
                            gift_track_img_5.setVisibility(View.GONE);
                            img_width = img_offset;
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_1,
                                    ImageLoaderHelper.getGiftImageOptions());
                        } else if (gm.getGiftNumber() == 2) {
                            gift_track_img_1.setVisibility(View.VISIBLE);
                            gift_track_img_2.setVisibility(View.VISIBLE);
                            gift_track_img_3.setVisibility(View.GONE);
                            gift_track_img_4.setVisibility(View.GONE);
                            gift_track_img_5.setVisibility(View.GONE);
                            img_width = 2 * img_offset;
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_1,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_2,
                                    ImageLoaderHelper.getGiftImageOptions());
                        } else if (gm.getGiftNumber() == 3) {
                            gift_track_img_1.setVisibility(View.VISIBLE);
                            gift_track_img_2.setVisibility(View.VISIBLE);
                            gift_track_img_3.setVisibility(View.VISIBLE);
                            gift_track_img_4.setVisibility(View.GONE);
                            gift_track_img_5.setVisibility(View.GONE);
                            img_width = 3 * img_offset;
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_1,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_2,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_3,
                                    ImageLoaderHelper.getGiftImageOptions());
                        } else if (gm.getGiftNumber() == 4) {
                            gift_track_img_1.setVisibility(View.VISIBLE);
                            gift_track_img_2.setVisibility(View.VISIBLE);
                            gift_track_img_3.setVisibility(View.VISIBLE);
                            gift_track_img_4.setVisibility(View.VISIBLE);
                            gift_track_img_5.setVisibility(View.GONE);
                            img_width = 4 * img_offset;
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_1,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_2,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_3,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_4,
                                    ImageLoaderHelper.getGiftImageOptions());
                        } else {
                            gift_track_img_1.setVisibility(View.VISIBLE);
                            gift_track_img_2.setVisibility(View.VISIBLE);
                            gift_track_img_3.setVisibility(View.VISIBLE);
                            gift_track_img_4.setVisibility(View.VISIBLE);
                            gift_track_img_5.setVisibility(View.VISIBLE);
                            img_width = 5 * img_offset;

                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_1,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_2,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_3,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_4,
                                    ImageLoaderHelper.getGiftImageOptions());
                            ImageLoader.getInstance()
                                .displayImage(gm.getGiftPicture(),
                                    gift_track_img_5,
                                    ImageLoaderHelper.getGiftImageOptions());
                        }

                        gift_track_uname.setText(gm.getUname());
                        float uname_width = gift_track_uname.getPaint().measureText(gift_track_uname.getText().toString());
                        uname_width = getResources()
                            .getDimensionPixelSize(R.dimen.gift_landscape_track_img_margin_right) + uname_width;
                        gift_track_text.setText("慷慨解囊，送给" + gm.getReceiveName());
                        float text_width = gift_track_text.getPaint().measureText(gift_track_text.getText().toString());
                        text_width = getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_img_margin_right)
                            + text_width;

                        ImageLoader.getInstance()
                            .displayImage(gm.getGiftPicture(),
                                gift_track_img_footer,
                                ImageLoaderHelper.getGiftImageOptions());

                        // Space for five icons is added whatever the count. The total width is
                        // this plus the visible icons and the name, text, count and tag widths.
                        float num_width = (getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_img_width)
                            + getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_img_margin_right)) * 5;
                        gift_track_num_text.setText("X" + gm.getGiftNumber());
                        float num_num_width = gift_track_num_text.getPaint().measureText(gift_track_num_text.getText().toString());
                        num_num_width = getResources()
                            .getDimensionPixelSize(R.dimen.gift_landscape_track_img_margin_right) + num_num_width;
                        float tag_width = 0;
                        // The tap-to-watch tag appears only for global messages with a cid that
                        // differs from the current channel's uid.
                        if (isCurrentTrackGlobal && StringUtil.isNotEmpty(gm.getCid())
                            && !StringUtil.isEqual(currentChannel.getUid(), gm.getCid())) {
                            System.out.println("-------runway------>tag visable-----" + gm.getCid());
                            gift_global_track_tag.setVisibility(View.VISIBLE);
                            gift_global_track_tag.setText("点击围观");
                            gift_global_track_tag.getPaint().setFlags(gift_global_track_tag.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            tag_width = gift_global_track_tag.getPaint().measureText("点击围观");
                            gift_global_track_tag.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap returns to portrait first, then switches channel
                                    // unless the tagged channel is already the current one.
                                    if (currentScreenOrientation == SCREEN_LANDSCAPE) {
                                        setRequestedOrientation(SCREEN_PORTRAIT);
                                    }
                                    if (currentChannel == null
                                        || !StringUtil.isEqual(currentChannel.getUid(), gm.getCid())) {
                                        changeChannelInternal(gm.getCid());
                                    }
                                }
                            });
                        } else {
                            System.out.println("-------runway------>tag gone");
                            gift_global_track_tag.setVisibility(View.GONE);
                        }
                        // The animator slides the banner from the longer screen side to minus its
                        // own width, so it leaves fully on the left. For example, with a 1280 px
                        // side and 600 px of total width it moves from 1280 to -600.
                        totalWidth = img_width + uname_width + text_width + num_width + num_num_width + tag_width;
                        trackAnimator = ObjectAnimator
                            .ofFloat(gift_track_content,
                                "translationX",
                                new float[] { currentScreenOrientation == SCREEN_LANDSCAPE ? (float) getWindowManager()
                                    .getDefaultDisplay()
                                    .getWidth() : getWindowManager().getDefaultDisplay().getHeight(), -totalWidth });
                    } else {
                        System.out.println("-------runway------>normal");
                        gift_track_content.setVisibility(View.GONE);
                        currency_track_content.setVisibility(View.VISIBLE);

                        // The width is measured on the plain content, then the HTML-styled content
                        // is displayed. The measured width decides how far the text travels.
                        currency_track_text.setText(gm.getContent());
                        totalWidth = currency_track_text.getPaint().measureText(gm.getContent());

                        currency_track_text.setText(Html.fromHtml(gm.getStyleContent()));
                        if (isCurrentTrackGlobal && StringUtil.isNotEmpty(gm.getCid())) {
                            currency_track_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (currentScreenOrientation == SCREEN_LANDSCAPE) {
                                        setRequestedOrientation(SCREEN_PORTRAIT);
                                    }
                                    if (currentChannel == null
                                        || !StringUtil.isEqual(currentChannel.getUid(), gm.getCid())) {
                                        changeChannelInternal(gm.getCid());
                                    }
                                }
                            });
                        }
                        currency_track_text.requestRemeasure();
                        // Passes the longer screen side plus 80 px to the text view.
                        currency_track_text.setScreenWidth(currentScreenOrientation == SCREEN_LANDSCAPE ? getWindowManager()
                            .getDefaultDisplay()
                            .getWidth() + 80 : getWindowManager().getDefaultDisplay().getHeight() + 80);
                        trackAnimator = ObjectAnimator
                            .ofFloat(currency_track_text,
                                "translationX",
                                new float[] { currentScreenOrientation == SCREEN_LANDSCAPE ? (float) getWindowManager()
                                    .getDefaultDisplay()
                                    .getWidth() : getWindowManager().getDefaultDisplay().getHeight(), -totalWidth });
                    }

                    trackAnimator.setDuration(10000L);
                    trackAnimator.setRepeatCount(run_count);
                    // Repeat mode 1 is ValueAnimator.RESTART, so each repeat starts again from the
                    // right edge.
                    trackAnimator.setRepeatMode(1);
                    trackAnimator.setInterpolator(new LinearInterpolator());
                    // The cancel callback is empty because the platform calls onAnimationEnd after
                    // onAnimationCancel. A cancelled banner therefore still clears its flags and
                    // starts the next queued message.
                    trackAnimator.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animator) {
                            isGiftTrackShowing = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                            isTrackRunRepeated = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            isGiftTrackShowing = false;
                            isTrackRunRepeated = false;
                            track_message_bg.setVisibility(View.GONE);
                            showNextTrack();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                    });
                    trackAnimator.start();
                }
            }
        } catch (Exception e) {
            // On any failure the banner background is hidden and the repeat flag cleared; the
            // queue is not advanced here.
            System.out.println("-------runway------>Exception");
            e.printStackTrace();
            track_message_bg.setVisibility(View.GONE);
            isTrackRunRepeated = false;
        }
    }

    /**
     * Pops the head of the sorted queue under its lock and shows it. An empty queue ends the
     * chain.
     */
    final void showNextTrack() {
        if (trackList.size() > 0) {
            GiftMessage gm;
            synchronized (trackList) {
                gm = (GiftMessage) trackList.get(0);
                trackList.remove(0);
            }
            landscapeShowTrack(gm);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration _newConfig) {
        super.onConfigurationChanged(_newConfig);

        // Compares the orientation requested through setRequestedOrientation with the one last
        // applied. Only a real change relayouts the screen; a configuration change with an
        // unchanged request does nothing here.
        if (this.getRequestedOrientation() != currentScreenOrientation) {
            if (this.getRequestedOrientation() == SCREEN_LANDSCAPE) {
                currentScreenOrientation = SCREEN_LANDSCAPE;
                updateViewMode();
                // Entering landscape closes a portrait span, which is reported as android_play.
                // Entering portrait closes a landscape span, which is reported as android_full.
                // Durations are whole seconds since lastPlayModeTime.
                String duration = (System.currentTimeMillis() - lastPlayModeTime) / 1000 + "";
                lastPlayModeTime = System.currentTimeMillis();
                PlayerLauncher.getInstance()
                    .reportWatch("android_play", PlayerLauncher.getInstance().buildPlayJson(duration, channelId));
            } else if (this.getRequestedOrientation() == SCREEN_PORTRAIT) {
                currentScreenOrientation = SCREEN_PORTRAIT;
                updateViewMode();
                // Rewards are only shown in portrait, so any that queued up in landscape are shown
                // now.
                checkRewardsList();

                String duration = (System.currentTimeMillis() - lastPlayModeTime) / 1000 + "";
                lastPlayModeTime = System.currentTimeMillis();
                PlayerLauncher.getInstance()
                    .reportWatch("android_full", PlayerLauncher.getInstance().buildPlayJson(duration, channelId));
            }
            this.switchDanmakuShowMode();
        }
    }

    /**
     * Hides the portrait header and footer, returning early when they are already hidden.
     */
    public void p_hideOverlay() {
        mCustomhandler.removeMessages(FADE_OUT);
        if (!this.p_isShowingOverlay)
            return;
        p_player_overlay_header.setVisibility(View.GONE);
        p_player_overlay_footer.setVisibility(View.GONE);
        this.p_isShowingOverlay = false;
    }

    /**
     * Shows the portrait header and footer if they are hidden, and in either case restarts the
     * 4-second P_FADE_OUT timer, so each tap extends the visible time.
     */
    public void p_showOverlay() {
        if (!this.p_isShowingOverlay) {
            this.p_isShowingOverlay = true;
            p_player_overlay_header.setVisibility(View.VISIBLE);
            p_player_overlay_footer.setVisibility(View.VISIBLE);
            Message msg = mCustomhandler.obtainMessage(P_FADE_OUT);
            mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
        } else {
            mCustomhandler.removeMessages(P_FADE_OUT);
            Message msg = mCustomhandler.obtainMessage(P_FADE_OUT);
            mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
        }
    }

    /**
     * Clears any status panel, sets the loading text for the type, and shows both loading panels
     * on black with their logos. Each view is null-checked first.
     */
    private void showLoading(int type) {
        this.hidePlayerMsg();
        updataLoadingMessage(type);
        if (l_pd != null) {
            l_pd.setVisibility(View.VISIBLE);
            l_pd.setBackgroundColor(getResources().getColor(android.R.color.black));
            if (l_loadingLogo != null) {
                l_loadingLogo.setVisibility(View.VISIBLE);
            }
        }
        if (p_pd != null) {
            p_pd.setVisibility(View.VISIBLE);
            p_pd.setBackgroundColor(getResources().getColor(android.R.color.black));
            if (p_loadingLogo != null) {
                p_loadingLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLoading() {
        if (l_pd != null) {
            l_pd.setVisibility(View.GONE);
        }
        if (p_pd != null) {
            p_pd.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the timer and task only when they are missing, so repeated calls do not start a
     * second schedule. The task posts CHECK_PLAYER_DATA after 2 s and then every 500 ms. It runs
     * on the timer thread and only hands the work to the main-thread handler.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mCustomhandler.sendEmptyMessage(CHECK_PLAYER_DATA);
                    } catch (Exception e) {
                    }
                }
            };
            try {
                mTimer.schedule(mTimerTask, 2000, 500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancels and drops both objects; startTimer builds new ones next time.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Works out the current orientation from the rotation and from whether the display is wide.
     * isWide is flipped for 90 and 270 degrees so that it describes the natural orientation. For
     * example, a phone held sideways reports 1280x720 at ROTATION_90: wide becomes narrow, no
     * narrow case matches 90, and the result stays landscape. Reverse orientations are returned
     * only on API 8 or later.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private int getScreenOrientation() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        int rotation = getScreenRotation();
        boolean isWide = display.getWidth() > display.getHeight();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            isWide = !isWide;
        }
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (isWide) {
            switch (rotation) {
            case Surface.ROTATION_90:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_180:
                if (Build.VERSION.SDK_INT >= 8) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                break;
            case Surface.ROTATION_270:
                orientation = Build.VERSION.SDK_INT >= 8 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            default:
                break;
            }
        } else {
            switch (rotation) {
            case Surface.ROTATION_0:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_180:
                orientation = Build.VERSION.SDK_INT < 8 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case Surface.ROTATION_270:
                orientation = Build.VERSION.SDK_INT < 8 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                break;
            }
        }
        return orientation;
    }

    /**
     * In portrait, only un-dimming does anything, and it clears the fullscreen flags. In landscape
     * it hides or shows the navigation bar (low profile when Utils.hasCombBar is true) and toggles
     * fullscreen. It also pads the header and danmaku panels by the status bar height and records
     * when the bars were shown, for the grace period in ToNoneOverlay.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void dimStatusBar(boolean dim) {
        if (currentScreenOrientation == SCREEN_PORTRAIT) {
            if (!dim) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            if (Utils.isHoneycombOrLater() && Utils.hasNavBar()) {
                int visible;
                if (dim) {
                    if (Utils.hasCombBar(getApplicationContext())) {
                        visible = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    } else {
                        visible = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    }
                } else {
                    visible = View.SYSTEM_UI_FLAG_VISIBLE;
                }
                mVideoView.setSystemUiVisibility(visible);
            }
            if (dim) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            this.initSbHeight();
            // Padding is only set while it is still 0, so it is applied once.
            if (this.l_OverlayHeader.getPaddingTop() == 0) {
                this.l_OverlayHeader.setPadding(0, this.sbHeight, 0, 0);
            }
            if (this.l_OverlayDanmaku.getPaddingTop() == 0) {
                this.l_OverlayDanmaku.setPadding(0, this.sbHeight, 0, 0);
            }
            if (!dim)
                lastOpenNavBar = System.currentTimeMillis();
        }
    }

    /**
     * On API 8 and later it calls getRotation through reflection, falling back to rotation 0 if
     * that fails. Older systems use getOrientation.
     */
    private int getScreenRotation() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int rotation;
        if (Build.VERSION.SDK_INT >= 8) {
            rotation = 0;
            try {
                Method method = display.getClass().getDeclaredMethod("getRotation");
                rotation = (Integer) method.invoke(display);
            } catch (Exception ex) {
            }
        } else {
            rotation = display.getOrientation();
        }
        return rotation;
    }

    /**
     * Switches between the two overlay sets. Landscape lets the play area fill its parent, allows
     * drawing under the system bars, resizes the surface and shows the landscape overlay with the
     * bars visible. Portrait restores the pager, shows the edit field only on the chat page,
     * resizes the surface and shows the portrait overlay.
     */
    public void updateViewMode() {
        if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            this.rl_landscape_overlay.setVisibility(View.VISIBLE);
            rl_portrait_overlay.setVisibility(View.GONE);
            this.rl_portrait_under_area.setVisibility(View.GONE);
            this.p_player_edit_field.setVisibility(View.GONE);
            fl_play_area.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (p_portrait_back2full_screen_aboveAd != null) {
                p_portrait_back2full_screen_aboveAd.setVisibility(View.GONE);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            changeSurfaceSize();
            ToPlayerOverlay();
            this.dimStatusBar(false);
        } else if (currentScreenOrientation == SCREEN_PORTRAIT) {
            this.rl_landscape_overlay.setVisibility(View.GONE);
            rl_portrait_overlay.setVisibility(View.VISIBLE);
            this.rl_portrait_under_area.setVisibility(View.VISIBLE);
            this.p_player_edit_field.setVisibility(currentPageIndex == 0 ? View.VISIBLE : View.GONE);
            changeSurfaceSize();
            p_showOverlay();
            this.dimStatusBar(false);
        }

        fl_play_area.forceLayout();
    }

    /**
     * Looks up the landscape overlay views and wires their buttons. The gesture tip is shown until
     * its button is tapped once; that tap stores the preference, so the tip is not shown on later
     * launches.
     */
    private void initLandscapeViews() {
        if (PrefsHelper.getBoolean(getApplicationContext(), "zytv_user_data", "gesture_tag_need_show", true)) {
            // 显示手势提示
            this.gesture_tag_content = this.findViewById(R.id.gesture_tag_content);
            gesture_tag_btn = (ImageView) this.findViewById(R.id.gesture_tag_btn);
            gesture_tag_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    gesture_tag_content.setVisibility(View.GONE);
                    PrefsHelper.putBoolean(getApplicationContext(), "zytv_user_data", "gesture_tag_need_show", false);
                }
            });
            gesture_tag_content.setVisibility(View.VISIBLE);
        }

        this.rl_landscape_overlay = findViewById(R.id.rl_landscape_overlay);
        l_pd = this.findViewById(R.id.l_progressView);
        l_loadingLogo = this.findViewById(R.id.l_player_loading_bg);
        l_player_message = (TextView) findViewById(R.id.l_player_message);
        l_OverlayHeader = findViewById(R.id.l_player_overlay_header);
        l_OverlayInterface = findViewById(R.id.l_interface_overlay);
        l_OverlayDanmaku = findViewById(R.id.l_interface_danmaku);
        l_BackBtn = (ImageButton) findViewById(R.id.l_player_back_btn);
        l_Title = (TextView) findViewById(R.id.l_player_overlay_channel);
        l_DanmakuConfirmBtn = (Button) findViewById(R.id.l_danmaku_sendchat);
        l_DanmakuEditor = (EditText) findViewById(R.id.l_danmaku_EditChat);
        l_Danmaku = (ImageView) findViewById(R.id.l_danmaku_mainbutton);
        l_danmaku_switch = (ImageView) this.findViewById(R.id.l_danmaku_switch);
        l_danmaku_switch.setImageResource(isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector
            : R.drawable.player_danmaku_switch_off_selector);
        l_danmaku_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchDanmakuLandscapeShowMode(!isDanmakuOn);
            }
        });
        l_share_btn = (ImageView) this.findViewById(R.id.l_share_btn);
        // Sharing needs a login and a loaded channel that is not a system channel.
        l_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    ToastUtil.showLoginWindow(ZYTVVideoPlayerActivity.this, l_Title, "登录后才能分享哦", "去登录", "再等一会",
                        null);
                    return;
                }
                if (currentChannel == null || currentChannel.isSystemChannel()) {
                    ToastUtil.showToastResource(getApplicationContext(), R.string.channel_cant_share);
                    return;
                }
                SharePopup.getInstance().showLandscapeWindow(ZYTVVideoPlayerActivity.this, l_Title, popup_window_mask,
                    currentChannel.getCname(), currentChannel.getThumbUrl(), currentChannel.getAnchorNotice(), currentChannel.getCid());
            }
        });
        l_resolution_btn = (TextView) this.findViewById(R.id.l_resolution_btn);
        l_resolution_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResolutionWindow();
            }
        });
        l_Size = (ImageButton) findViewById(R.id.l_player_overlay_size);
        l_Size.setOnClickListener(l_SizeListener);
        l_BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZYTVVideoPlayerActivity.this.onBackPressed();
            }
        });
        final View.OnClickListener danmakuSend = new ZYTVVideoPlayerActivity$3(this);
        l_DanmakuConfirmBtn.setOnClickListener(danmakuSend);
        // The keyboard's Done action sends, just like the button. The listener returns true for
        // every action, so the editor does not run its default handling for any of them.
        l_DanmakuEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    danmakuSend.onClick(v);
                }
                return true;
            }
        });
        l_DanmakuEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Trims the input to danmaku_maxLenght characters. For example, pasting 35 characters
            // keeps the first 30 and puts the cursor at the end. The setText call fires this
            // watcher again, which then sees 30 characters and stops.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > danmaku_maxLenght) { // 弹幕文本不能超过danmaku_maxLenght
                    CharSequence newCharSequence = s.subSequence(0, danmaku_maxLenght);
                    l_DanmakuEditor.setText(newCharSequence);
                    l_DanmakuEditor.setSelection(l_DanmakuEditor.getText().length());
                }
            }
        });
        l_Danmaku.setOnClickListener(l_DanmakuListener);
        l_Info = (TextView) findViewById(R.id.l_player_overlay_info);
        if (currentChannel != null) {
            l_Title.setText(currentChannel.getCname());
        }
        l_gift_button = (ImageView) findViewById(R.id.l_gift_button);
        // Sending a gift needs a login and a loaded channel that is not a system channel. While
        // the gift window is shown, landscape danmaku is switched off, and it is switched back on
        // when the window closes.
        l_gift_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    ToastUtil.showLoginWindow(ZYTVVideoPlayerActivity.this, l_Title, "还没有登录呢，请先登录吧?", "去登录",
                        "再等一会", null);
                    return;
                }
                if (currentChannel == null || currentChannel.isSystemChannel()) {
                    ToastUtil.showToast(getApplicationContext(), "节目在切换频道中，请稍后再送礼物...");
                } else {
                    current_click_action = CLICK_ACTION_GIFT;
                    GiftWindow.getInstance().showLandscapeWindow(ZYTVVideoPlayerActivity.this, l_Title, currentChannel.getCid(),
                        channelId, chatDistrictViewProxy.getChatContentList(), new GiftWindow.ShowStateListener() {
                            @Override
                            public void onShowStateChanged(boolean shown) {
                                switchDanmakuLandscapeShowMode(!shown);
                            }
                        });
                }
            }
        });
        track_message_bg = (LinearLayout) this.findViewById(R.id.track_message_bg);
        track_content = (RelativeLayout) this.findViewById(R.id.track_content);
        currency_track_content = (LinearLayout) this.findViewById(R.id.currency_track_content);
        currency_track_text = (NoLimitTextView) this.findViewById(R.id.currency_track_text);
        gift_track_content = (SelfMeasuredLinearLayout) this.findViewById(R.id.gift_track_content);
        gift_track_img_1 = (ImageView) this.findViewById(R.id.gift_track_img_1);
        gift_track_img_2 = (ImageView) this.findViewById(R.id.gift_track_img_2);
        gift_track_img_3 = (ImageView) this.findViewById(R.id.gift_track_img_3);
        gift_track_img_4 = (ImageView) this.findViewById(R.id.gift_track_img_4);
        gift_track_img_5 = (ImageView) this.findViewById(R.id.gift_track_img_5);
        gift_track_uname = (TextView) this.findViewById(R.id.gift_track_uname);
        gift_track_text = (TextView) this.findViewById(R.id.gift_track_text);
        gift_track_img_footer = (ImageView) this.findViewById(R.id.gift_track_img_footer);
        gift_track_num_text = (TextView) this.findViewById(R.id.gift_track_num_text);
        gift_global_track_tag = (TextView) this.findViewById(R.id.gift_global_track_tag);
    }

    /**
     * Looks up the portrait views, builds the chat and anchor pages and the two-page pager, and
     * wires the gift, share, full-screen and back buttons. Both page proxies are created with
     * currentChannel, which is still null here; they get the real channel later through
     * updatePage.
     */
    private void initPortraitViews() {
        p_portrait_back2full_screen_aboveAd = (ImageView) findViewById(R.id.p_portrait_back2full_screen_aboveAd);

        rl_portrait_overlay = findViewById(R.id.rl_portrait_overlay);
        this.rl_portrait_under_area = (LinearLayout) findViewById(R.id.rl_portrait_under_area);
        p_pd = this.findViewById(R.id.p_progressView);
        p_loadingLogo = this.findViewById(R.id.p_player_loading_bg);
        p_BackBtn = (ImageButton) findViewById(R.id.p_player_back_btn);
        p_player_message = (TextView) findViewById(R.id.p_player_message);
        p_Title = (TextView) findViewById(R.id.p_player_overlay_channel);
        p_player_overlay_header = findViewById(R.id.p_player_overlay_header);
        p_player_overlay_footer = findViewById(R.id.p_player_overlay_footer);
        p_back2FullScreen = (ImageView) findViewById(R.id.p_portrait_back2full_screen);
        p_vp_under_area = (ViewPager) findViewById(R.id.p_vp_under_area);
        this.p_vp_under_mask = findViewById(R.id.p_vp_under_mask);
        this.p_protrait_share_btn = (TextView) this.findViewById(R.id.p_protrait_share_btn);
        this.p_protrait_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    ToastUtil.showLoginWindow(ZYTVVideoPlayerActivity.this, l_Title, "登录后才能分享哦", "去登录", "再等一会",
                        null);
                    return;
                }
                if (currentChannel == null || currentChannel.isSystemChannel()) {
                    ToastUtil.showToastResource(getApplicationContext(), R.string.channel_cant_share);
                    return;
                }
                SharePopup.getInstance().showPortraitWindow(ZYTVVideoPlayerActivity.this, p_Title, popup_window_mask,
                    currentChannel.getCname(), currentChannel.getThumbUrl(), currentChannel.getAnchorNotice(), currentChannel.getCid());
            }
        });

        this.ask_login_window_content = findViewById(R.id.ask_login_window_content);
        // Swallows taps so they do not reach the views under the prompt.
        this.ask_login_window_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击，不做处理
            }
        });
        this.ask_login_window_ok = (TextView) this.findViewById(R.id.ask_login_window_ok);
        // OK and close both store today's date, so the prompt stays hidden until the date changes.
        // OK also opens the login screen.
        this.ask_login_window_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ask_login_window_content.setVisibility(View.GONE);
                PrefsHelper.putString(ZYTVVideoPlayerActivity.this,
                    "user_common_data",
                    "key_last_close_no_delay_window_time",
                    new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
                startActivity(new Intent(ZYTVVideoPlayerActivity.this, ZYTVLoginActivity.class));
            }
        });
        this.ask_login_window_close = (ImageView) this.findViewById(R.id.ask_login_window_close);
        this.ask_login_window_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ask_login_window_content.setVisibility(View.GONE);
                PrefsHelper.putString(ZYTVVideoPlayerActivity.this,
                    "user_common_data",
                    "key_last_close_no_delay_window_time",
                    new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
            }
        });

        anchorDistrictViewProxy = new AnchorDistrictViewProxy(this, currentChannel, null);
        chatDistrictViewProxy = new ChatDistrictViewProxy(this, currentChannel, null);
        livePlayerPagerAdapter = new ZYTVPlayerPagerAdapter();
        // Keeps currentPageIndex and the title selectors in step with the pager, and shows the
        // edit field only on page 0.
        p_vp_under_area.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                if (position == 0) {
                    p_vp_under_area_title_one_selector.setVisibility(View.VISIBLE);
                    p_vp_under_area_title_two_selector.setVisibility(View.GONE);
                    p_player_edit_field.setVisibility(View.VISIBLE);
                } else {
                    p_vp_under_area_title_one_selector.setVisibility(View.GONE);
                    p_vp_under_area_title_two_selector.setVisibility(View.VISIBLE);
                    p_player_edit_field.setVisibility(View.GONE);
                }
            }
        });
        p_vp_under_area.setAdapter(livePlayerPagerAdapter);
        livePlayerPagerAdapter.notifyDataSetChanged();
        p_vp_under_area_content_one = findViewById(R.id.p_vp_under_area_content_one);
        p_vp_under_area_content_two = findViewById(R.id.p_vp_under_area_content_two);
        p_vp_under_area_content_one.setOnClickListener(p_underAreaTitleListener);
        p_vp_under_area_content_two.setOnClickListener(p_underAreaTitleListener);

        p_vp_under_area_title_one_selector = findViewById(R.id.p_vp_under_area_title_one_selector);
        p_vp_under_area_title_two_selector = findViewById(R.id.p_vp_under_area_title_two_selector);
        p_player_edit_text = (EditText) findViewById(R.id.p_player_edit_text);
        p_player_edit_text.setBackgroundResource(R.drawable.player_chat_edit_bg);
        p_player_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.p_player_action = (ImageView) findViewById(R.id.p_player_gift);
        // The portrait gift button needs a login and loaded channel info. Unlike the landscape
        // gift button, it does not refuse system channels.
        this.p_player_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    ToastUtil.showLoginWindow(ZYTVVideoPlayerActivity.this, l_Title, "登录后才能送免费胡萝卜哦", "去登录",
                        "再等一会", null);
                    return;
                }
                if (currentChannel == null) {
                    ToastUtil.showToast(getApplicationContext(), "节目信息正在获取中,请稍后再试");
                    return;
                }
                current_click_action = CLICK_ACTION_GIFT;
                GiftWindow.getInstance().showPortraitWindow(ZYTVVideoPlayerActivity.this, p_Title, currentChannel.getCid(),
                    channelId, chatDistrictViewProxy.getChatContentList(), p_vp_under_mask);
            }
        });
        this.channelFreeGiftNumCheckHandler = new ChannelFreeGiftNumCheckHandler();
        this.p_player_edit_field = (LinearLayout) this.findViewById(R.id.p_player_edit_field);
        this.p_player_edit_field.setVisibility(View.VISIBLE);
        // The edit text is not focusable, so a tap reaches the click listener, which opens the
        // danmaku input panel through ToSendDanmakuOverlay.
        this.p_player_edit_text.setFocusable(false);
        this.p_player_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToSendDanmakuOverlay();
            }
        });
        this.p_back2FullScreen = (ImageView) findViewById(R.id.p_portrait_back2full_screen);
        p_back2FullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both full-screen buttons only request landscape; the layout switch itself
                // happens in onConfigurationChanged.
                if (currentScreenOrientation == SCREEN_PORTRAIT) {
                    ZYTVVideoPlayerActivity.this.setRequestedOrientation(SCREEN_LANDSCAPE);
                }
            }
        });
        p_portrait_back2full_screen_aboveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentScreenOrientation == SCREEN_PORTRAIT) {
                    ZYTVVideoPlayerActivity.this.setRequestedOrientation(SCREEN_LANDSCAPE);
                }
            }
        });
        p_BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZYTVVideoPlayerActivity.this.onBackPressed();
            }
        });
        if (currentChannel != null) {
            p_Title.setText(currentChannel.getCname());
        }
        // Portrait taps on the play area go through VideoOnTouchListener.
        fl_play_area.setOnTouchListener(mVideoOnTouchListener);
        p_vp_under_area.setCurrentItem(0);

        giftGif = (GifImageView) findViewById(R.id.gif_view);
        gift_anim_content = findViewById(R.id.gift_anim_content);
        gift_anim_text = (TextView) findViewById(R.id.gift_anim_text);
    }

    /**
     * Passes the key location, name and count to FifoController on the main thread.
     */
    private void getCaskKeys(final String keyUrl, final String keyName, final int keyNum) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FifoController.addKey(keyUrl, keyName, keyNum);
            }
        });
    }

    /**
     * Builds a new popup on every call and highlights the selected resolution. The BitmapDrawable
     * background lets outside touches dismiss the popup on older platform versions, and the dim
     * mask stays visible for as long as the popup is open.
     */
    final void showResolutionWindow() {
        View v = getLayoutInflater().inflate(R.layout.l_resolution_window, null, false);
        resolutionWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        resolutionWindow.setOutsideTouchable(true);
        resolutionWindow.setBackgroundDrawable(new BitmapDrawable());
        this.l_resolution_origin = (TextView) v.findViewById(R.id.l_resolution_origin);
        this.l_resolution_high = (TextView) v.findViewById(R.id.l_resolution_high);
        this.l_resolution_medium = (TextView) v.findViewById(R.id.l_resolution_medium);
        ResolutionClickListener innerRClickListener = new ResolutionClickListener();
        this.l_resolution_origin.setTag(RESOLUTION_ORIGIN);
        this.l_resolution_origin.setOnClickListener(innerRClickListener);
        this.l_resolution_high.setTag(RESOLUTION_HIGH);
        this.l_resolution_high.setOnClickListener(innerRClickListener);
        this.l_resolution_medium.setTag(RESOLUTION_MEDIUM);
        this.l_resolution_medium.setOnClickListener(innerRClickListener);
        if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_ORIGIN)) {
            this.l_resolution_origin.setBackgroundResource(R.drawable.l_resolution_btn_bg);
            this.l_resolution_high.setBackgroundResource(0);
            this.l_resolution_medium.setBackgroundResource(0);
        } else if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_HIGH)) {
            this.l_resolution_origin.setBackgroundResource(0);
            this.l_resolution_high.setBackgroundResource(R.drawable.l_resolution_btn_bg);
            this.l_resolution_medium.setBackgroundResource(0);
        } else if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_MEDIUM)) {
            this.l_resolution_origin.setBackgroundResource(0);
            this.l_resolution_high.setBackgroundResource(0);
            this.l_resolution_medium.setBackgroundResource(R.drawable.l_resolution_btn_bg);
        }
        resolutionWindow.showAtLocation(this.l_Title, Gravity.CENTER, 0, 0);
        popup_window_mask.setVisibility(View.VISIBLE);
        resolutionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup_window_mask.setVisibility(View.GONE);
            }

        });
    }


    /**
     * Counts a free gift locally so the anchor page updates at once. The next 60-second poll
     * replaces the value with the server's.
     */
    public void updateFreeGiftNumLocal() {
        freeGiftNum += 1;
        if (anchorDistrictViewProxy != null) {
            anchorDistrictViewProxy.updateFreeGiftNumField(freeGiftNum);
        }
    }

    /**
     * Plays the gift's cached GIF, named after the item's title, from the zytvGiftCache folder on
     * external storage. If the folder or the file is missing, nothing is shown. Showing a GIF
     * replaces any previous timer and task with a new 3.8-second hide timer, so only the newest
     * one can fire.
     */
    final void showGiftAnim(GiftItemInfo giftItem) {
        File f = new File(Environment.getExternalStorageDirectory(), "zytvGiftCache");
        if (f.exists()) {
            File t = new File(f, giftItem.getTitle() + ".gif");
            if (t.exists()) {
                try {
                    GifDrawable gifFromFile = new GifDrawable(t.toString());
                    if (gifFromFile != null) {
                        this.giftGif.setImageDrawable(gifFromFile);
                        this.gift_anim_text.setText(giftItem.getDesc() + "送给了" + giftItem.getImageUrl() + giftItem.getCost()
                            + giftItem.getIcon() + "!");
                        this.gift_anim_content.setVisibility(View.VISIBLE);
                        this.isGiftAnimShowing = true;
                        if (giftAnimTimerTask != null) {
                            giftAnimTimerTask.cancel();
                            giftAnimTimerTask = null;
                        }
                        if (giftAnimTimer != null) {
                            giftAnimTimer.cancel();
                            giftAnimTimer.purge();
                            giftAnimTimer = null;
                        }
                        giftAnimTimer = new Timer();
                        giftAnimTimerTask = new GiftAnimTimerTask();
                        giftAnimTimer.schedule(giftAnimTimerTask, giftAnimTimeOut);
                    }

                } catch (IOException e) {
                    // A GIF that cannot be read leaves the flag false, so the next gift broadcast
                    // is shown directly instead of queued.
                    this.isGiftAnimShowing = false;
                }
            }
        }
    }

    /**
     * True within 6 s of the last send. For example, a last send at 10,000 ms checked at 14,000 ms
     * gives 4,000 < 6,000, so sending is refused.
     */
    final boolean isSendDanmakuTooMuch() {
        return (System.currentTimeMillis() - this.lastSendDanmaku) < 6000L;
    }

    final void hideSoftKeyboard() {
        if (this.imm != null && this.imm.isActive()) {
            this.imm.hideSoftInputFromWindow(l_DanmakuEditor.getWindowToken(), 0);
        }
    }

    /**
     * Pushes the landscape auto-hide back to a full 4 s from now.
     */
    public void delayFadeOut() {
        if (mCustomhandler != null) {
            mCustomhandler.removeMessages(FADE_OUT);
            mCustomhandler.sendEmptyMessageDelayed(FADE_OUT, OVERLAY_TIMEOUT);
        }
    }

    /**
     * Cycles through fill, 16:9, 4:3 and original, then back to fill. From the default 16:9 the
     * first tap gives 4:3. It then resizes, names the new mode briefly and keeps the overlay up.
     */
    final void changeToNextFitMode() {
        if (mCurrentSize < SURFACE_ORIGINAL) {
            mCurrentSize++;
        } else {
            mCurrentSize = SURFACE_FILL;
        }
        changeSurfaceSize();
        StatHelper.getInstance(this).onEvent(this, "click_player_activity", "");
        switch (mCurrentSize) {
        case SURFACE_FILL:
            showInfo(R.string.surface_fill, 1000);
            break;
        case SURFACE_16_9:
            showInfo(R.string.surface_16_9, 1000);
            break;
        case SURFACE_4_3:
            showInfo(R.string.surface_4_3, 1000);
            break;
        case SURFACE_ORIGINAL:
            showInfo(R.string.surface_original, 1000);
            break;
        }
        ToPlayerOverlay();
    }

    /**
     * Requests an action bar overlay on Honeycomb and later; this must run before setContentView.
     */
    private void initUIConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
    }

    /**
     * Uses the top of the visible window frame when it is positive, and otherwise the system
     * status_bar_height dimension. A result of 0 is not cached, so later calls try again.
     */
    private void initSbHeight() {
        if (sbHeight == 0) {
            Rect rectangle = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
            if (rectangle.top > 0) {
                sbHeight = rectangle.top;
            } else {
                sbHeight = getStatusBarHeight();
            }
        }
    }

    /**
     * Reads the platform's internal status_bar_height resource id by reflection and converts it to
     * pixels. Any failure returns 0.
     */
    private int getStatusBarHeight() {
        int height = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            height = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * Caches the music stream's maximum volume for the gestures, and makes the hardware volume
     * keys control that stream.
     */
    private void initPlay() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        Logger.info("videoplayer", "init play");

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sizes the play area and video container from the decor size and the video size, then maps
     * the fit mode onto the video view. The full work runs only when both sizes are known;
     * otherwise, in portrait, the play area gets the default portrait height.
     */
    private void changeSurfaceSize() {
        int screenWidth = getWindow().getDecorView().getWidth();
        int screenHeight = getWindow().getDecorView().getHeight();
        if (screenWidth * screenHeight != 0 && mVideoWidth * mVideoHeight != 0) {
            double realAspectRatio = (float) mVideoHeight / mVideoWidth;
            if (currentScreenOrientation == SCREEN_PORTRAIT) {
                // The portrait height is the video's height/width ratio, clamped to 0.5625..0.75,
                // times the narrow side. For example, a 1280x720 video gives 0.5625, which is a
                // 607 px area on a 1080 px wide screen. A vertical 720x1280 video gives 1.78,
                // clamped to 0.75, which is 810 px.
                double aspectRatio = Math.max(Math.min(aspectRatio3To4, realAspectRatio), aspectRatio9To16);
                if (screenWidth > screenHeight) {
                    screenWidth = screenHeight;
                }
                screenHeight = (mVideoHeight != 0 && mVideoWidth != 0) ? (int) (aspectRatio * screenWidth) : getResources()
                    .getDimensionPixelSize(R.dimen.play_portrait_video_height);
                // 刷新播放区域高度
                ViewGroup.LayoutParams ll = fl_play_area.getLayoutParams();
                ll.height = screenHeight;
                fl_play_area.setLayoutParams(ll);
                rl_root.forceLayout();
                // 刷新视频区域尺寸
                ll = video_field.getLayoutParams();
                ll.width = screenWidth;
                ll.height = screenHeight;
                video_field.setLayoutParams(ll);
            } else if (screenWidth < screenHeight) {
                // In landscape the two sides are swapped when needed, so the width is the longer
                // one.
                int tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
            // Each fit mode maps to one fixed aspect-ratio code of the video view.
            switch (mCurrentSize) {
            case SURFACE_FILL:
                mVideoView.setCurrentAspectRatio(1);
                break;
            case SURFACE_16_9:
                mVideoView.setCurrentAspectRatio(3);
                break;
            case SURFACE_4_3:
                mVideoView.setCurrentAspectRatio(4);
                break;
            case SURFACE_ORIGINAL:
                mVideoView.setCurrentAspectRatio(0);
                break;
            default:
                break;
            }
            ViewGroup.LayoutParams ll = video_field.getLayoutParams();
            ll.width = screenWidth;
            ll.height = screenHeight;
            video_field.setLayoutParams(ll);
        } else if (currentScreenOrientation == SCREEN_PORTRAIT) {
            int height = getResources().getDimensionPixelSize(R.dimen.play_portrait_video_height);
            ViewGroup.LayoutParams ll = fl_play_area.getLayoutParams();
            ll.height = height;
            fl_play_area.setLayoutParams(ll);
            rl_root.forceLayout();
        }
    }

    /**
     * Gesture handling in landscape for touches that no view consumed. A vertical swipe on the
     * right half sets the volume and one on the left half sets the brightness. A tap without a
     * gesture toggles the overlay. It returns true only after a gesture has adjusted something.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (currentScreenOrientation != SCREEN_LANDSCAPE) {
            return result;
        }
        DisplayMetrics screen = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screen);

        if (mSurfaceYDisplayRange == 0)
            mSurfaceYDisplayRange = Math.min(screen.widthPixels, screen.heightPixels);

        // Distances are measured from the last ACTION_DOWN and computed before the switch, so on
        // the down event itself they are stale and go unused.
        float dy = event.getRawY() - mTouchY;
        float dx = event.getRawX() - mTouchX;

        // Ratio of vertical to horizontal travel. Float division gives infinity for a purely
        // vertical move and NaN for no move, and NaN never passes the > 2 test. For example, dy 90
        // and dx 30 gives 3 and adjusts, while dy 40 and dx 30 gives 1.33 and does not.
        float dxfac = Math.abs(dy / dx);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mTouchY = event.getRawY();
            mVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mTouchAction = TOUCH_NONE;
            mTouchX = event.getRawX();
            break;
        case MotionEvent.ACTION_MOVE:
            // 竖直方向滑动为主时才调节音量/亮度
            if (dxfac > 2 && !this.isLocked) {
                // A touch exactly on the centre line adjusts neither volume nor brightness.
                if (mTouchX > (screen.widthPixels / 2))
                    doVolumeTouch(dy);
                if (mTouchX < (screen.widthPixels / 2))
                    doBrightnessTouch(dy);
                // On devices with a navigation bar, the overlay is shown during the gesture.
                if (Utils.hasNavBar()) {
                    ToPlayerOverlay();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (mTouchAction == TOUCH_NONE) {
                if (mOverlayState == OVERLAY_STATE_INVISIBLE) {
                    ToPlayerOverlay();
                } else {
                    ToNoneOverlay(true);
                    HideLocker();
                }
            }
            break;
        }
        result = mTouchAction != TOUCH_NONE;
        return result;
    }

    /**
     * Modify system volume
     *
     * @param dy vertical distance of the gesture
     */
    private void doVolumeTouch(float dy) {
        // Once a touch is adjusting brightness, it cannot switch to volume.
        if (mTouchAction != TOUCH_NONE && mTouchAction != TOUCH_VOLUME) {
            return;
        }
        // The volume is the level at touch-down plus the swipe as a share of the full swipe
        // distance, and upward swipes (negative dy) raise it. For example, with a 720 px range and
        // a maximum of 15, a 144 px upward swipe gives +3, so 9 becomes 12, shown as 80%.
        final int delta = -(int) ((dy / mSurfaceYDisplayRange) * mAudioMax);
        int vol = (int) Math.min(Math.max(mVol + delta, 0), mAudioMax);
        if (delta != 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
            mTouchAction = TOUCH_VOLUME;
            showInfo(getString(R.string.volume) + "\u00A0" + Integer.toString(vol * 100 / mAudioMax) + "%", 1000);
        }
    }

    /**
     * The first gesture copies the system brightness, 0..255, into the window as 0..1, or uses
     * 0.01 if the setting cannot be read. Later calls return the window's own value.
     */
    private float initBrightnessTouch() {
        float brightness;
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (!mIsFirstBrightnessGesture)
            brightness = lp.screenBrightness;
        else {
            brightness = 0.01f;
            try {
                brightness = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (Exception e) {
            }
            lp.screenBrightness = brightness;
            getWindow().setAttributes(lp);
            mIsFirstBrightnessGesture = false;
        }
        return brightness;
    }

    /**
     * dy is measured from touch-down, but the base is the brightness already applied, so each move
     * event adds the whole scaled distance again. For example, with a 720 px range, a swipe held
     * 72 px up adds 0.007 per move event. The result stays between 0.01 and 1.0.
     */
    private void doBrightnessTouch(float dy) {
        if (mTouchAction != TOUCH_NONE && mTouchAction != TOUCH_BRIGHTNESS) {
            return;
        }
        if (mIsFirstBrightnessGesture)
            initBrightnessTouch();
        mTouchAction = TOUCH_BRIGHTNESS;
        // Estimate and adjust Brightness
        final float delta = -dy / mSurfaceYDisplayRange * 0.07f;
        if (delta != 0.0f) {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            float brightness = Math.min(Math.max(lp.screenBrightness + delta, 0.01f), 1.0f);
            lp.screenBrightness = brightness;
            getWindow().setAttributes(lp);
            showInfo(getString(R.string.brightness) + "\u00A0" + Math.round(brightness * 100) + "%", 1000);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {

    }

    /**
     * Acts only when what is -10000 and returns true for every code, which tells the player the
     * error was handled.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (what == -10000) {
            if (extra == 2048 || extra == 2049) {
                // 硬解失败，关闭硬解
                DeviceInfo.getInstance().setLocalMediaCodec(false);
                mVideoView.mCanhwDecode = false;
            }
            System.out.println("-----player on error----->");
            stopPlay();
            showPlayerError();
        }
        return true;
    }

    /**
     * Stores the new size and resizes at once.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        mVideoHeight = height;
        mVideoWidth = width;
        changeSurfaceSize();
    }

    /**
     * Runs once per stream start, on the first rendered frame or at the end of buffering. It
     * pauses again if the ad is still up, and on the first frame only it starts the state timer
     * and informs FifoController. It also cancels the watchdog, resizes, and hides the loading and
     * buffering indicators.
     */
    private void setPlayerPlaying() {
        if (!isPlayerPlayingSetted) {
            isPlayerPlayingSetted = true;
            currentStatus = PLAY_STATUS;
            if (this.isTpAdShowing) {
                pause();
            }
            if (!isVout) {
                isVout = true;
                this.startTimer();
                FifoController.setPlayerVout();
            }
            cancelExitMsg();
            changeSurfaceSize();
            hideLoading();

            setBeginPlaying(true);
            this.test_pb.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the next cached video ad over the player, if there is one. While the ad shows,
     * startPlay does nothing and chat is disabled; closing it removes the view, enables chat and
     * starts playback.
     */
    private void initTpAd() {
        this.adViewLayout = (RelativeLayout) this.findViewById(R.id.video_ad_layout);
        fyTpAdMaterial = VideoAdCache.getInstance().getNextVideo();
        if (fyTpAdMaterial != null) {
            fyTpAdView = VideoAdCache.getInstance().createAdView(this, fyTpAdMaterial);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            this.adViewLayout.addView(fyTpAdView, params2);
            fyTpAdView.show();
            this.isTpAdShowing = true;
            this.chatDistrictViewProxy.setChatToogle(!this.isTpAdShowing);
            ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_show");
            fyTpAdView.setAdListener(new VideoAdView.AdViewListener() {
                @Override
                public void onVideoPatchClose(String targetUrl) {
                    // The null check makes a second close notification harmless.
                    if (fyTpAdView != null) {
                        adViewLayout.setVisibility(View.GONE);
                        adViewLayout.removeAllViews();
                        fyTpAdView = null;
                        isTpAdShowing = false;
                        startPlay();
                        chatDistrictViewProxy.setChatToogle(true);
                    }
                }
            });
        }

    }

    private void pause() {
        mVideoView.pause();
        mVideoView.setKeepScreenOn(false);
    }

    /**
     * Does nothing while the ad shows; the ad's close callback calls it again.
     */
    final void startPlay() {
        if (this.isTpAdShowing) {
            return;
        }
        mVideoView.start();
        mVideoView.setKeepScreenOn(true);
    }

    /**
     * Lets the next rendering start or buffering end run setPlayerPlaying again.
     */
    private void setPlayerNotPlaying() {
        this.isPlayerPlayingSetted = false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
            // Only a fresh start is reported as try_play_time. A restart from changeDataPlay is
            // reported as change_data_play_time, and a resolution change is not reported at all.
            if (!isChangeRes && !isChangeData) {
                this.playVoutTime = System.currentTimeMillis();
                PlayerStatisticsUtils.instance()
                    .report(this.playVoutTime - this.playStartTime, "try_play_time", this.channelId, this.getIsSystemChannel());
            }
            if (isChangeData) {
                this.changeDataVoutTime = System.currentTimeMillis();
                PlayerStatisticsUtils.instance()
                    .report(this.changeDataVoutTime - this.changeDataStartTime,
                        "change_data_play_time",
                        this.channelId,
                        this.getIsSystemChannel());
            }
            isChangeRes = false;
            isChangeData = false;
            this.setPlayerPlaying();
            break;
        }
        case IMediaPlayer.MEDIA_INFO_BUFFERING_START: {
            // Buffering marks the stall, arms the watchdog unless the channel has been closed, and
            // shows the small progress bar.
            currentStatus = CARD_STATUS;
            if (mVideoView.isPlaying())
                setBeginPlaying(false);
            if (!this.isForbidden)
                sendExitMsg();
            this.test_pb.setVisibility(View.VISIBLE);
            break;
        }
        case IMediaPlayer.MEDIA_INFO_BUFFERING_END: {
            this.setPlayerPlaying();
            currentStatus = PLAY_STATUS;
            this.test_pb.setVisibility(View.GONE);
            cancelExitMsg();
            break;
        }
        }
        return false;
    }

    /**
     * Shows the reward panel for the head of the queue, unless a panel is already up. Views are
     * looked up lazily and a new countdown handler is created. The head reward is copied, so
     * counting down does not change the queued entry. The panel and mask become visible when the
     * fade-in starts.
     */
    private void showRewardsView() {
        if (!this.isRewardsShowing) {
            try {
                this.ensureViewNotNull();
                defaultAvatarOptions = ImageLoaderHelper.getCircleAvatarOptions();
                figIMG = (CircleBorderImageView) player_rewards.findViewById(R.id.fig_img);
                figIMG.setBorderWidth(ToastUtil.convertDimension(1, 2.0F));
                rewards_title = (TextView) player_rewards.findViewById(R.id.rewards_title);
                receive_btn = (TextView) player_rewards.findViewById(R.id.receive_btn);
                out_date_time = (TextView) player_rewards.findViewById(R.id.out_date_time);
                receive_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpenRedPacketTask openRedPacketTask = new OpenRedPacketTask(currentShowingReward.getAwardid());
                        openRedPacketTask.execute();
                    }
                });
            } catch (Exception e) {
            }
            this.timeOutHandler = new TimeOutHandler();
            synchronized (this.rewardsList) {
                this.currentShowingReward = Award.copy((Award) this.rewardsList.get(0));
            }
            if (this.currentShowingReward != null) {
                this.rewards_title.setText(currentShowingReward.getTitle());
                this.out_date_time.setText("" + currentShowingReward.getExpireTime());
                ImageLoader.getInstance()
                    .displayImage(this.currentShowingReward.getFigurl(), this.figIMG, this.defaultAvatarOptions);
                Animation animation_in = AnimationUtils.loadAnimation(DeviceInfo.getInstance().getAppContext(),
                    R.anim.rewards_anim_fade_in);
                player_rewards.startAnimation(animation_in);
                Message msg = this.timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
                this.timeOutHandler.sendMessageDelayed(msg, 1000);
                this.isRewardsShowing = true;
                animation_in.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        player_rewards.setVisibility(View.VISIBLE);
                        player_mask.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * Looks up the reward panel and mask on first use. The mask gets an empty click listener so
     * taps do not reach the views behind it.
     */
    private void ensureViewNotNull() {
        if (player_rewards == null) {
            player_rewards = this.findViewById(R.id.player_rewards);
        }
        if (player_mask == null) {
            player_mask = this.findViewById(R.id.player_mask);
            player_mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Every reward is queued. In portrait it is shown at once; otherwise the user is told to
     * return to portrait, where onConfigurationChanged shows the queue.
     */
    private void addNewRewards(Award reward) {
        synchronized (this.rewardsList) {
            this.rewardsList.add(reward);
        }
        if (ZYTVVideoPlayerActivity.currentScreenOrientation == ZYTVVideoPlayerActivity.SCREEN_PORTRAIT) {
            this.showRewardsView();
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "主播发红包啦，请返回竖屏领取");
        }
    }

    private void addNewRewardsList(ArrayList newRewardsList) {
        synchronized (this.rewardsList) {
            this.rewardsList.addAll(newRewardsList);
        }
        if (ZYTVVideoPlayerActivity.currentScreenOrientation == ZYTVVideoPlayerActivity.SCREEN_PORTRAIT) {
            this.showRewardsView();
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "主播发红包啦，请返回竖屏领取");
        }
    }

    /**
     * Shows the head of the queue, if there is one; showRewardsView skips while a panel is up.
     */
    public void checkRewardsList() {
        if (this.rewardsList.size() > 0) {
            showRewardsView();
        }
    }

    /**
     * Counts the shown reward down once per second. The text shows the value before the decrement;
     * at 0 the panel hides, the head is removed and the next reward is shown. For example, an
     * expire time of 3 shows 3 at first, 3 again after a second, then 2 and 1, and hides after
     * four seconds.
     */
    class TimeOutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int currentOutDateTime = ZYTVVideoPlayerActivity.this.currentShowingReward.getExpireTime();
            if (currentOutDateTime > 0) {
                ZYTVVideoPlayerActivity.this.currentShowingReward.setExpireTime(currentOutDateTime - 1);
                ZYTVVideoPlayerActivity.this.out_date_time.setText("" + currentOutDateTime);
                Message nextMsg = ZYTVVideoPlayerActivity.this.timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
                ZYTVVideoPlayerActivity.this.timeOutHandler.sendMessageDelayed(nextMsg, 1000);
            } else {
                ZYTVVideoPlayerActivity.this.ensureViewNotNull();
                ZYTVVideoPlayerActivity.this.player_rewards.setVisibility(View.INVISIBLE);
                ZYTVVideoPlayerActivity.this.player_mask.setVisibility(View.INVISIBLE);
                ZYTVVideoPlayerActivity.this.isRewardsShowing = false;
                synchronized (ZYTVVideoPlayerActivity.this.rewardsList) {
                    if (ZYTVVideoPlayerActivity.this.rewardsList.size() > 0) {
                        ZYTVVideoPlayerActivity.this.rewardsList.remove(0);
                    }
                }
                ZYTVVideoPlayerActivity.this.checkRewardsList();
            }
        }
    }

    /**
     * Any message starts a reward-history fetch. ChannelInfoHandler posts one 3 s after each
     * successful channel load.
     */
    class UpdateRewardHistoryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            new RewardHistoryTask().execute();
        }
    }

    /**
     * Label for statistics: unknow before channel info arrives, otherwise true or false.
     */
    private String getIsSystemChannel() {
        return this.currentChannel == null ? "unknow" : (this.currentChannel.isSystemChannel() ? "true" : "false");
    }

    /**
     * Fires on the timer thread and moves its work to the main thread. It clears the timer fields
     * only if it is still the current task, so a late task cannot drop a newer timer. It then
     * hides the GIF and plays the next queued gift, whose showGiftAnim starts a new timer.
     */
    class GiftAnimTimerTask extends TimerTask {
        @Override
        public void run() {
            ZYTVVideoPlayerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (giftAnimTimerTask == GiftAnimTimerTask.this && giftAnimTimer != null) {
                        giftAnimTimer.cancel();
                        giftAnimTimer = null;
                        giftAnimTimerTask = null;
                    }
                    isGiftAnimShowing = false;
                    gift_anim_content.setVisibility(View.GONE);
                    synchronized (giftAnimEntryList) {
                        if (giftAnimEntryList.size() > 0) {
                            GiftItemInfo giftItem = (GiftItemInfo) giftAnimEntryList.get(0);
                            giftAnimEntryList.remove(0);
                            showGiftAnim(giftItem);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the resolution from the clicked entry's tag, updates the button label, restarts the
     * stream at that resolution, moves the highlight and closes the popup. A tag that matches none
     * of the three leaves the stream as it is.
     */
    class ResolutionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            String res = (String) arg0.getTag();
            if (StringUtil.isEqual(res, RESOLUTION_ORIGIN)) {
                currentSelectedResolution = RESOLUTION_ORIGIN;
                l_resolution_btn.setText("原画");
                changeResolution(RESOLUTION_ORIGIN, originPlayUrl);
            } else if (StringUtil.isEqual(res, RESOLUTION_HIGH)) {
                currentSelectedResolution = RESOLUTION_HIGH;
                l_resolution_btn.setText("高清");
                changeResolution(RESOLUTION_HIGH, highPlayUrl);
            } else if (StringUtil.isEqual(res, RESOLUTION_MEDIUM)) {
                currentSelectedResolution = RESOLUTION_MEDIUM;
                l_resolution_btn.setText("标清");
                changeResolution(RESOLUTION_MEDIUM, mediumPlayUrl);
            }
            if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_ORIGIN)) {
                l_resolution_origin.setBackgroundResource(R.drawable.l_resolution_btn_bg);
                l_resolution_high.setBackgroundResource(0);
                l_resolution_medium.setBackgroundResource(0);
            } else if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_HIGH)) {
                l_resolution_origin.setBackgroundResource(0);
                l_resolution_high.setBackgroundResource(R.drawable.l_resolution_btn_bg);
                l_resolution_medium.setBackgroundResource(0);
            } else if (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_MEDIUM)) {
                l_resolution_origin.setBackgroundResource(0);
                l_resolution_high.setBackgroundResource(0);
                l_resolution_medium.setBackgroundResource(R.drawable.l_resolution_btn_bg);
            }
            resolutionWindow.dismiss();
        }
    }

    /**
     * After an account update, refreshes the gift window's coin count and the chat page's key
     * views.
     */
    private class UserAccountInfoUpdatedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtil.isEqual(action, "action_zytv_user_account_info_updated")) {
                GiftWindow.getInstance().refreshCoinCount();
                chatDistrictViewProxy.update_p_key_views();
            }
        }
    }

    /**
     * Handles one broadcast action with several reasons: mute, new reward, gift animation, FIFO
     * key, gift track and channel closed. Rewards, gifts and tracks are ignored until channel info
     * has loaded. Rewards and gifts must also match the current channel's uid.
     */
    private class DanmakuMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");
            if (StringUtil.isEqual(action, "action_danmaku_msg")) {
                if (StringUtil.isEqual(reason, "tag_danmaku_msg_forbiden")) {
                    ToastUtil.showToast(ZYTVVideoPlayerActivity.this.getApplicationContext(), "少年,你被禁言了!");
                    canSpeak = false;
                } else if (StringUtil.isEqual(reason, "reason_receive_award")) {
                    Award newReward = (Award) intent.getSerializableExtra("rewards");
                    if (ZYTVVideoPlayerActivity.this.currentChannel == null)
                        return;
                    if (StringUtil.isEqual(newReward.getCid(), ZYTVVideoPlayerActivity.this.currentChannel.getUid())) {
                        ZYTVVideoPlayerActivity.this.addNewRewards(newReward);
                    }
                } else if (StringUtil.isEqual(reason, "reason_gift_msg")) {
                    if (ZYTVVideoPlayerActivity.this.currentChannel == null)
                        return;
                    // A gift animation needs a non-empty aid_mobile. While another GIF plays it is
                    // queued; otherwise it plays only in portrait and is dropped in landscape.
                    if (StringUtil.isNotEmpty(intent.getStringExtra("aid_mobile"))
                        && StringUtil.isEqual((ZYTVVideoPlayerActivity.this.currentChannel.getUid()), intent.getStringExtra("cid"))) {
                        if (ZYTVVideoPlayerActivity.this.isGiftAnimShowing) {
                            synchronized (ZYTVVideoPlayerActivity.this.giftAnimEntryList) {
                                ZYTVVideoPlayerActivity.this.giftAnimEntryList.add(new GiftItemInfo((intent.getStringExtra("aid_mobile")),
                                    intent.getStringExtra("user_name"),
                                    intent.getStringExtra("gift_name"),
                                    "x" + intent.getIntExtra("gift_number", 1),
                                    intent.getStringExtra("runame")));
                            }
                        } else if (ZYTVVideoPlayerActivity.currentScreenOrientation == SCREEN_PORTRAIT) {
                            ZYTVVideoPlayerActivity.this.showGiftAnim(new GiftItemInfo((intent.getStringExtra("aid_mobile")),
                                intent.getStringExtra("user_name"),
                                intent.getStringExtra("gift_name"),
                                "x" + intent.getIntExtra("gift_number", 1),
                                intent.getStringExtra("runame")));
                        }
                    }

                } else if (StringUtil.isEqual(reason, "reason_cask_getkey")) {
                    ZYTVVideoPlayerActivity.this.getCaskKeys(intent.getStringExtra("keyUrl"),
                        intent.getStringExtra("keyName"),
                        intent.getIntExtra("keyNum", 0));
                } else if (StringUtil.isEqual(reason, "reason_gift_track")) {
                    System.out.println("-------runway------>onreceive");

                    if (ZYTVVideoPlayerActivity.this.currentChannel == null) {
                        return;
                    }

                    GiftMessage gm = (GiftMessage) intent.getSerializableExtra("gifttrack");
                    // If no banner is running, the message shows at once. During a banner's first
                    // run, the message is only queued. After the first run, the message is queued
                    // and the banner cancelled, unless the running banner is global and the new
                    // message is not. The cancel goes through onAnimationEnd to the head of the
                    // sorted queue, so a global message can cut in after one run.
                    if (isGiftTrackShowing && trackAnimator != null) {
                        System.out.println("-------runway------>onreceive1");

                        if (isTrackRunRepeated) {
                            System.out.println("-------runway------>onreceive2");
                            if (isCurrentTrackGlobal) {
                                System.out.println("-------runway------>onreceive3");
                                if (gm.isGlobal()) {
                                    System.out.println("-------runway------>onreceive4");
                                    trackList.add(gm);
                                    Collections.sort(trackList, mTrackComparator);
                                    trackAnimator.cancel();
                                } else {
                                    System.out.println("-------runway------>onreceive5");
                                    synchronized (trackList) {
                                        trackList.add(gm);
                                        Collections.sort(trackList, mTrackComparator);
                                    }
                                }
                            } else {
                                System.out.println("-------runway------>onreceive6");
                                trackList.add(gm);
                                Collections.sort(trackList, mTrackComparator);
                                trackAnimator.cancel();
                            }
                        } else {
                            System.out.println("-------runway------>onreceive7");
                            synchronized (trackList) {
                                trackList.add(gm);
                                Collections.sort(trackList, mTrackComparator);
                            }
                        }
                    } else {
                        System.out.println("-------runway------>onreceive8");
                        landscapeShowTrack(gm);
                    }
                } else if (StringUtil.isEqual(reason, "reason_channel_closed")) {
                    // Marks the channel closed so that buffering no longer arms the watchdog. It
                    // shows the forbidden panel with the unblock time when one is given (0 means
                    // none) and stops playback.
                    isForbidden = true;
                    String reason_close = intent.getStringExtra("closeReason");
                    long closetime = intent.getLongExtra("closeUntil", 0);
                    if (closetime == 0) {
                        ZYTVVideoPlayerActivity.this.channelForbidden(reason_close, "");
                    } else {
                        ZYTVVideoPlayerActivity.this.channelForbidden(reason_close,
                            "解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", closetime));
                    }
                    ZYTVVideoPlayerActivity.this.stopPlay();
                }
            }
        }
    }

    /**
     * Refreshes the anchor page with the current channel when subscription data changes.
     */
    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");

            if (StringUtil.isEqual(action, "action_update_data")) {
                if (StringUtil.isEqual(reason, "reason_update_subscibe_data")) {
                    if (anchorDistrictViewProxy != null) {
                        anchorDistrictViewProxy.updatePage(ZYTVVideoPlayerActivity.this.currentChannel);
                    }
                }
            }
        }

    }

    /**
     * Posts for the reward list of the current channel when a user is logged in; otherwise the
     * empty result is ignored. Each parsed reward is added on its own, so the first one shows and
     * the rest wait in the queue. A parse error stops at that element and keeps those already
     * added.
     */
    class RewardHistoryTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            Map<String, String> historyMap = new HashMap<String, String>();
            String x_uid = AccountManager.getInstance().getUid();
            String x_result = "";
            if (StringUtil.isNotEmpty(x_uid) && ZYTVVideoPlayerActivity.this.currentChannel != null) {
                historyMap.put("cid", ZYTVVideoPlayerActivity.this.currentChannel.getUid());
                x_result = HttpUtils.postForm(ApiUrls.GiftPayUrls.CHECK_REDPACKET_URL, historyMap, RequestHeaders.getHeaderString());
            }
            return x_result;
        }

        @Override
        protected void onPostExecute(String in_result) {
            if (StringUtil.isNotEmpty(in_result)) {
                try {

                    JSONArray jsonArray = new JSONArray(in_result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList rewardsList = new ArrayList();
                        Award reward = Award.parse(jsonArray.getJSONObject(i));
                        if (reward != null) {
                            rewardsList.add(reward);
                        }
                        if (rewardsList.size() > 0) {
                            addNewRewardsList(rewardsList);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Claims one reward by id and sends a device token from FMAgent with the request.
     */
    class OpenRedPacketTask extends AsyncTask<Void, Void, String> {

        String awardID = "";

        public OpenRedPacketTask(String _rpid) {
            awardID = _rpid;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Map<String, String> historyMap = new HashMap<String, String>();
            historyMap.put("rpid", awardID);
            // 增加风控检验信息
            String black_box = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            historyMap.put("black_box", black_box);
            String x_result = HttpUtils.postForm(ApiUrls.GiftPayUrls.OPEN_REDPACKET_URL, historyMap, RequestHeaders.getHeaderString());
            return x_result;
        }

        @Override
        protected void onPostExecute(String in_result) {
            try {
                JSONObject jObj = new JSONObject(in_result);
                int ret = jObj.optInt("ret", -1);
                if (ret == 0) {
                    // 领取红包成功
                    double award_send = jObj.optDouble("award", 0);
                    // The amount arrives in hundredths of the displayed unit and is shown with two
                    // decimals. For example, 1234 shows as 12.34 and 0 shows as 0. A successful
                    // claim refreshes the account.
                    String showDesc = "0";
                    if (award_send != 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        showDesc = df.format(award_send / 100.0);
                    }
                    ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "恭喜!领取红包成功,红包金额为" + showDesc + "元");
                    AccountManager.getInstance().fetchAccountInfo();
                } else {
                    String desc = jObj.optString("desc", "抱歉，领取红包出错,请联系客服.");
                    ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), desc);
                }
            } catch (Exception e) {
                // A reply that cannot be parsed falls back to the generic error toast.
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "抱歉，领取红包出错,请联系客服.");
            }
        }
    }

    /**
     * Both change-channel links retry the same channel through the single-FIFO data path. Both
     * refresh links refetch channel info from scratch.
     */
    class PlayerStatusBtnListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.player_not_live_change_channel:
                showLoading(PLAYER_DATA_DOWNLOADING);
                changeDataPlay();
                break;
            case R.id.tv_player_change_channel:
                showLoading(PLAYER_DATA_DOWNLOADING);
                changeDataPlay();
                break;
            case R.id.tv_player_refresh:
                showLoading(PLAYER_INFO_GETTING);
                tryPlayChannelByCid(ZYTVVideoPlayerActivity.this.channelId);
                break;
            case R.id.player_not_live_refresh:
                showLoading(PLAYER_INFO_GETTING);
                tryPlayChannelByCid(ZYTVVideoPlayerActivity.this.channelId);
                break;
            }
        }
    }

    /**
     * Sets canSpeak from this channel's mute status. Logged-out users cannot speak, and a reply
     * that throws JSONException (unparseable, or missing isForbid) allows speaking.
     */
    class DanmakuForbidenTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Map<String, String> map = new HashMap<String, String>();
            map.put("fengyuncid", ZYTVVideoPlayerActivity.this.channelId);
            String x_token = AccountManager.getInstance().getUid();
            if (StringUtil.isNotEmpty(x_token)) {
                String x_result = HttpUtils.postForm(ApiUrls.FORBID_INFO_URL, map, RequestHeaders.getHeaderString());
                try {
                    JSONObject jobj = new JSONObject(x_result);
                    canSpeak = !jobj.getBoolean("isForbid");
                } catch (JSONException e) {
                    canSpeak = true;
                }
            } else {
                canSpeak = false;
            }
            return null;
        }
    }

    /**
     * Applies the channel-info reply on the main thread. A parsed channel becomes the current one,
     * and its cid replaces channelId. playStatusCode then picks the path: 0 plays, 903 shows the
     * closed panel, 905 shows the not-live panel, and anything else shows the unknown-error panel.
     * A missing channel or an exception toasts and finishes the screen.
     */
    class ChannelInfoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String serverRespondData = (String) msg.obj;
            try {
                System.out.println("------player channel info----->" + serverRespondData);
                JSONObject jsonObject = new JSONObject(serverRespondData);
                Channel tmpChannel = Channel.fromJson(jsonObject);
                String vipPlayInfoStr = jsonObject.optString("vipPlayInfo", "");
                int playStatusCode = jsonObject.optInt("playStatusCode", -1);
                if (tmpChannel != null) {
                    PlayerLauncher.getInstance().setCurrentChannel(tmpChannel);
                    ZYTVVideoPlayerActivity.this.currentChannel = tmpChannel;
                    ZYTVVideoPlayerActivity.this.channelId = ZYTVVideoPlayerActivity.this.currentChannel.getCid();
                    if (playStatusCode == 0) {
                        // System channels take the single-FIFO path named by fifoName; in the
                        // shown code the URL then reaches FifoHandler.
                        if (tmpChannel.isSystemChannel()) { // 系统直播
                            DebugConfig.onChannelLoaded(ZYTVVideoPlayerActivity.this.channelId);
                            System.out.println("-----player channel ---->system channel");
                            FifoController.setDebug(FifoController.debugState);
                            FifoController.getKey(DeviceInfo.getInstance().getAppContext());
                            System.out.println("-----player channel ---->create fifo");
                            FifoController.createFifo(fifoName, ZYTVVideoPlayerActivity.this.channelId);
                            ZYTVVideoPlayerActivity.this.showLoading(PLAYER_DATA_DOWNLOADING);
                            setPlayerNotPlaying();
                        } else { // 启动多流播放
                            DebugConfig.onChannelLoaded(ZYTVVideoPlayerActivity.this.channelId);
                            FifoController.getKey(DeviceInfo.getInstance().getAppContext());
                            // Other channels carry an encrypted vipPlayInfo with three URLs. A
                            // missing key throws, which ends in the error toast and finish.
                            String jsonNULLStr = FifoController.decryptVipPlayInfo(vipPlayInfoStr);
                            JSONObject vipPlayInfoJson = new JSONObject(jsonNULLStr);
                            originPlayUrl = vipPlayInfoJson.getString(RESOLUTION_ORIGIN);
                            highPlayUrl = vipPlayInfoJson.getString(RESOLUTION_HIGH);
                            mediumPlayUrl = vipPlayInfoJson.getString(RESOLUTION_MEDIUM);
                            FifoController.multiStreamCreateFifo(ZYTVVideoPlayerActivity.this.channelId, currentSelectedResolution);
                            // Picks the URL for the remembered resolution; anything other than
                            // high or medium falls back to origin.
                            String selectedPlayUrl = StringUtil.isEqual(currentSelectedResolution, RESOLUTION_HIGH) ? highPlayUrl
                                : (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_MEDIUM) ? mediumPlayUrl : originPlayUrl);
                            playVideo(selectedPlayUrl);
                            ZYTVVideoPlayerActivity.this.showLoading(PLAYER_DATA_DOWNLOADING);
                        }
                        ZYTVVideoPlayerActivity.this.channelInfoGetTime = System.currentTimeMillis();
                        PlayerStatisticsUtils.instance()
                            .report(ZYTVVideoPlayerActivity.this.channelInfoGetTime - ZYTVVideoPlayerActivity.this.channelInfoStartTime,
                                "channel_info_get_time",
                                ZYTVVideoPlayerActivity.this.channelId,
                                ZYTVVideoPlayerActivity.this.getIsSystemChannel());
                        ZYTVVideoPlayerActivity.this.l_DanmakuSurfaceView.setChannelId(ZYTVVideoPlayerActivity.this.channelId);
                        // 获取红包记录
                        if (ZYTVVideoPlayerActivity.this.updateRewardHistoryHandler == null) {
                            ZYTVVideoPlayerActivity.this.updateRewardHistoryHandler = new UpdateRewardHistoryHandler();
                        }
                        // Reward history is fetched 3 s after each successful load.
                        Message msg_reward_history = ZYTVVideoPlayerActivity.this.updateRewardHistoryHandler
                            .obtainMessage(REWARDS_HISTORY_MSG);
                        ZYTVVideoPlayerActivity.this.updateRewardHistoryHandler.sendMessageDelayed(msg_reward_history, 3000);
                        ZYTVVideoPlayerActivity.this.l_Title.setText(ZYTVVideoPlayerActivity.this.currentChannel.getCname());
                        ZYTVVideoPlayerActivity.this.p_Title.setText(ZYTVVideoPlayerActivity.this.currentChannel.getCname());
                        ZYTVVideoPlayerActivity.this.anchorDistrictViewProxy.updatePage(ZYTVVideoPlayerActivity.this.currentChannel);
                        ZYTVVideoPlayerActivity.this.chatDistrictViewProxy.updatePage(ZYTVVideoPlayerActivity.this.currentChannel);

                        // Any pending free-gift poll is removed before a new fetch starts.
                        if (ZYTVVideoPlayerActivity.this.channelFreeGiftNumCheckHandler != null) {
                            if (ZYTVVideoPlayerActivity.this.channelFreeGiftNumCheckHandler.hasMessages(1)) {
                                ZYTVVideoPlayerActivity.this.channelFreeGiftNumCheckHandler.removeMessages(1);
                            }
                        }
                        new ChannelFreeGiftNumCheckTask(currentChannel.getUid()).execute();
                    } else if (playStatusCode == 903) { // 禁播
                        ZYTVVideoPlayerActivity.this.stopPlay();
                        String reason = tmpChannel.getCloseReason();
                        if (StringUtil.isEmpty(reason)) {
                            reason = "频道被关停";
                        }
                        if (tmpChannel.getCloseUntil() == 0) {
                            ZYTVVideoPlayerActivity.this.channelForbidden(reason, "");
                        } else {
                            ZYTVVideoPlayerActivity.this.channelForbidden(reason,
                                "解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", tmpChannel.getCloseUntil()));
                        }
                        // The watchdog is cancelled on every non-playing outcome, so the generic
                        // error panel does not replace the specific one.
                        cancelExitMsg();
                        PlayerStatisticsUtils.instance()
                            .report("channel_forbidden",
                                ZYTVVideoPlayerActivity.this.channelId,
                                ZYTVVideoPlayerActivity.this.getIsSystemChannel());
                    } else if (playStatusCode == 905) { // 频道未直播
                        ZYTVVideoPlayerActivity.this.stopPlay();
                        ZYTVVideoPlayerActivity.this.showChannelNotAlive();
                        cancelExitMsg();
                        PlayerStatisticsUtils.instance()
                            .report("channel_not_live",
                                ZYTVVideoPlayerActivity.this.channelId,
                                ZYTVVideoPlayerActivity.this.getIsSystemChannel());

                    } else {
                        ZYTVVideoPlayerActivity.this.stopPlay();
                        ZYTVVideoPlayerActivity.this.showPlayerUnknowError();
                        cancelExitMsg();
                        PlayerStatisticsUtils.instance()
                            .report("channel_error",
                                ZYTVVideoPlayerActivity.this.channelId,
                                ZYTVVideoPlayerActivity.this.getIsSystemChannel());
                    }
                } else {
                    PlayerStatisticsUtils.instance()
                        .report("channel_error", ZYTVVideoPlayerActivity.this.channelId, getIsSystemChannel());
                    ToastUtil.showToast(getApplicationContext(), "节目不存在了...");
                    ZYTVVideoPlayerActivity.this.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PlayerStatisticsUtils.instance()
                    .report("channel_error", ZYTVVideoPlayerActivity.this.channelId, getIsSystemChannel());
                ToastUtil.showToast(getApplicationContext(), "节目不存在了....");
                ZYTVVideoPlayerActivity.this.finish();
            }
        }
    }

    /**
     * Posts the raw reply for one cid to channelInfoHandler from a new background thread. Each
     * channel switch starts another thread. Replies are applied in the order they arrive, and
     * nothing ties a reply to the request that is current.
     */
    class ChannelInfoGetterThread extends Thread {

        String mCid = "";

        public ChannelInfoGetterThread(String in_cid) {
            this.mCid = in_cid;
        }

        @Override
        public void run() {
            Map<String, String> tmpMap = new HashMap<String, String>();
            tmpMap.put("cid", mCid);
            System.out.println("-----player channel info-- start-->");
            String channeldata = HttpUtils.postForm(ApiUrls.CHANNEL_INFO_URL, tmpMap, RequestHeaders.getHeaderString());
            Message msg = ZYTVVideoPlayerActivity.this.channelInfoHandler.obtainMessage();
            msg.obj = channeldata;
            ZYTVVideoPlayerActivity.this.channelInfoHandler.sendMessage(msg);
        }
    }

    /**
     * Polls the free-gift popularity for a channel uid. A reply that parses updates the anchor
     * page and schedules the next poll in 60 s through message 1. A failure ends the chain until
     * the next channel load.
     */
    class ChannelFreeGiftNumCheckTask extends AsyncTask<Void, Void, String> {

        String muid = "";

        public ChannelFreeGiftNumCheckTask(String in_uid) {
            this.muid = in_uid;
        }

        @Override
        protected String doInBackground(Void... params) {
            Map<String, String> freeGiftMap = new HashMap<String, String>();
            freeGiftMap.put("cid", this.muid);
            String x_result = HttpUtils
                .getWithParams(ApiUrls.GiftPayUrls.FREE_GIFT_POPULARITY_URL, freeGiftMap, RequestHeaders.getHeaderString(), "");
            return x_result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jobj = new JSONObject(result);
                freeGiftNum = jobj.optInt("freegiftpopularity", 0);
                if (anchorDistrictViewProxy != null) {
                    anchorDistrictViewProxy.updateFreeGiftNumField(freeGiftNum);
                }
                Message msg = channelFreeGiftNumCheckHandler.obtainMessage(1);
                channelFreeGiftNumCheckHandler.sendMessageDelayed(msg, 60000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Message 1 starts the next poll while a channel is known.
     */
    class ChannelFreeGiftNumCheckHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (ZYTVVideoPlayerActivity.this.currentChannel != null) {
                new ChannelFreeGiftNumCheckTask(currentChannel.getUid()).execute();
            }
        }
    }

    /**
     * Passes timed UI messages to the activity while getOwner still returns it. Fade messages hide
     * parts of the overlays, while CHECK_PLAYER_DATA and EXIT_MSG_DELAY watch playback.
     */
    private static class CustomHandler extends WeakHandler {
        public CustomHandler(ZYTVVideoPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ZYTVVideoPlayerActivity activity = (ZYTVVideoPlayerActivity) getOwner();
            if (activity != null) {
                switch (msg.what) {
                case FADE_OUT:
                    activity.ToNoneOverlay(false);
                    break;
                case P_FADE_OUT:
                    activity.p_hideOverlay();
                    break;
                case SURFACE_SIZE:
                    activity.changeSurfaceSize();
                    break;
                case FADE_OUT_INFO:
                    activity.fadeOutInfo();
                    break;
                case CHECK_PLAYER_DATA:
                    activity.checkPlayerData();
                    break;
                case CANNT_SHOW_DAMAKU:
                    Object anbollObj = msg.obj;
                    boolean show_it = true;
                    if (anbollObj instanceof Boolean) {
                        show_it = (Boolean) anbollObj;
                    }
                    activity.damakuForbidden(show_it);
                    break;
                case FADE_OUT_LOCKER:
                    activity.HideLocker();
                    break;
                case FADE_OUT_NAVBAR:
                    activity.dimStatusBar(true);
                    break;
                case EXIT_MSG_DELAY:
                    activity.stopPlay();
                    activity.showPlayerError();
                    break;
                }
            }
        }
    }

    /**
     * Public entry point for FIFO events, installed in FifoEventHandler on every resume. Message 0
     * must carry hwd_enable and playUrl in its data; the handler stores the decode preference and
     * plays the URL.
     */
    public static class FifoHandler extends WeakHandler {
        public FifoHandler(ZYTVVideoPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ZYTVVideoPlayerActivity activity = (ZYTVVideoPlayerActivity) getOwner();
            if (activity != null) {
                Bundle cb = null;
                switch (msg.what) {
                case 0:
                    cb = msg.getData();
                    DeviceInfo.getInstance().setGlobalMediaCodec(cb.getBoolean("hwd_enable"));
                    activity.playVideo(cb.get("playUrl").toString());
                    break;
                }
            }
        }
    }

    /**
     * Two fixed pages: chat at 0 and anchor at 1. Each page's view comes from its proxy and is
     * added to or removed from the pager directly. Because the view itself is the key object,
     * isViewFromObject compares identity.
     */
    private class ZYTVPlayerPagerAdapter extends PagerAdapter {

        /**
         * 有多少个切换页
         */
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(View view, int position) {
            View viewTobeAdd = null;
            switch (position) {
            case 0:
                viewTobeAdd = chatDistrictViewProxy.getContentView();
                break;
            case 1:
                viewTobeAdd = anchorDistrictViewProxy.getContentView();
                break;
            default:
                viewTobeAdd = anchorDistrictViewProxy.getContentView();
                break;
            }
            ((ViewPager) view).addView(viewTobeAdd);
            return viewTobeAdd;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            View viewTobeRemoved = null;
            switch (position) {
            case 0:
                viewTobeRemoved = chatDistrictViewProxy.getContentView();
                break;
            case 1:
                viewTobeRemoved = anchorDistrictViewProxy.getContentView();
                break;
            default:
                viewTobeRemoved = anchorDistrictViewProxy.getContentView();
                break;
            }
            if (viewTobeRemoved != null) {
                ((ViewPager) view).removeView(viewTobeRemoved);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }
    }

    /**
     * In portrait, every touch hides the keyboard and is consumed. A tap toggles the header and
     * footer: if they were visible at touch-down the release hides them, otherwise the down shows
     * them and they stay. Landscape touches return false and continue through normal dispatch.
     */
    class VideoOnTouchListener implements View.OnTouchListener {
        boolean showingOverlayWhenDown = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = false;
            if (ZYTVVideoPlayerActivity.currentScreenOrientation != ZYTVVideoPlayerActivity.SCREEN_LANDSCAPE) {
                ZYTVVideoPlayerActivity.this.hideSoftKeyboard();
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下时悬浮面板是否已显示
                    if (!ZYTVVideoPlayerActivity.this.p_isShowingOverlay) {
                        this.showingOverlayWhenDown = false;
                    } else {
                        this.showingOverlayWhenDown = true;
                    }
                    ZYTVVideoPlayerActivity.this.p_showOverlay();
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.showingOverlayWhenDown) {
                        ZYTVVideoPlayerActivity.this.p_hideOverlay();
                    }
                    break;
                default:
                    break;
                }
                result = true;
            }
            return result;
        }
    }
}
