package com.tortabex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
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
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import videoad.VideoAdCache;
import videoad.VideoAdView;

import app.stats.StatHelper;

import android.animation.ObjectAnimator;

import api.ApiClient;

import app.model.Channel;

import cn.tongdun.android.shell.FMAgent;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;
import com.landeza.CreditService;
import com.landeza.R;
import com.landeza.WeakHandler;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVMainActivity;
import com.landeza.danmaku.DanmakuSurfaceView;
import com.landeza.service.ProductReporter;
import com.landeza.service.ZYTVService;
import com.landeza.ui.CircleBorderImageView;
import com.landeza.ui.CircleImageView;
import com.landeza.ui.SelfMeasuredLinearLayoutNew;
import com.landeza.ui.selfMeasuredRelativeLayoutNew;

import app.follow.FollowManager;

import app.gift.GiftItem;
import app.gift.GiftItemInfo;
import app.gift.GiftWindow;
import app.gift.GiftMessage;

import app.award.Award;

import app.report.KeylogReporter;
import app.report.DebugConfig;

import util.AdPopupUtil;
import app.common.DeviceInfo;
import util.BarrelView;
import util.BreakEggGame;
import app.common.SharePopup;
import app.common.Logger;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.PrefsHelper;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;
import android.animation.Animator;

/**
 * 播放器 横屏和竖屏/播放和弹窗底部部分
 */
public class ZYTVLandPlayerActivity extends Activity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Lower bound of the portrait video height-to-width ratio (9/16) used by changeSurfaceSize. A
     * 1920x1080 video lands exactly on it.
     */
    private static final double d9_16 = 0.5625;
    /**
     * Upper bound of the portrait ratio (3/4). A tall 1080x1920 video, with ratio about 1.78, is
     * clamped down to this, so the portrait player never gets taller than three quarters of its
     * width.
     */
    private static final double d3_4 = 0.75;
    /**
     * Milliseconds the landscape navigation bar must stay visible after dimStatusBar(false) before
     * ToNoneOverlay may dim it again. A hide request that comes sooner is postponed with
     * FADE_OUT_NAVBAR.
     */
    private static final int NAVBAR_TOLERATE = 1000;
    /**
     * Message code of the one-second red packet countdown run by TimeOutHandler.
     */
    static final int REWARDS_TIME_OUT = 1001;
    /**
     * Message code that makes UpdateRewardHistoryHandler start a RewardHistoryTask. playChannel
     * posts it three seconds after each channel load.
     */
    private static final int REWARDS_HISTORY_MSG = 1002;
    /**
     * Loading text selector for updataLoadingMessage and showLoading, used while channel info is
     * being fetched.
     */
    private static final int PLAYER_INFO_GETTING = 0;
    /**
     * Loading text selector used once channel info is known and video data is being fetched.
     */
    private static final int PLAYER_DATA_DOWNLOADING = 1;
    /**
     * mCustomhandler message that re-runs changeSurfaceSize. It shares the value 3 with
     * SURFACE_4_3, but the two live in different spaces: message codes and size modes.
     */
    private static final int SURFACE_SIZE = 3;
    /**
     * Delay in milliseconds before the landscape (FADE_OUT) and portrait (P_FADE_OUT) overlays
     * hide themselves.
     */
    private static final int OVERLAY_TIMEOUT = 4000;
    /**
     * mCustomhandler message codes. FADE_OUT hides the landscape overlay, FADE_OUT_INFO fades the
     * centre info text, and the others clear the locker and dim the navigation bar.
     */
    private static final int FADE_OUT = 1;
    private static final int FADE_OUT_INFO = 4;
    private static final int FADE_OUT_LOCKER = 111;
    private static final int FADE_OUT_NAVBAR = 112;
    /**
     * Surface fit modes, in the order changeToNextFitMode cycles them: fill 1, 16:9 2, 4:3 3,
     * original 4, then back to fill. changeSurfaceSize maps each one to an aspect-ratio index on
     * the video view.
     */
    private static final int SURFACE_FILL = 1;
    private static final int SURFACE_ORIGINAL = 4;
    /**
     * Landscape overlay states held in mOverlayState. PLAYER shows header and controls, DANMAKU
     * shows the input bar, and INVISIBLE shows neither.
     */
    private static final int OVERLAY_STATE_DANMAKU = 202;
    private static final int OVERLAY_STATE_PLAYER = 201;
    private static final int OVERLAY_STATE_INVISIBLE = 200;
    private static final int REFRESH_PROGRESS = 105;
    private static final int SURFACE_16_9 = 2;
    /**
     * FIFO path passed to FifoController.createFifo when a system channel or a line change is
     * started.
     */
    public static String fifoName = "/data/data/com.landeza/files/fifo";
    /**
     * mCustomhandler message that stops playback and shows the error panel. sendExitMsg posts it
     * ten seconds ahead, and it only fires if nothing cancels it before then.
     */
    private static final int EXIT_MSG_DELAY = 666;
    private static final int PLAYER_ERROR = 103;
    /**
     * mCustomhandler message that makes checkPlayerData tell the FIFO controller whether the
     * player is buffering or playing.
     */
    static final int CHECK_PLAYER_DATA = 104;
    /**
     * mCustomhandler message whose obj is a Boolean saying whether danmaku are allowed. Any other
     * obj is treated as allowed.
     */
    static final int CANNT_SHOW_DAMAKU = 107;
    /**
     * mCustomhandler message that hides the portrait header and footer, handled by p_hideOverlay.
     */
    private static final int P_FADE_OUT = 2;
    /**
     * Values passed to setRequestedOrientation. In ActivityInfo, 6 is sensor landscape and 1 is
     * portrait. onConfigurationChanged compares getRequestedOrientation against these values.
     */
    static int SCREEN_LANDSCAPE = 6;
    static int SCREEN_PORTRAIT = 1;
    /**
     * Static, so the value is shared by every instance of this activity. It is set to portrait in
     * onCreate and updated only in onConfigurationChanged, once the requested orientation has
     * changed.
     */
    static int currentScreenOrientation;
    private static final int SURFACE_4_3 = 3;
    /**
     * Values of currentStatus. IDLE is set in onResume, PLAY when frames render or buffering ends,
     * and CARD when buffering starts.
     */
    public static int IDLE_STATUS = 1;
    public static int PLAY_STATUS = 2;
    public static int CARD_STATUS = 3;
    /**
     * Runway types compared with GiftMessage.getType. Only an exact sendGift match selects the
     * gift runway layout.
     */
    private static final String TRACK_TYPE_NORMAL = "normal";
    private static final String TRACK_TYPE_SEND_GIFT = "sendGift";
    /**
     * Resolution keys. They are stored in currentSelectedResolution, set as view tags in the
     * resolution popup, and read as JSON keys from the decrypted play info.
     */
    private static final String RESOLUTION_HIGH = "high";
    private static final String RESOLUTION_ORIGIN = "origin";
    private static final String RESOLUTION_MEDIUM = "medium";
    private static final int CLICK_ACTION_GIFT = 0;
    private static final int CLICK_ACTION_SEND = 1;
    /**
     * Values of mTouchAction. The first landscape swipe that changes volume or brightness locks
     * the gesture to that kind until the next ACTION_DOWN.
     */
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    /**
     * Milliseconds a portrait gift GIF stays up before GiftAnimTimerTask fires.
     */
    private static final int giftAnimTimeOut = 3800;
    private static final int TOUCH_NONE = 0;
    private AdPopupUtil adUtil;
    RelativeLayout adViewLayout;
    AnchorDistrictViewProxy anchorDistrictViewProxy;
    private ImageView ask_login_window_close;
    View ask_login_window_content;
    private TextView ask_login_window_ok;
    BarrelView barrelUtil;
    GiftItem beerGift;
    public BreakEggGame breakedEggUtil;
    ObjectAnimator breathingAnimation;
    private ChannelFreeGiftNumCheckHandler channelFreeGiftNumCheckHandler;
    String channelId;
    ChatDistrictViewProxy chatDistrictViewProxy;
    private SelfMeasuredLinearLayoutNew choujiang_container;
    private TextView choujiang_prise_name;
    private SelfMeasuredLinearLayoutNew choujiang_text_container;
    private View choujiang_track_view;
    private CircleImageView choujiang_user_icon;
    private TextView choujiang_user_name;
    private View content_player_msg_land;
    private TextView currency_track_text_new;
    private View currency_trackview_layout;
    private int currentStatus;
    private DanmakuMsgReceiver danmakuMsgReceiver;
    private DisplayImageOptions defaultAvatarOptions;
    private CircleBorderImageView figIMG;
    private View fl_play_area;
    private ImageView gesture_tag_btn;
    View gesture_tag_content;
    private Timer giftAnimTimer;
    private GiftAnimTimerTask giftAnimTimerTask;
    GifImageView giftGif;
    View gift_anim_content;
    private TextView gift_anim_text;
    private CircleImageView gift_img;
    private TextView gift_name;
    private ImageView gift_num_1;
    private ImageView gift_num_2;
    private ImageView gift_num_3;
    private ImageView gift_num_4;
    private ImageView gift_num_5;
    private TextView gift_recevier;
    private TextView gift_sender;
    private View gift_track_view;
    InputMethodManager imm;
    private ImageView iv_avatar;
    private ImageView iv_barrel;
    View iv_breathing_lamp;
    ImageView iv_follow;
    private ImageView iv_more;
    private ImageButton l_BackBtn;
    ImageView l_Danmaku;
    private Button l_DanmakuConfirmBtn;
    EditText l_DanmakuEditor;
    DanmakuSurfaceView l_DanmakuSurfaceView;
    private TextView l_Info;
    private View l_OverlayDanmaku;
    private View l_OverlayHeader;
    private View l_OverlayInterface;
    private ImageButton l_Size;
    TextView l_Title;
    ImageView l_danmaku_switch;
    private ImageView l_gift_button;
    private View l_loadingLogo;
    private View l_pd;
    private TextView l_player_message;
    private TextView l_resolution_btn;
    private TextView l_resolution_high;
    private TextView l_resolution_medium;
    private TextView l_resolution_origin;
    private ImageView l_share_btn;
    RelativeLayout landscape_track_container;
    /**
     * Time of the last dimStatusBar(false) in landscape. ToNoneOverlay compares it with
     * NAVBAR_TOLERATE.
     */
    private long lastOpenNavBar;
    private ZYTVPlayerPagerAdapter livePlayerPagerAdapter;
    private selfMeasuredRelativeLayoutNew ll_currency_container;
    View ll_follow;
    private View ll_forbidden;
    private View ll_player_error;
    private View ll_player_error_unknow;
    private View ll_player_not_live;
    LinearLayout ll_share_report;
    private LinearLayout ll_vip_tip;
    private selfMeasuredRelativeLayoutNew lucky_gift_container;
    private TextView lucky_gift_giftName;
    private ImageView lucky_gift_num_1;
    private ImageView lucky_gift_num_2;
    private ImageView lucky_gift_num_3;
    private ImageView lucky_gift_num_4;
    private ImageView lucky_gift_num_5;
    private TextView lucky_gift_receiver;
    private TextView lucky_gift_sender;
    private SelfMeasuredLinearLayoutNew lucky_gift_text_container;
    private View lucky_gift_track_view;
    private CircleImageView lucky_gift_user_img;
    private AudioManager mAudioManager;
    private int mAudioMax;
    /**
     * 触屏 y轴方向的能滑动区域长度
     */
    private int mSurfaceYDisplayRange;
    //触屏，为了处理亮度 分手势
    private int mTouchAction;
    /**
     * Raw screen coordinates of the last ACTION_DOWN. onTouchEvent measures every move from these,
     * so deltas are totals since the finger went down, not per-event steps.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Video frame size reported by onVideoSizeChanged. While either value is zero,
     * changeSurfaceSize uses the fixed portrait height instead of a ratio.
     */
    private int mVideoHeight;
    private IjkVideoView mVideoView;
    private int mVideoWidth;
    /**
     * Music stream volume captured at ACTION_DOWN. doVolumeTouch adds the swipe offset to this
     * base rather than to the live volume.
     */
    private float mVol;
    private TextView out_date_time;
    private ImageView p_BackBtn;
    TextView p_Title;
    private ImageView p_back2FullScreen;
    private View p_loadingLogo;
    private View p_pd;
    ImageView p_player_action;
    FrameLayout p_player_edit_field;
    EditText p_player_edit_text;
    private TextView p_player_message;
    private View p_player_overlay_footer;
    private View p_player_overlay_header;
    private ImageView p_portrait_back2full_screen_aboveAd;
    private TextView p_protrait_share_btn;
    ViewPager p_vp_under_area;
    private View p_vp_under_area_content_one;
    private View p_vp_under_area_content_three;
    private View p_vp_under_area_content_two;
    TextView p_vp_under_area_title_one;
    View p_vp_under_area_title_one_selector;
    TextView p_vp_under_area_title_three;
    View p_vp_under_area_title_three_selector;
    TextView p_vp_under_area_title_two;
    View p_vp_under_area_title_two_selector;
    View p_vp_under_mask;
    View player_mask;
    private TextView player_not_live_change_channel;
    private TextView player_not_live_refresh;
    View player_rewards;
    //弹出window时的遮罩
    View popup_window_mask;
    RankListDistrictViewProxy rankListDistrictViewProxy;
    private TextView receive_btn;
    private TextView rewards_title;
    private RelativeLayout rl_landscape_overlay;
    private View rl_portrait_overlay;
    private LinearLayout rl_portrait_under_area;
    private RelativeLayout rl_root;
    private LinearLayout selfLinearLayout;
    private ProgressBar test_pb;
    private SelfMeasuredLinearLayoutNew text_container_gift;
    TimeOutHandler timeOutHandler;
    private View trackView;
    private selfMeasuredRelativeLayoutNew track_container_gift;
    TextView tv_follow;
    private TextView tv_forbidden_reason;
    private TextView tv_forbidden_time;
    private TextView tv_online_num;
    private TextView tv_player_change_channel;
    private TextView tv_player_refresh;
    private TextView tv_popularity_num;
    private TextView tv_report;
    private TextView tv_vip_already;
    private TextView tv_vip_buy;
    private UpdateReceiver updateReceiver;
    private UpdateRewardHistoryHandler updateRewardHistoryHandler;
    private UserAccountInfoUpdatedReceiver userAccountInfoUpdatedReceiver;
    private FrameLayout video_field;
    private boolean isCallByExternal = false; // 纯正通知callby 兼容推送的
    /**
     * Channel being shown. changeChannelInternal sets it to null until getChannelInfo fills it, so
     * code that runs during that gap checks it for null.
     */
    Channel currentChannel = null;
    private int mUiVisibility = -1;
    /**
     * Cached status bar height in pixels. Zero means not measured yet, and initSbHeight returns at
     * once when the value is non-zero.
     */
    private int sbHeight = 0;
    /**
     * 频道被关闭时置为true,之后缓冲不再发送退出消息
     */
    private boolean isForbidden = false;
    /**
     * True until the first brightness swipe. That swipe seeds the window brightness from the
     * system setting.
     */
    private boolean mIsFirstBrightnessGesture = true;
    /**
     * Maximum danmaku length in characters. Both edit fields toast on every change past it, and
     * the confirm listener refuses longer text.
     */
    int danmaku_maxLenght = 30;
    /**
     * Current landscape overlay state. The landscape overlay starts in the player state, so the
     * first call to ToPlayerOverlay skips the fade-in animation.
     */
    private int mOverlayState = OVERLAY_STATE_PLAYER;
    /**
     * Current fit mode. It starts at 16:9 and changes only through changeToNextFitMode.
     */
    private int mCurrentSize = SURFACE_16_9;
    /**
     * 锁屏..  不响应手指等时间...
     */
    private boolean isLocked = false;
    /**
     * Whether the portrait header and footer are visible. p_showOverlay and p_hideOverlay check it
     * so they only toggle visibility on a real change.
     */
    private boolean p_isShowingOverlay = true;
    //默认弹幕是开的...
    boolean isDanmakuOn = true;
    int current_click_action = CLICK_ACTION_GIFT;
    /**
     * Timestamps for double taps on the danmaku surface. A second ACTION_DOWN within 200 ms counts
     * as a double tap. The return-true time then blocks ToPlayerOverlay for one second, so the
     * same gesture cannot toggle the overlay twice.
     */
    long lastDanmakuSurfaceViewClickTime = 0;
    long lastDanmakuSurfaceViewReturnTrueTime = 0;
    /**
     * Whether the current stream has rendered its first frame. playVideo resets it, and
     * setPlayerPlaying sets it once, then starts the timer and calls FifoController.setPlayerVout.
     */
    private boolean isVout = false;
    //本地记录最后一次发送弹幕的时间戳;
    long lastSendDanmaku = 0;

    /**
     * Source tag taken from the launch intent. The value from_outside_wap marks the launch as
     * external in onResume.
     */
    private String fromPage = "";
    /**
     * Start of the current orientation segment. Each rotation and onDestroy report the seconds
     * since this value and then reset it.
     */
    private long lastPlayModeTime = 0;
    /**
     * Runway messages waiting while one track animates, kept longest first by mTrackComparator.
     * Access is synchronized on the list. Channel switches replace it with an empty list.
     */
    ArrayList<GiftMessage> trackList = new ArrayList<>();
    /**
     * Size of the content area, captured on the first window focus only. screenHeight is also the
     * start offset of every runway animation.
     */
    private int ScreenWidth = 0;
    private int screenHeight = 0;
    /**
     * Gift animations queued by DanmakuMsgReceiver while another GIF is showing. Access is
     * synchronized on the list.
     */
    ArrayList<GiftItemInfo> giftAnimEntryList = new ArrayList<GiftItemInfo>();
    /**
     * Time of the last onResume. onPause turns it into the reported watch length.
     */
    private long playTime = 0;
    /**
     * Video ad taken from VideoAdCache in initTpAd, and the view built for it. Both stay null when
     * the cache has no ad.
     */
    VideoAdCache.CachedVideo fyTpAdMaterial = null;
    VideoAdView fyTpAdView = null;
    //虚拟建盘的高度
    private int virtualKeyHeight = 0;
    /**
     * Last measured height of the portrait pager. The layout listener passes changes to the egg
     * game so it can re-lay itself out.
     */
    int p_vp_under_area_hight = 0;
    /**
     * Set by onNewIntent so the next onResume keeps the isCallByExternal and channelId values it
     * just set instead of re-reading the original intent.
     */
    private boolean onNewIntentCalled = false;
    /**
     * Per-resolution stream URLs decrypted in playChannel. ResolutionClickListener switches
     * between them without fetching again.
     */
    private String originPlayUrl = "";
    private String highPlayUrl = "";
    private String mediumPlayUrl = "";
    /**
     * Sorts runway messages by duration, longest first. For durations 10, 30 and 20 the queue
     * becomes 30, 20, 10, so showNextTrack always takes the longest waiting track.
     */
    private Comparator<GiftMessage> mTrackComparator = new Comparator<GiftMessage>() {
        @Override
        public int compare(GiftMessage lhs, GiftMessage rhs) {
            if (rhs.getDuration() > lhs.getDuration()) {
                return 1;
            } else if (rhs.getDuration() == lhs.getDuration()) {
                return 0;
            } else {
                return -1;
            }
        }
    };
    /**
     * Handler for all timed UI messages. It is a WeakHandler subclass, so a message that fires
     * after the activity is collected does nothing.
     */
    final Handler mCustomhandler = new CustomHandler(ZYTVLandPlayerActivity.this);
    /**
     * Chooses which of two ban tips damakuForbidden shows next. It is re-rolled at random after
     * each tip.
     */
    private boolean showForbiddenTip2 = false;
    /**
     * Landscape send button and IME send action. Empty text is ignored; text over 30 characters
     * only toasts and stays in the editor. Otherwise the send time is recorded for
     * isSendDanmakuTooMuch and the editor is cleared.
     */
    private final View.OnClickListener l_DanmakuConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tmp_damaku = l_DanmakuEditor.getText().toString();
            if (StringUtil.isEmpty(tmp_damaku)) {
                return;
            }
            if (tmp_damaku.length() > danmaku_maxLenght) {
                ToastUtil.showToast(ZYTVLandPlayerActivity.this, "弹幕内容超过30字!");
                return;
            } else {
                lastSendDanmaku = System.currentTimeMillis();
                l_DanmakuEditor.setText("");
            }
        }

    };

    /**
     * Selected page of the portrait pager, where 0 is chat. updateViewMode uses it to decide
     * whether the portrait input bar is visible.
     */
    int currentPageIndex = 0;
    /**
     * Tab headers jump straight to their page without smooth scrolling. The follow button shares
     * this listener.
     */
    private final View.OnClickListener p_underAreaTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == p_vp_under_area_content_one) {
                p_vp_under_area.setCurrentItem(0, false);
            } else if (v == p_vp_under_area_content_two) {
                p_vp_under_area.setCurrentItem(1, false);
            } else if (v == p_vp_under_area_content_three) {
                p_vp_under_area.setCurrentItem(2, false);
            } else if (v == ll_follow) {
                clickFollowBtn();
            }
        }
    };
    /**
     * 横屏 弹出 编辑框的listener
     */
    private final View.OnClickListener l_DanmakuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToSendDanmakuOverlay();
        }
    };
    /**
     * Whether the user may send danmaku. DanmakuForbidenTask writes it from a background thread,
     * and the ban broadcast sets it to false.
     */
    boolean canSpeak = true;
    /**
     * 该Handler通过fifo中的事件 更新UI
     */
    public final Handler fifoEventHandler = new FifoHandler(ZYTVLandPlayerActivity.this);
    /**
     * Whether video is visibly playing. Setting it true also cancels any toast on screen.
     */
    private boolean isBeginPlaying = false;
    /**
     * Runway state. isGiftTrackShowing is true from the animation's start to its end.
     * isCurrentTrackGlobal and currentTrackType describe the last track started. trackAnimator is
     * the running animator, which channel switches and rotation to portrait cancel.
     */
    boolean isGiftTrackShowing = false;
    boolean isTrackRunRepeated = false;
    boolean isCurrentTrackGlobal = false;
    String currentTrackType = TRACK_TYPE_NORMAL;
    ObjectAnimator trackAnimator = null;
    /**
     * 获取计算数字
     */
    private int[] numSet = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    /**
     * 数字对应的drawable id
     */
    private int[] numResource = {
            R.drawable.number_0h, R.drawable.number_1h, R.drawable.number_2h, R.drawable.number_3h, R.drawable.number_4h,
            R.drawable.number_5h, R.drawable.number_6h, R.drawable.number_7h, R.drawable.number_8h, R.drawable.number_9h
    };

    /**
     * Repeating timer started on the first rendered frame of a stream, with a 2 s delay and 500 ms
     * period. Every path that tears down a stream cancels it.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private ArrayList<GiftItem> mGiftList = new ArrayList<>();
    private PopupWindow resolutionWindow = null;
    /**
     * Resolution used for non-system streams. It starts at origin and lasts across channel
     * switches within this activity.
     */
    private String currentSelectedResolution = RESOLUTION_ORIGIN;
    /**
     * Free gift popularity count. The server poll overwrites it, and updateFreeGiftNumLocal
     * increments it.
     */
    private int freeGiftNum = 0;
    /**
     * True while a portrait gift GIF is on screen. New gift broadcasts are queued instead of shown
     * while it is set.
     */
    boolean isGiftAnimShowing = false;
    private final View.OnClickListener l_SizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeToNextFitMode();
        }
    };
    private VideoOnTouchListener mVideoOnTouchListener = new VideoOnTouchListener();
    /**
     * Guard that lets setPlayerPlaying run its body only once per stream. playVideo and
     * setPlayerNotPlaying reset it.
     */
    boolean isPlayerPlayingSetted = false;
    /**
     * True while the pre-roll video ad is on screen. startPlay does nothing during that time, and
     * setPlayerPlaying pauses the video if frames arrive early.
     */
    boolean isTpAdShowing = false;
    boolean isRewardsShowing = false;
    /**
     * Red packets waiting to be shown, first in first out. Access is synchronized on the list.
     * currentShowingReward is the one being counted down.
     */
    ArrayList<Award> rewardsList = new ArrayList<>();
    Award currentShowingReward = null;
    /**
     * 用来统计体验相关逻辑的东西
     */
    private long playStartTime = 0;
    /**
     * Timestamps for playback statistics. onInfo reports first-frame time against playStartTime,
     * or against changeDataStartTime after a line change. isChangeRes and isChangeData stop a
     * resolution or line switch from being reported as a fresh start.
     */
    private long playVoutTime = 0;
    private long channelInfoStartTime = 0;
    private long channelInfoGetTime = 0;
    private long changeDataStartTime = 0;
    private long changeDataVoutTime = 0;
    private boolean isChangeRes = false;

    private boolean isChangeData = false;

    /**
     * Builds the activity. It loads the channel from the intent, wires views, proxies, receivers
     * and player listeners, and starts the pre-roll ad; playback itself begins in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZYTVService.start(this, false);
        // On a wifi-only setting without a fast network the activity finishes. finish() only
        // schedules the close, so the rest of onCreate still runs.
        if (PrefsHelper.getBoolean(getApplicationContext(), "user_general_setting_data",
                "watch_only_wifi", false) && !NetworkUtil.isHighSpeedNetwork(this)) {
            ToastUtil.showToast(getApplicationContext(), "您已设置仅在WIFI状态下观看,如有需要请修改通用设置");
            finish();
        }
        // The launch action decides fromPage: the activity action gives an empty tag, the two
        // receiver actions give push or reminder tags, and any other action uses the fromPage
        // extra.
        if (StringUtil.isEqual(getIntent().getAction(), "com.landeza.activity.callzytvplayer")) {
            this.fromPage = "";
        } else if (StringUtil.isEqual(getIntent().getAction(), "com.landeza.receiver.callzytvplayer")) {
            this.fromPage = "from_zy_push";
        } else if (StringUtil.isEqual(getIntent().getAction(), "com.landeza.receiver.callzytvplayerremind")) {
            this.fromPage = "from_remind_notification";
        } else {
            this.fromPage = getIntent().getStringExtra("fromPage");
        }
        // The intent must carry a Channel extra. channelId is taken from it, and the proxies built
        // in initPortraitViews receive it too.
        currentChannel = (Channel) getIntent().getSerializableExtra("channel");
        channelId = currentChannel.getCid();
        // The activity always opens in portrait. Landscape is entered only through the full-screen
        // buttons.
        setRequestedOrientation(SCREEN_PORTRAIT);
        currentScreenOrientation = SCREEN_PORTRAIT;
        // Measures the status bar before any layout, so landscape headers can be padded later.
        initSbHeight();
        virtualKeyHeight = NetworkUtil.getVirtualKeyHeight(this);
        //控件加载
        setContentView(R.layout.layout_videoplayer);
        defaultAvatarOptions = ImageLoaderHelper.getCircleAvatarOptions();
        popup_window_mask = findViewById(R.id.popup_window_mask);
        test_pb = (ProgressBar) findViewById(R.id.test_progress);
        fl_play_area = findViewById(R.id.fl_play_area);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        video_field = (FrameLayout) findViewById(R.id.video_field);
        mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        l_DanmakuSurfaceView = (DanmakuSurfaceView) findViewById(R.id.l_Danmaku_surface);
        // Double-tap detection on the danmaku layer. A first ACTION_DOWN only stores its time and
        // lets the touch pass through. A second one within 200 ms shows the overlay and consumes
        // the event. Every other event clears the return-true time, so the one-second block in
        // ToPlayerOverlay only follows a real double tap.
        l_DanmakuSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - lastDanmakuSurfaceViewClickTime < 200) {
                        ToPlayerOverlay();
                        lastDanmakuSurfaceViewReturnTrueTime = System.currentTimeMillis();
                        return true;
                    } else {
                        lastDanmakuSurfaceViewClickTime = System.currentTimeMillis();
                    }
                }
                lastDanmakuSurfaceViewReturnTrueTime = 0;
                return false;
            }
        });

        // Order matters here. Both view sets must exist before updateViewMode toggles them, and
        // initPortraitViews creates the chat proxy that initTpAd uses below.
        initLandscapeViews();

        initPortraitViews();
        initPlay();
        updateViewMode();
        initPlayerStatusViews();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Three app receivers: danmaku and event messages, account updates (which refresh the coin
        // count), and follow-state updates. onDestroy unregisters each one.
        danmakuMsgReceiver = new DanmakuMsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_danmaku_msg");//只有持有相同的action的接受者才能接收此广播
        DeviceInfo.registerAppReceiver(this, danmakuMsgReceiver, filter);
        userAccountInfoUpdatedReceiver = new UserAccountInfoUpdatedReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("action_zytv_user_account_info_updated");
        DeviceInfo.registerAppReceiver(this, userAccountInfoUpdatedReceiver, filter2);

        updateReceiver = new UpdateReceiver();
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("action_update_data");
        DeviceInfo.registerAppReceiver(this, updateReceiver, filter3);
        // The activity itself handles info, error, completion and size callbacks, and no media
        // controller is shown.
        mVideoView.setMediaController(null);
        mVideoView.setOnBufferingUpdateListener(null);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.requestFocus();
        // Starts the player stay page timing. onDestroy ends it.
        StatHelper.getInstance(getApplicationContext()).onPageStart(this, "player_stay");
        updateRewardHistoryHandler = new UpdateRewardHistoryHandler();
        lastPlayModeTime = System.currentTimeMillis();

        // The pre-roll ad is set up before any stream starts, so the first startPlay sees
        // isTpAdShowing.
        initTpAd();
        //init Ad Window View
        adUtil = AdPopupUtil.create(this, p_Title, popup_window_mask, new AdPopupUtil.onAdPopupUtilListener() {
            @Override
            public void onJump() {
                ZYTVLandPlayerActivity.this.pause();
            }

            @Override
            public void onShow() {
            }
        });
        // If the VIP price text or product id is missing, any pending order is cleared.
        if (StringUtil.isEmpty(CreditService.getInstance().vipPriceText) || StringUtil.isEmpty(CreditService.getInstance().vipProductId)) {
            CreditService.getInstance().clearOrder(null);
        }

    }

    /**
     * Creates the egg game once per activity. Later channels are passed in through updateChannel
     * in playChannel.
     */
    private void initBreakEggGame() {
        if (breakedEggUtil == null) {
            breakedEggUtil = new BreakEggGame(ZYTVLandPlayerActivity.this, currentChannel, l_Title, new BreakEggGame.onGetGiftListener() {
                @Override
                public void onSuccess(String message) {
                }
            });
        }
    }

    //开彩蛋
    public void showEggGame() {
        // Creates the game first if needed, so the show call cannot hit a null field.
        initBreakEggGame();
        breakedEggUtil.show();
    }

    /**
     * Tells the server the logged-in user entered the channel. Both callbacks ignore the result,
     * so failure has no effect on playback.
     */
    private void enterRoom() {
        Call<String> enterChannelCall = ApiClient.getInstance().apiService.enterChannel(currentChannel.getCid(),
                AccountManager.getInstance().getToken());
        enterChannelCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 加载 播放器状态提示的页面
     */
    private void initPlayerStatusViews() {
        // One listener serves all four retry links and dispatches on view id. Each panel is then
        // one child of content_player_msg_land.
        content_player_msg_land = findViewById(R.id.content_player_msg_land);
        PlayerStatusBtnListener playerStatusBtnListener = new PlayerStatusBtnListener();
        //节目已经下线
        ll_player_not_live = findViewById(R.id.ll_player_not_live);
        player_not_live_change_channel = (TextView) findViewById(R.id.player_not_live_change_channel);
        player_not_live_refresh = (TextView) findViewById(R.id.player_not_live_refresh);
        player_not_live_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        player_not_live_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        player_not_live_change_channel.setOnClickListener(playerStatusBtnListener);
        player_not_live_refresh.setOnClickListener(playerStatusBtnListener);
        //播放数据错误，请切换线路
        ll_player_error = findViewById(R.id.ll_player_error);
        tv_player_change_channel = (TextView) findViewById(R.id.tv_player_change_channel);
        tv_player_refresh = (TextView) findViewById(R.id.tv_player_refresh);
        tv_player_change_channel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_player_refresh.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_player_change_channel.setOnClickListener(playerStatusBtnListener);
        tv_player_refresh.setOnClickListener(playerStatusBtnListener);
        //节目被禁播
        ll_forbidden = findViewById(R.id.ll_forbidden);
        tv_forbidden_reason = (TextView) findViewById(R.id.tv_forbidden_reason);
        tv_forbidden_time = (TextView) findViewById(R.id.tv_forbidden_time);
        //未知错误，请刷新节目
        ll_player_error_unknow = findViewById(R.id.ll_player_error_unknow);

    }

    /**
     * 隐藏所有播放器状态提示
     */
    private void hidePlayerMsg() {
        // Hides the container and all four panels. showLoading calls this first, so loading always
        // replaces any error panel.
        content_player_msg_land.setVisibility(View.GONE);
        ll_forbidden.setVisibility(View.GONE);
        ll_player_error.setVisibility(View.GONE);
        ll_player_not_live.setVisibility(View.GONE);
        ll_player_error_unknow.setVisibility(View.GONE);
    }

    /**
     * 显示 播放器未知错误信息，请刷新
     */
    private void showPlayerUnknowError() {
        // Each show method hides the loading views, then shows the container with exactly one of
        // its four panels visible.
        hideLoading();
        content_player_msg_land.setVisibility(View.VISIBLE);
        ll_player_not_live.setVisibility(View.GONE);
        ll_player_error.setVisibility(View.GONE);
        ll_forbidden.setVisibility(View.GONE);
        ll_player_error_unknow.setVisibility(View.VISIBLE);
    }

    /**
     * 显示频道播放错误信息
     */
    private void showPlayerError() {
        hideLoading();
        content_player_msg_land.setVisibility(View.VISIBLE);
        ll_player_not_live.setVisibility(View.GONE);
        ll_player_error.setVisibility(View.VISIBLE);
        ll_forbidden.setVisibility(View.GONE);
        ll_player_error_unknow.setVisibility(View.GONE);
    }

    /**
     * 显示频道未播出
     */
    private void showChannelNotAlive() {
        hideLoading();
        content_player_msg_land.setVisibility(View.VISIBLE);
        ll_player_not_live.setVisibility(View.VISIBLE);
        ll_player_error.setVisibility(View.GONE);
        ll_forbidden.setVisibility(View.GONE);
        ll_player_error_unknow.setVisibility(View.GONE);
    }

    /**
     * 显示频道已被禁播
     */
    private void channelForbidden(String reason, String time) {
        // Same pattern as the other panels, plus the reason and end-time text. An empty time
        // string is passed when the ban has no end.
        hideLoading();
        content_player_msg_land.setVisibility(View.VISIBLE);
        ll_player_not_live.setVisibility(View.GONE);
        ll_player_error.setVisibility(View.GONE);
        ll_forbidden.setVisibility(View.VISIBLE);
        ll_player_error_unknow.setVisibility(View.GONE);
        tv_forbidden_reason.setText(reason);
        tv_forbidden_time.setText(time);
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Stops decoding, then closes the FIFO. Exceptions from the close are swallowed so the
        // screen keep-on flag is still cleared.
        mVideoView.stopPlayback();
        try {
            FifoController.closeFifo();
        } catch (Exception e) {
        }
        mVideoView.setKeepScreenOn(false);
    }

    private boolean UseMediaCodec() {
        if (channelId.startsWith("17803_") || channelId.startsWith("")) {
            return false;
        }
        return DeviceInfo.getInstance().isHardwareDecodeEnabled();
    }

    /**
     * Starts or restarts playback on every resume, because onPause always tears the stream down.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DebugConfig.onPlayResume(channelId);
        StatHelper.getInstance(this).onEvent(this, "page_player", "");

        // Warns on each resume when the network is not high-speed, since that usually means mobile
        // data.
        if (!NetworkUtil.isHighSpeedNetwork(this)) {
            ToastUtil.showToast(getApplicationContext(), "您正在使用数据流量观看,请注意您的资费");
        }
        // After onNewIntent the original intent is stale, because this activity does not call
        // setIntent, so its action is only re-checked when no new intent arrived.
        if (!onNewIntentCalled) {
            if (StringUtil.isEqual(getIntent().getAction(), "com.landeza.activity.callzytvplayer") ||
                    StringUtil.isEqual(getIntent().getAction(), "com.landeza.receiver.callzytvplayer")) {
                isCallByExternal = true;
                channelId = getIntent().getStringExtra("");
            } else {
                if (fromPage.equals("from_outside_wap")) {
                    isCallByExternal = true;
                } else {
                    isCallByExternal = false;
                }
            }
        }
        onNewIntentCalled = false;
        // Start of this playing session for the playover report in onPause.
        playTime = System.currentTimeMillis();
        KeylogReporter.reportKeylog("playstart_" + channelId);
        ProductReporter.reportPlayEvent(channelId, -1);
        // Clears switch flags so the first frame of this resume is reported as try_play_time.
        isChangeRes = false;
        isChangeData = false;
        showLoading(PLAYER_INFO_GETTING);
        setBeginPlaying(false);
        if (isBeginPlaying) {
            hideLoading();
        } else {
            showLoading(PLAYER_INFO_GETTING);
        }
        // A channel whose info is not in yet is fetched by its cid, as a system channel is.
        if (currentChannel == null || currentChannel.isSystemChannel()) {
            changeChannelInternal(channelId);
        } else {
            //非系统 只有cid
            tryPlayChannelByCid(channelId);
        }
        GiftWindow.getInstance().loadGiftList(channelId, "");
        new DanmakuForbidenTask().execute();
        // The danmaku surface is looked up again if it is missing, since playChannel calls
        // setChannelId on it.
        if (l_DanmakuSurfaceView == null) {
            l_DanmakuSurfaceView = (DanmakuSurfaceView) findViewById(R.id.l_Danmaku_surface);
        }
        // Resets to idle. checkPlayerData does nothing in this state.
        currentStatus = IDLE_STATUS;
        // Registers the handler that receives create-FIFO events. For system channels playVideo is
        // only called from there.
        FifoEventHandler.getInstance().fifoHandler = fifoEventHandler;
        // The landscape overlay hides itself four seconds after resume unless touched.
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT, OVERLAY_TIMEOUT);
        hideSoftKeyboard();
        // Re-applies the danmaku mode for the current orientation. Portrait always renders none.
        switchDanmakuShowMode();
        StatHelper.getInstance(getApplicationContext()).onResume(this);
        String lastCloseDate = PrefsHelper.getString(ZYTVLandPlayerActivity.this, "user_common_data", "key_last_close_no_delay_window_time", "");

        // The login prompt is hidden when the user is logged in or closed it today. The stored
        // date is compared as a yyyy.MM.dd string, so closing it at 23:59 hides it only until
        // midnight.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
        if (AccountManager.getInstance().isLoggedIn() || StringUtil.isEqual(today, lastCloseDate)) {
            ask_login_window_content.setVisibility(View.GONE);
        } else {
            ask_login_window_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Barrel events are forwarded only after playChannel has created barrelUtil. Earlier calls are
     * dropped.
     */
    public void caskStart(String message, int totalNums, int currentIndex, long intervalStart, long intervalEnd) {
        if (barrelUtil != null) {
            barrelUtil.onCaskStart(message, intervalStart, intervalEnd, currentIndex, totalNums);
        }
    }

    public void caskFinish(String message, int totalNums, int currentIndex) {
        if (barrelUtil != null) {
            barrelUtil.onCaskFinish(message);
        }
    }

    public void caskUpdate(String message, int totalNums, int currentIndex) {
        if (barrelUtil != null) {
            barrelUtil.onCaskUpdate(message, currentIndex, totalNums);
        }
    }

    /**
     * Every start re-shows the landscape overlay and re-arms its fade.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ToPlayerOverlay();
    }

    @Override
    protected void onStop() {
        // Stops the 60-second free gift poll while in the background. playChannel restarts it with
        // a fresh task.
        super.onStop();

        if (channelFreeGiftNumCheckHandler != null && channelFreeGiftNumCheckHandler.hasMessages(1)) {
            channelFreeGiftNumCheckHandler.removeMessages(1);
        }
        if (chatDistrictViewProxy != null) {
            chatDistrictViewProxy.removeFreeGiftCheckMsgIfNeed();
        }

    }


    /**
     * Toggles danmaku rendering and the switch icon together. isDanmakuOn is kept even though
     * portrait never renders.
     */
    public void switchDanmakuLandscapeShowMode(boolean show_mode) {
        if (l_DanmakuSurfaceView != null) {
            l_DanmakuSurfaceView.setIsShowMode(show_mode);
            isDanmakuOn = show_mode;
            l_danmaku_switch.setImageResource(isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector
                    : R.drawable.player_danmaku_switch_off_selector);
        }
    }

    /**
     * 播放器已打开时再次通过intent打开,用来切换频道
     *
     * @param intent
     */

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the two external call actions switch channel. Any other new intent keeps the
        // current channel, and onResume replays it.
        if (StringUtil.isEqual(intent.getAction(), "com.landeza.activity.callzytvplayer") ||
                StringUtil.isEqual(intent.getAction(), "com.landeza.receiver.callzytvplayer")) {
            isCallByExternal = true;
        } else {
            isCallByExternal = false;
        }
        if (isCallByExternal) {
            currentChannel = (Channel) intent.getSerializableExtra("channel");
            if (StringUtil.isNotEqual(currentChannel.getCid(), channelId)) {
                // The chat page is restarted only when the channel really changes, not when the
                // same channel is relaunched.
                chatDistrictViewProxy.restartPage();
            }
            channelId = currentChannel.getCid();
        }
        onNewIntentCalled = true;
    }

    /**
     * 根据频道状态开始播放,或显示对应的提示(已下线/被禁播/需登录/需绑定手机/需会员/未知错误)
     */
    final void playChannel() {
        // Registers this channel as current with the launcher before any branch, so a hand-off
        // below starts from it.
        PlayerLauncher.getInstance().setCurrentChannel(currentChannel);
        ll_vip_tip.setVisibility(View.GONE);
        // A channel flagged for portrait screen mode, or a type 1 channel that is not playable, is
        // handed to the launcher and this activity finishes.
        if (StringUtil.isEqual(currentChannel.getScreenMode(), "port") || (currentChannel.getType() == 1 && !currentChannel.isPlayable())) {
            PlayerLauncher.getInstance().playChannel(this, currentChannel.getCid(), "");
            finish();
            return;
        }
        //设置关注状态...
        setFollowState();
        // Status 0 means playable. Every non-zero code below shows a panel, a dialog or a toast
        // instead of video.
        if (currentChannel.getStatusCode() == 0) {
            // System channels do not get a URL here: the FIFO is created, and playVideo runs later
            // when fifoEventHandler receives the play URL.
            if (currentChannel.isSystemChannel()) {
                DebugConfig.onChannelLoaded(channelId);
                System.out.println("-----player channel ---->system channel");
                FifoController.setDebug(FifoController.debugState);
                FifoController.getKey(DeviceInfo.getInstance().getAppContext());
                System.out.println("-----player channel ---->create fifo");
                FifoController.createFifo(fifoName, channelId);
                showLoading(PLAYER_DATA_DOWNLOADING);
                setPlayerNotPlaying();
            } else {
                DebugConfig.onChannelLoaded(channelId);
                FifoController.getKey(DeviceInfo.getInstance().getAppContext());
                // The decrypted play info must be JSON with origin, high and medium keys. A
                // missing key or bad JSON throws, which toasts and finishes the activity.
                String playInfo = FifoController.decryptVipPlayInfo(currentChannel.getPlayInfo());
                try {
                    JSONObject playInfoObject = new JSONObject(playInfo);
                    originPlayUrl = playInfoObject.getString("origin");
                    highPlayUrl = playInfoObject.getString("high");
                    mediumPlayUrl = playInfoObject.getString("medium");
                    FifoController.multiStreamCreateFifo(channelId, currentSelectedResolution);
                    // Picks the URL for the saved resolution. High and medium match by name, and
                    // any other value falls back to origin.
                    String selectedPlayUrl = StringUtil.isEqual(currentSelectedResolution, RESOLUTION_HIGH) ? highPlayUrl
                        : (StringUtil.isEqual(currentSelectedResolution, RESOLUTION_MEDIUM) ? mediumPlayUrl : originPlayUrl);
                    playVideo(selectedPlayUrl);
                    showLoading(PLAYER_DATA_DOWNLOADING);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getApplicationContext(), "节目不存在了....");
                    finish();
                }
            }
            // Clearing the flag first forces p_showOverlay down its show branch, so header and
            // footer appear and the four-second fade is armed.
            mCustomhandler.removeMessages(P_FADE_OUT);
            p_isShowingOverlay = false;
            p_showOverlay();
            channelInfoGetTime = System.currentTimeMillis();
            PlayerStatisticsUtils.instance().report(channelInfoGetTime - channelInfoStartTime, "channel_info_get_time", channelId, getIsSystemChannel());
        } else if (currentChannel.getStatusCode() == 903) {
            stopPlay();
            String reason = currentChannel.getCloseReason();
            if (StringUtil.isEmpty(reason)) {
                reason = "";
            }
            if (currentChannel.getCloseUntil() == 0) {
                channelForbidden(reason, "");
            } else {
                channelForbidden(reason, "" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", currentChannel.getCloseUntil()));
            }
            cancelExitMsg();
            PlayerStatisticsUtils.instance().report("channel_forbidden", channelId, getIsSystemChannel());
            return;
        } else if (currentChannel.getStatusCode() == 905) {
            stopPlay();
            showChannelNotAlive();
            cancelExitMsg();
            PlayerStatisticsUtils.instance().report("channel_not_live", channelId, getIsSystemChannel());
            return;
        } else if (currentChannel.getStatusCode() == 203) {
            ToastUtil.showConfirmDialog(this, "", "观看会员比赛需要先登录哦", "", "", false, new ToastUtil.ConfirmDialogCallback() {
                @Override
                public void onPositive() {
                    Intent i = new Intent(getApplicationContext(), ZYTVLoginActivity.class);
                    i.putExtra("fromPage", "player");
                    startActivity(i);
                }

                @Override
                public void onNegative() {
                    finish();
                }
            });
            PlayerStatisticsUtils.instance().report("info_not_login", channelId, getIsSystemChannel());
        } else if (currentChannel.getStatusCode() == 907) {
            ToastUtil.showConfirmDialog(this, "", "观看会员比赛需要先绑定手机哦", "", "", false, new ToastUtil.ConfirmDialogCallback() {
                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    finish();
                }
            });
            PlayerStatisticsUtils.instance().report("info_not_bind_phone", channelId, getIsSystemChannel());
        } else if (currentChannel.getStatusCode() == 901) {
            //显示播放不成功 并需要开通会员
            mCustomhandler.removeMessages(P_FADE_OUT);
            ll_vip_tip.setVisibility(View.VISIBLE);
            //隐藏登录窗口
            ask_login_window_content.setVisibility(View.GONE);
            //强制 footer 不隐藏
            ll_share_report.setVisibility(View.GONE);
            p_player_overlay_footer.setVisibility(View.VISIBLE);
            p_player_overlay_header.setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(CreditService.getInstance().vipPriceText)) {
                tv_vip_buy.setText("" + CreditService.getInstance().vipPriceText + "");
            }
            tv_vip_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialogToBuyVip();
                }
            });
            tv_vip_already.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(ZYTVLandPlayerActivity.this, "刷新成功!");
                    // "Already VIP" retries the same channel object through tryPlayChannelByCid.
                    // It does not fetch channel info again.
                    tryPlayChannelByCid(channelId);
                }
            });
            PlayerStatisticsUtils.instance().report("info_not_vip", channelId, getIsSystemChannel());
        } else if (currentChannel.getStatusCode() == 303) {
            ToastUtil.showToast(this, "");
            PlayerStatisticsUtils.instance().report("info_server_303", channelId, getIsSystemChannel());
            finish();
        } else {
            stopPlay();
            showPlayerUnknowError();
            cancelExitMsg();
            PlayerStatisticsUtils.instance().report("channel_unknow_code", channelId, getIsSystemChannel());
            return;
        }

        // Shared tail: danmaku channel, a reward history check after three seconds, titles, online
        // count, avatar and the three pager proxies.
        l_DanmakuSurfaceView.setChannelId(channelId);
        //更新红包列表
        if (updateRewardHistoryHandler == null) {
            updateRewardHistoryHandler = new UpdateRewardHistoryHandler();
        }
        Message msg = updateRewardHistoryHandler.obtainMessage(REWARDS_HISTORY_MSG);
        updateRewardHistoryHandler.sendMessageDelayed(msg, 3000);
        l_Title.setText(currentChannel.getCname());
        p_Title.setText(currentChannel.getCname());
        tv_online_num.setText(Integer.toString(currentChannel.getOnline()));
        ImageLoader.getInstance().displayImage(currentChannel.getFigurl(), iv_avatar, defaultAvatarOptions);
        anchorDistrictViewProxy.updatePage(currentChannel);
        chatDistrictViewProxy.updatePage(currentChannel);
        rankListDistrictViewProxy.updatePage(currentChannel);
        if (AccountManager.getInstance().isLoggedIn()) {
            enterRoom();
        }
        // The egg game and the barrel are built once per activity. Later channels only update
        // them, the barrel through its anchor uid.
        if (breakedEggUtil == null) {
            initBreakEggGame();
        } else {
            breakedEggUtil.updateChannel(currentChannel);
        }
        if (barrelUtil == null) {
            barrelUtil = new BarrelView(this, rl_root, popup_window_mask, currentChannel.getUid());
            barrelUtil.setListener(new BarrelView.onBoxActionListener() {
                @Override
                public void onClickWithUnFull(String message, long time) {
                }

                @Override
                public void onClickWithFull(String message) {
                }
            });
            barrelUtil.setListener(new BarrelView.onBoxActionListener() {
                @Override
                public void onClickWithUnFull(String uid, long time) {
                }

                @Override
                public void onClickWithFull(String keyID) {
                }
            });
        } else {
            barrelUtil.setAnchorUid(currentChannel.getUid());
        }
        // Drops any pending poll before the new task starts its own chain. Each task schedules the
        // next one, so without this two chains would run.
        if (channelFreeGiftNumCheckHandler != null && channelFreeGiftNumCheckHandler.hasMessages(1)) {
            channelFreeGiftNumCheckHandler.removeMessages(1);
        }
        new ChannelFreeGiftNumCheckTask(currentChannel.getUid()).execute();
    }

    /**
     * Opens the VIP purchase dialog for the stored product id, which is parsed as a long. On a
     * successful purchase the account is refreshed and the channel retried.
     */
    final void ShowDialogToBuyVip() {
        ToastUtil.showBuyVipDialog(ZYTVLandPlayerActivity.this, Long.parseLong(CreditService.getInstance().vipProductId), true, new ToastUtil.onBuyVipResponse() {
            @Override
            public void property(int pid) {
            }

            @Override
            public void vip(int vipid) {
                AccountManager.getInstance().fetchAccountInfo();
                tryPlayChannelByCid(channelId);
            }

            @Override
            public void error(String errorMsg) {
            }

            @Override
            public void cancle() {
            }
        });

    }

    /**
     * Sets the same loading text on both the portrait and landscape views. Any other type leaves
     * the text unchanged.
     */
    private void updataLoadingMessage(int type) {
        if (type == PLAYER_INFO_GETTING) {
            if (p_player_message != null) {
                p_player_message.setText("频道信息获取中...");
            }
            if (l_player_message != null) {
                l_player_message.setText("频道信息获取中...");
            }
        } else if (type == PLAYER_DATA_DOWNLOADING) {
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
     * Arms the stall timeout: if nothing cancels it within ten seconds, CustomHandler stops
     * playback and shows the error panel.
     */
    private void sendExitMsg() {
        Message msg = mCustomhandler.obtainMessage(EXIT_MSG_DELAY);
        mCustomhandler.sendMessageDelayed(msg, 10 * 1000);
    }

    private void cancelExitMsg() {
        // Removes every pending exit message, not just the newest, because removeMessages matches
        // all messages with that code.
        mCustomhandler.removeMessages(EXIT_MSG_DELAY);
    }

    /**
     * Tells the FIFO controller the player state: CARD means buffering and PLAY means playing.
     * IDLE sends nothing.
     */
    private void checkPlayerData() {
        if (currentStatus == CARD_STATUS) {
            FifoController.setPlayerCard();
        } else if (currentStatus == PLAY_STATUS) {
            FifoController.setPlayerPlay();
        }
    }

    /**
     * When danmaku are not allowed, one of two tips is shown, the tip for next time is chosen at
     * random, and the danmaku layer and its button are hidden. Allowing them restores both.
     */
    private void damakuForbidden(boolean danmakuAllowed) {
        if (!danmakuAllowed) {
            int tipResId = showForbiddenTip2 ? R.string.damaku_forbidden2 : R.string.damaku_forbidden;
            ToastUtil.showToastResource(this, tipResId);
            showForbiddenTip2 = NetworkUtil.randomBoolean();
            l_DanmakuSurfaceView.hideDanmaku();
            l_Danmaku.setVisibility(View.INVISIBLE);
        } else {
            l_DanmakuSurfaceView.showDanmaku();
            l_Danmaku.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注&取消关注
     */
    final void clickFollowBtn() {
        // Not logged in opens login. Otherwise both branches call the same toggle on FollowManager
        // and, on success, refresh the follow button and the anchor page.
        if (AccountManager.getInstance().isLoggedIn()) {
            // 如果都没有mChannel,则不需要往下再走
            if (currentChannel == null) {
                ToastUtil.showToast(this, "节目信息正在加载中");
            } else {
                if (FollowManager.getInstance().getFollowList().contains(currentChannel)) {
                    HashMap<String, String> umengParams = new HashMap<>();
                    umengParams.put("from", "ExampleApp");
                    FollowManager.getInstance().changeFollowState(currentChannel, new FollowManager.onFollowListener() {
                        @Override
                        public void onSuccess(String message) {
                            ToastUtil.showToast(ZYTVLandPlayerActivity.this, message);
                            //更新UI 改为关注
                            setFollowState();
                            anchorDistrictViewProxy.updatePage(currentChannel);
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.showToast(ZYTVLandPlayerActivity.this, message);
                        }
                    });
                } else {
                    HashMap<String, String> umengParams = new HashMap<>();
                    umengParams.put("from", "ExampleApp");
                    FollowManager.getInstance().changeFollowState(currentChannel, new FollowManager.onFollowListener() {
                        @Override
                        public void onSuccess(String message) {
                            ToastUtil.showToast(ZYTVLandPlayerActivity.this, message);
                            setFollowState();
                            anchorDistrictViewProxy.updatePage(currentChannel);

                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.showToast(ZYTVLandPlayerActivity.this, message);
                        }
                    });
                }
            }
        } else {
            Intent i = new Intent(ZYTVLandPlayerActivity.this, ZYTVLoginActivity.class);
            startActivity(i);
        }
    }

    private void setPlayerDegree(int degree) {
        mVideoView.setDegree(degree);
    }

    /**
     * 做真实播放处理的方法,走真正播放前的最后一个线性流程
     *
     * @param Url
     */
    private void playVideo(String Url) {
        // Resets per-stream flags, so the next first-frame event runs setPlayerPlaying again, then
        // sets the decode mode and URL. startPlay may skip starting if the pre-roll ad is still
        // up.
        isVout = false;
        isPlayerPlayingSetted = false;
        mVideoView.mCanhwDecode = UseMediaCodec();
        mVideoView.setVideoPath(Url);
        startPlay();
    }


    /**
     * 当app 进入后台则停止播放
     */

    @Override
    protected void onPause() {
        // Every pause tears playback down completely, and onResume rebuilds it.
        super.onPause();
        cancelExitMsg();
        DebugConfig.onPlayPause(channelId);
        // Session length is clamped to 0–8 h before reporting. For example, 330000 ms gives
        // "playover_<cid>_330", and a 9 h session reports 28800 seconds.
        long playLength = (int) (System.currentTimeMillis() - playTime);
        long backupLength = playLength >= 0 ? playLength : 0;
        long finalLength = backupLength <= 8 * 3600 * 1000 ? backupLength : 8 * 3600 * 1000; // 限制8 小时
        KeylogReporter.reportKeylog("playover_" + channelId + "_" + String.valueOf((int) (finalLength / 1000)));
        ProductReporter.reportPlayEvent(channelId, (int) (finalLength / 1000));
        // Stops the player and closes the FIFO. Close errors are swallowed so the keep-screen-on
        // flag is still cleared.
        mVideoView.stopPlayback();
        try {
            FifoController.closeFifo();
        } catch (Exception e) {
        }
        mVideoView.setKeepScreenOn(false);
        StatHelper.getInstance(getApplicationContext()).onPause(this);
        // The barrel is paused and released on every pause, but the field keeps its object.
        if (barrelUtil != null) {
            barrelUtil.pause();
            barrelUtil.release();
        }


    }


    /**
     * @param isBeginPlaying
     */
    private void setBeginPlaying(boolean isBeginPlaying) {
        // Stores the flag. When it becomes true, the toast on screen is dismissed.
        this.isBeginPlaying = isBeginPlaying;
        if (isBeginPlaying) {
            ToastUtil.cancelToast();
        }
    }


    /**
     * Danmaku render only in landscape with the switch on. Portrait always disables them.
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
                // 竖屏时不渲染弹幕
                l_DanmakuSurfaceView.setIsShowMode(false);
            }


        }
    }


    /**
     * 横屏时切换到发送弹幕的overlay
     */
    final void ToSendDanmakuOverlay() {
        // Only works from the player overlay. The auto-fade is removed so the editor stays open
        // while typing. animation_in holds the fade-out animation and animation_out the fade-in:
        // the input bar fades in while header and controls fade out. The soft keyboard is then
        // forced up.
        if (mOverlayState == OVERLAY_STATE_PLAYER) {
            mCustomhandler.removeMessages(FADE_OUT);
            mOverlayState = OVERLAY_STATE_DANMAKU;
            Animation animation_in = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            Animation animation_out = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            animation_out.setDuration(150);
            animation_in.setDuration(150);
            l_OverlayDanmaku.startAnimation(animation_out);
            l_OverlayHeader.startAnimation(animation_in);
            l_OverlayInterface.startAnimation(animation_in);
            l_OverlayDanmaku.setVisibility(View.VISIBLE);
            l_OverlayHeader.setVisibility(View.INVISIBLE);
            l_OverlayInterface.setVisibility(View.INVISIBLE);
            l_DanmakuEditor.requestFocus();
            imm.showSoftInput(l_DanmakuEditor, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     * 隐藏locker
     */
    private void HideLocker() {
        // Only removes the pending locker message. No locker view is touched here.
        mCustomhandler.removeMessages(FADE_OUT_LOCKER);
    }

    /**
     * Fades the info text only if it is visible, but always sets it invisible at the end.
     */
    private void fadeOutInfo() {
        if (l_Info.getVisibility() == View.VISIBLE) l_Info.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        l_Info.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows centre info text and restarts its fade timer, so repeated calls during a swipe keep it
     * on screen until one second after the last one.
     */
    private void showInfo(String text, int duration) {
        l_Info.setVisibility(View.VISIBLE);
        l_Info.setText(text);
        mCustomhandler.removeMessages(FADE_OUT_INFO);
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_INFO, duration);
    }

    private void showInfo(int textid, int duration) {
        l_Info.setVisibility(View.VISIBLE); // 此处必须显示
        l_Info.setText(textid);
        mCustomhandler.removeMessages(FADE_OUT_INFO);
        mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_INFO, duration);
    }

    /**
     * Final clean-up. It reports watch time for the last orientation segment, removes pending
     * handler messages and timers, unregisters receivers, and releases the game, barrel, ad and
     * proxies.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String playedTime = "" + (System.currentTimeMillis() - lastPlayModeTime) / 1000;
        lastPlayModeTime = System.currentTimeMillis();
        PlayerLauncher.getInstance().reportWatch("android_play", PlayerLauncher.getInstance().buildPlayJson(playedTime, channelId));
        if (updateRewardHistoryHandler != null) {
            updateRewardHistoryHandler.removeMessages(REWARDS_HISTORY_MSG);
        }
        if (timeOutHandler != null) {
            timeOutHandler.removeMessages(REWARDS_TIME_OUT);
        }
        hideLoading();
        stopTimer();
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
        if (barrelUtil != null) {
            barrelUtil.release();
        }
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        if (chatDistrictViewProxy != null) {
            chatDistrictViewProxy.destoryProxy();
        }
        if (isGiftTrackShowing && trackAnimator != null) {
            trackAnimator.cancel();
        }

        if (breakedEggUtil != null) {
            breakedEggUtil.destroy();
        }
        if (adUtil != null) {
            adUtil.release();
        }

        // The shared singletons drop this context, then the proxies are destroyed. All of this is
        // in one try block, so an exception skips the steps after it.
        try {
            SharePopup.getInstance().releaseContext();
            GiftWindow.getInstance().clearContext();
            anchorDistrictViewProxy.destory();
            chatDistrictViewProxy.destory();
            rankListDistrictViewProxy.destory();
        } catch (Exception e) {

        }

        StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "player_stay");
    }

    /**
     * 横屏状态 显示播放overlay
     */
    private void ToPlayerOverlay() {
        // 弹幕区域双击后1秒内不再切换overlay
        if (System.currentTimeMillis() - lastDanmakuSurfaceViewReturnTrueTime > 1000) {
            // Leaving danmaku mode hides the input bar. Leaving either danmaku or invisible mode
            // shows header and controls and undims the bars. The fade is always re-armed.
            mCustomhandler.removeMessages(FADE_OUT);
            mCustomhandler.removeMessages(FADE_OUT_NAVBAR);
            if (mOverlayState == OVERLAY_STATE_DANMAKU) {
                Animation animation_in = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
                animation_in.setDuration(150);
                l_OverlayDanmaku.startAnimation(animation_in);
                l_OverlayDanmaku.setVisibility(View.GONE);
            }
            if (mOverlayState != OVERLAY_STATE_PLAYER) {
                Animation animation_out = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                animation_out.setDuration(150);
                l_OverlayHeader.startAnimation(animation_out);
                l_OverlayInterface.startAnimation(animation_out);
                l_OverlayHeader.setVisibility(View.VISIBLE);
                l_OverlayInterface.setVisibility(View.VISIBLE);
                dimStatusBar(false);
            }

            Message msg = mCustomhandler.obtainMessage(FADE_OUT);
            mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
            mOverlayState = OVERLAY_STATE_PLAYER;
        }
    }

    // 接口被调用的时候，按照预设的时间隐藏掉
    final void ToNoneOverlay(boolean hideDanmaku) {
        // hideDanmaku false, used by the auto-fade, leaves an open input bar visible. Only a tap
        // passes true. For example, if the navigation bar opened 300 ms ago, dimming is posted for
        // 700 ms from now instead of now.
        mCustomhandler.removeMessages(FADE_OUT);
        Animation animation_in = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation_in.setDuration(150);
        if (mOverlayState == OVERLAY_STATE_PLAYER) {
            l_OverlayHeader.startAnimation(animation_in);
            l_OverlayInterface.startAnimation(animation_in);
            l_OverlayHeader.setVisibility(View.INVISIBLE);
            l_OverlayInterface.setVisibility(View.INVISIBLE);
        } else if (mOverlayState == OVERLAY_STATE_DANMAKU && hideDanmaku) {
            l_OverlayDanmaku.startAnimation(animation_in);
            l_OverlayDanmaku.setVisibility(View.GONE);
        }
        long now = System.currentTimeMillis();
        if (now - lastOpenNavBar >= NAVBAR_TOLERATE) {
            dimStatusBar(true);
        } else {
            mCustomhandler.sendEmptyMessageDelayed(FADE_OUT_NAVBAR, lastOpenNavBar + NAVBAR_TOLERATE - now);
        }
        mOverlayState = OVERLAY_STATE_INVISIBLE;
        hideSoftKeyboard();
    }


    @Override
    public void onBackPressed() {
        // Fast repeat presses are ignored. Landscape returns to portrait. In portrait an open egg
        // game closes first. Once adUtil exists, later presses go to its handleBack rather than
        // showExitWindow.
        if (NetworkUtil.isFastClick()) {
            return;
        }
        if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            setRequestedOrientation(SCREEN_PORTRAIT);
        } else {
            if (breakedEggUtil != null && breakedEggUtil.isShowing()) {
                breakedEggUtil.hide();
            } else if (adUtil != null) {
                adUtil.handleBack();
            } else {
                showExitWindow();
            }
        }
    }

    /**
     * 退出播放器,由外部调起时回到主页
     */
    final void showExitWindow() {
        // When the player was launched from outside the app, the main screen is started in a fresh
        // task before finishing, so back lands inside the app.
        Intent intent;
        if (isCallByExternal) {
            intent = new Intent(ZYTVLandPlayerActivity.this, ZYTVMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    //切换分辨率播放
    private void changeResolution(final String type, String playUrl) {
        // Switches resolution on the same stream. The old FIFO is closed and a multi-stream FIFO
        // for the new type is created before the new URL plays. isChangeRes keeps the first frame
        // out of try_play_time.
        isChangeRes = true;
        showLoading(PLAYER_DATA_DOWNLOADING);
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        setPlayerNotPlaying();
        FifoController.multiStreamCreateFifo(channelId, type);
        playVideo(playUrl);
    }

    //切换频道 使用cid
    private void tryPlayChannelByCid(String cid) {
        // Replays the current Channel object under cid without fetching its info, so
        // currentChannel must already be set. The exit message is armed first, so a stall during
        // loading still ends in the error panel.
        playStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("", channelId);
        isChangeData = false;
        isChangeRes = false;
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        channelId = cid;
        showLoading(PLAYER_INFO_GETTING);
        sendExitMsg();
        channelInfoStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("try_get_channel_info", channelId);
        playChannel();
        // Cancelling the animator also runs its end listener, which removes the runway view. The
        // queue is then replaced with an empty list.
        if (isGiftTrackShowing && trackAnimator != null) {
            trackAnimator.cancel();
            synchronized (trackList) {
                trackList = new ArrayList<>();
            }
        }
    }

    //切换线路 或者节目就直接重新获取视频播放的字符串就好了
    private void changeDataPlay() {
        // Line change: the FIFO for the same channel is rebuilt, and playback resumes when
        // fifoEventHandler gets the new URL. isChangeData makes onInfo report
        // change_data_play_time instead.
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        isChangeData = true;
        changeDataStartTime = System.currentTimeMillis();
        PlayerStatisticsUtils.instance().report("user_change_data_play", channelId);
        FifoController.setDebug(FifoController.debugState);
        FifoController.getKey(DeviceInfo.getInstance().getAppContext());
        System.out.println("-----player channel ---->create fifo");
        sendExitMsg();
        FifoController.createFifo(fifoName, channelId);
        showLoading(PLAYER_DATA_DOWNLOADING);
        setPlayerNotPlaying();
    }


    //切换频道 使用cid
    final void changeChannelInternal(String cid) {
        // Full reload. Playback stops, the chat restarts if the cid differs, and currentChannel is
        // set to null until the server answers.
        mVideoView.pause();
        FifoController.closeFifo();
        stopTimer();
        if (StringUtil.isNotEqual(cid, channelId)) {
            chatDistrictViewProxy.restartPage();
        }
        channelId = cid;
        currentChannel = null;
        //进行 loading !
        showLoading(PLAYER_INFO_GETTING);
        //尝试播放这个频道
        PlayerStatisticsUtils.instance().report("try_get_channel_info", channelId);
        getChannelInfo();
        if (isGiftTrackShowing && trackAnimator != null) {
            trackAnimator.cancel();
            synchronized (trackList) {
                trackList = new ArrayList<>();
            }
        }
    }

    private void getChannelInfo() {
        // Retrofit delivers these callbacks on the main thread, so playChannel can touch views
        // directly. A network failure or a response that does not parse finishes the activity with
        // a toast; a null parsed channel finishes silently.
        Call<String> getChannelCall = ApiClient.getInstance().apiService.getChannelInfo(channelId);
        getChannelCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject getChannelObject = new JSONObject(response.body());
                    Channel channelById = Channel.fromJson(getChannelObject);
                    if (channelById != null) {
                        currentChannel = channelById;
                        channelId = channelById.getCid();
                        if (currentChannel.isSystemChannel()) {
                            DebugConfig.onChannelLoaded(channelId);
                        }
                        playChannel();
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(ZYTVLandPlayerActivity.this, "服务器繁忙，请稍后再试...");
                    finish();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast(ZYTVLandPlayerActivity.this, "服务器繁忙，请稍后再试...");
                finish();
            }
        });

    }

    /**
     * 横屏时显示跑道
     */

    private void landscapeShowTrack(GiftMessage giftTrack) {
        // Shows one runway, in landscape only; in portrait the message is dropped. Tracks shorter
        // than 10 are ignored. Each pass lasts 10 s, so a duration of 35 gives 35/10 = 3 passes,
        // which is 2 repeats after the first run.
        try {
            if (currentChannel != null) {
                int trackTime = giftTrack.getDuration();
                System.out.println("-------runway---trackTime--->" + trackTime + "");
                if (trackTime >= 10) {
                    isCurrentTrackGlobal = giftTrack.isGlobal();
                    if (StringUtil.isEqual(TRACK_TYPE_SEND_GIFT, giftTrack.getType())) {
                        currentTrackType = TRACK_TYPE_SEND_GIFT;
                    } else {
                        currentTrackType = TRACK_TYPE_NORMAL;
                    }
                    int temp = trackTime / 10;
                    int addedCount = temp - 1;
                    isTrackRunRepeated = false;
                    // Danmaku are pushed below the runway by limiting their region to trackHeight
                    // / route_width. For example, 60 px over 1080 px starts them about 5.6% down.
                    int trackHeight = getResources().getDimensionPixelSize(R.dimen.gift_landscape_track_height);
                    float route_width = 0;
                    if (currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
                        route_width = (float) getWindowManager().getDefaultDisplay().getHeight();
                    } else {
                        route_width = getWindowManager().getDefaultDisplay().getWidth();
                    }
                    if (l_DanmakuSurfaceView != null && l_DanmakuSurfaceView.danmakuManager != null) {
                        l_DanmakuSurfaceView.danmakuManager.setDisplayRegion((float) trackHeight / (float) route_width, 1f);
                    }
                    if (StringUtil.isEqual("sendgift", giftTrack.getType())) {
                        System.out.println("-------runway------>sendgift");
                    }

                    View trackView = null;

                    // Each type inflates its own layout, fills it, adds it to the container and
                    // animates it across. The travel distance is the view width plus screenHeight,
                    // and the currency type adds 500 dp more.
                    if (currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
                        if (StringUtil.isEqual(TRACK_TYPE_SEND_GIFT, giftTrack.getType())) {
                            Log.i("dev-runway-6-send", "是否符合新跑道的标志");
                            trackView = createGiftTrackView();
                            this.trackView = trackView;
                            fillingGiftTrackMsg(giftTrack);
                            addTrackView(trackView);
                            startUpTrack(gift_track_view, addedCount, trackView, gift_track_view.getWidth() + screenHeight);
                            Log.i("dev-runway-7-send", "");
                        } else if (StringUtil.isEqual("luckyGift", giftTrack.getType())) {
                            Log.i("dev-runway-6", "是否符合新跑道的标志");
                            trackView = createLuckyGiftTrackView();
                            this.trackView = trackView;
                            fillingLuckyGiftTrackMsg(giftTrack);
                            addTrackView(lucky_gift_track_view);
                            startUpTrack(lucky_gift_track_view, addedCount, trackView, lucky_gift_container.getWidth() + screenHeight);
                            Log.i("dev-runway-7", "");

                        } else if (StringUtil.isEqual("lottery", giftTrack.getType())) {
                            Log.i("dev-runway-6-lott", "是否符合新跑道的标志");
                            trackView = createChoujiangTrackView();
                            this.trackView = trackView;
                            fillingChoujiangTrackMsg(giftTrack);
                            addTrackView(trackView);
                            startUpTrack(choujiang_track_view, addedCount, trackView, choujiang_track_view.getWidth() + screenHeight);
                            Log.i("dev-runway-7-lott", "");

                        } else {
                            Log.i("dev-runway-cur", "是否符合新跑道的标志");
                            trackView = createCurrencyViewTrackView();
                            fillingCurrencyTrackMsg(giftTrack);
                            addTrackView(trackView);
                            startUpTrack(ll_currency_container, addedCount, trackView, ll_currency_container.getWidth() + screenHeight + dip2px(this, 500));
                            Log.i("dev-runway-cur", "");

                        }
                        // Makes global tracks tappable so they open the channel they point at.
                        setGlobleTrackListener(giftTrack);
                        setGlobleTrackWithLuckyGiftAndChoujiangListener(giftTrack);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("-------runway------>Exception");
            e.printStackTrace();
            isTrackRunRepeated = false;
        }
    }
    
    /**
     * Converts dp to pixels, rounded. For example, 5 dp at density 3.0 gives 15.5, truncated to
     * 15.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each runway is added wrap-size with a 5 dp top margin, and the end listener removes it.
     */
    private void addTrackView(View trackView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dip2px(this, 5);
        landscape_track_container.addView(trackView, layoutParams);
    }

    /**
     * Inflates a new gift runway each time and repoints the gift_* fields at it, so the fill
     * method always writes into the newest view.
     */
    private View createGiftTrackView() {
        gift_track_view = LayoutInflater.from(this).inflate(R.layout.gift_track_view, null, false);
        track_container_gift = (selfMeasuredRelativeLayoutNew) gift_track_view.findViewById(R.id.track_container_gift);
        text_container_gift = (SelfMeasuredLinearLayoutNew) gift_track_view.findViewById(R.id.text_container_gift);
        gift_sender = (TextView) gift_track_view.findViewById(R.id.gift_sender);
        gift_recevier = (TextView) gift_track_view.findViewById(R.id.gift_recevier);
        gift_name = (TextView) gift_track_view.findViewById(R.id.gift_name);
        gift_img = (CircleImageView) gift_track_view.findViewById(R.id.gift_img);
        return gift_track_view;
    }

    /**
     * Shows the gift count as digit images. For example, 128 gives {0:1, 1:2, 2:8}, so the first
     * three image slots show 1, 2 and 8. A count of 0, or one with more than five digits, matches
     * no case and shows no digits.
     */
    private void fillingGiftTrackMsg(GiftMessage giftTrack) {
        ImageLoader.getInstance().displayImage(giftTrack.getGiftPicture(), gift_img, ImageLoaderHelper.getGiftImageOptions());
        gift_sender.setText(giftTrack.getUname());
        gift_recevier.setText(giftTrack.getReceiveName());
        Long gift_nums = (long) giftTrack.getGiftNumber();
        gift_name.setText(giftTrack.getGiftName());
        gift_num_1 = (ImageView) gift_track_view.findViewById(R.id.gift_num_1);
        gift_num_2 = (ImageView) gift_track_view.findViewById(R.id.gift_num_2);
        gift_num_3 = (ImageView) gift_track_view.findViewById(R.id.gift_num_3);
        gift_num_4 = (ImageView) gift_track_view.findViewById(R.id.gift_num_4);
        gift_num_5 = (ImageView) gift_track_view.findViewById(R.id.gift_num_5);
        HashMap<Integer, Integer> map = calculateNum(gift_nums.longValue());
        ImageView[] imgViews = {gift_num_1, gift_num_2, gift_num_3, gift_num_4, gift_num_5};

        switch (map.size()) {
            case 1:
                for (int i = 0; i < 1; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:
                for (int i = 0; i < 3; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 4:
                for (int i = 0; i < 4; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 5:
                for (int i = 0; i < 5; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Slides the target along X from screenHeight to -width over 10 s at constant speed.
     * RepeatMode 1 restarts each pass from the start. The end listener removes the view, clears
     * the showing flag and starts the next queued track.
     */
    private void startUpTrack(Object target, int addedCount, final View trackView, int width) {
        trackAnimator = ObjectAnimator.ofFloat(target,
                "translationX", new float[]{screenHeight, -width});
        trackAnimator.setDuration(10000);
        trackAnimator.setRepeatCount(addedCount);
        trackAnimator.setRepeatMode(1);
        trackAnimator.setInterpolator(new LinearInterpolator());

        trackAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                System.out.println("-------runway------>animation start");
                isGiftTrackShowing = true;
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
                System.out.println("-------runway------>animation repeat");
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                System.out.println("-------runway------>animation end");
                landscape_track_container.removeView(trackView);
                isGiftTrackShowing = false;
                showNextTrack();
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        trackAnimator.start();
    }

    /**
     * 计算每一位数字, 以位置为key存入HashMap
     *
     * @param gift_nums
     * @return
     */
    private HashMap<Integer, Integer> calculateNum(int gift_nums) {
        // Splits a number into its decimal digits keyed by position, most significant first. For
        // example, 507 gives {0:5, 1:0, 2:7}. Zero gives an empty map.
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        if (gift_nums != 0) {
            String s = String.valueOf(gift_nums);
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                int number = Integer.parseInt("" + c);
                map.put(i, number);
            }
        }
        return map;
    }

    private HashMap<Integer, Integer> calculateNum(long gift_nums) {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        if (gift_nums != 0) {
            String s = String.valueOf(gift_nums);
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                int number = Integer.parseInt("" + c);
                map.put(i, number);
            }
        }
        return map;
    }

    /**
     * Inflates a lottery runway and keeps references to the avatar, user name and prize name for
     * fillingChoujiangTrackMsg.
     */
    private View createChoujiangTrackView() {
        choujiang_track_view = LayoutInflater.from(this).inflate(R.layout.choujiang_track_view, null);
        choujiang_text_container = (SelfMeasuredLinearLayoutNew) choujiang_track_view.findViewById(R.id.choujiang_text_container);
        selfLinearLayout = (LinearLayout) choujiang_track_view.findViewById(R.id.selfLinearLayout);
        choujiang_user_icon = (CircleImageView) choujiang_track_view.findViewById(R.id.choujiang_user_icon);
        choujiang_user_name = (TextView) choujiang_track_view.findViewById(R.id.choujiang_user_name);
        choujiang_prise_name = (TextView) choujiang_track_view.findViewById(R.id.choujiang_prise_name);
        return choujiang_track_view;
    }

    private void fillingChoujiangTrackMsg(GiftMessage giftTrack) {
        ImageLoader.getInstance().displayImage(giftTrack.getUserImage(), choujiang_user_icon, ImageLoaderHelper.getGiftImageOptions());
        choujiang_user_name.setText(giftTrack.getUname());
        choujiang_prise_name.setText(giftTrack.getPrizeName());
    }

    /**
     * Inflates a lucky gift runway with five digit slots for the lucky number, filled the same way
     * as the gift count.
     */
    private View createLuckyGiftTrackView() {
        lucky_gift_track_view = LayoutInflater.from(this).inflate(R.layout.lucky_gift_track_view, null);
        lucky_gift_container = (selfMeasuredRelativeLayoutNew) lucky_gift_track_view.findViewById(R.id.lucky_gift_container);
        lucky_gift_text_container = (SelfMeasuredLinearLayoutNew) lucky_gift_track_view.findViewById(R.id.lucky_gift_text_container);
        lucky_gift_sender = (TextView) lucky_gift_track_view.findViewById(R.id.lucky_gift_sender);
        lucky_gift_receiver = (TextView) lucky_gift_track_view.findViewById(R.id.lucky_gift_receiver);
        lucky_gift_giftName = (TextView) lucky_gift_track_view.findViewById(R.id.lucky_gift_giftName);
        lucky_gift_num_1 = (ImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_num_1);
        lucky_gift_num_2 = (ImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_num_2);
        lucky_gift_num_3 = (ImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_num_3);
        lucky_gift_num_4 = (ImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_num_4);
        lucky_gift_num_5 = (ImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_num_5);
        lucky_gift_user_img = (CircleImageView) lucky_gift_track_view.findViewById(R.id.lucky_gift_user_img);

        return lucky_gift_track_view;
    }

    private void fillingLuckyGiftTrackMsg(GiftMessage giftTrack) {
        lucky_gift_sender.setText(giftTrack.getUname());
        lucky_gift_receiver.setText(giftTrack.getReceiveName());
        lucky_gift_giftName.setText(giftTrack.getGiftName());
        ImageLoader.getInstance().displayImage(giftTrack.getUserImage(), lucky_gift_user_img, ImageLoaderHelper.getGiftImageOptions());
        HashMap<Integer, Integer> map = calculateNum(giftTrack.getLuckyNum());
        ImageView[] imgViews = {lucky_gift_num_1, lucky_gift_num_2, lucky_gift_num_3, lucky_gift_num_4, lucky_gift_num_5};
        switch (map.size()) {
            case 1:
                for (int i = 0; i < 1; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:
                for (int i = 0; i < 3; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 4:
                for (int i = 0; i < 4; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 5:
                for (int i = 0; i < 5; i++) {
                    int num = map.get(i);
                    for (int j = 0; j < 10; j++) {
                        if (num == j) {
                            imgViews[i].setImageResource(numResource[num]);
                            imgViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Inflates the generic runway. Its text comes from HTML in the message's style content.
     */
    private View createCurrencyViewTrackView() {
        currency_trackview_layout = LayoutInflater.from(this).inflate(R.layout.currency_trackview_layout, null);
        currency_track_text_new = (TextView) currency_trackview_layout.findViewById(R.id.currency_track_text_new);
        ll_currency_container = (selfMeasuredRelativeLayoutNew) currency_trackview_layout.findViewById(R.id.ll_currency_container);
        return currency_trackview_layout;
    }

    private void fillingCurrencyTrackMsg(GiftMessage giftTrack) {
        String html = giftTrack.getStyleContent();
        currency_track_text_new.setText(Html.fromHtml(html));
    }

    /**
     * Only global tracks with a target cid get a tap handler, which opens that channel. Listeners
     * are set only on containers that have been created.
     */
    private void setGlobleTrackWithLuckyGiftAndChoujiangListener(final GiftMessage giftTrack) {
        if (isCurrentTrackGlobal && StringUtil.isNotEmpty(giftTrack.getCid())) {
            System.out.println("");
            if (lucky_gift_text_container != null) {
                lucky_gift_text_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerLauncher.getInstance().playChannel(ZYTVLandPlayerActivity.this, giftTrack.getCid(), "");
                    }
                });
            }
            System.out.println("");
            if (choujiang_container != null) {
                choujiang_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerLauncher.getInstance().playChannel(ZYTVLandPlayerActivity.this, giftTrack.getCid(), "");
                    }
                });
            }
            if (ll_currency_container != null) {
                ll_currency_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerLauncher.getInstance().playChannel(ZYTVLandPlayerActivity.this, giftTrack.getCid(), "");
                    }
                });
            }

        }
    }

    /**
     * Gift runways are tappable only when global, when they have a target cid, and when that cid
     * differs from the current anchor uid, so tapping never reopens the same room.
     */
    private void setGlobleTrackListener(final GiftMessage giftTrack) {
        System.out.println(("") + isCurrentTrackGlobal
                + ";StringUtil.isNotEmpty(giftTrack.getTo_cid())=" + StringUtil.isNotEmpty(giftTrack.getCid())
                + ";!StringUtil.isEquals(mChannel.getUid(), giftTrack.getTo_cid()) = " + !StringUtil.isEqual(currentChannel.getUid(), giftTrack.getCid()));
        if (isCurrentTrackGlobal && StringUtil.isNotEmpty(giftTrack.getCid())
                && !StringUtil.isEqual(currentChannel.getUid(), giftTrack.getCid())) {
            System.out.println("-------runway------>tag visable-----" + giftTrack.getCid());
            if (gift_track_view != null) {
                gift_track_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerLauncher.getInstance().playChannel(ZYTVLandPlayerActivity.this, giftTrack.getCid(), "");
                    }
                });
            }

        }
    }


    final void showNextTrack() {
        // The size check is outside the lock, and the head is taken and removed under it. An empty
        // queue just ends the runway sequence.
        if (trackList.size() > 0) {
            GiftMessage temp = null;
            synchronized (trackList) {
                temp = trackList.get(0);
                trackList.remove(0);
            }
            landscapeShowTrack(temp);
        }
    }

    /**
     * Acts only when the requested orientation really changed. The watch report names the segment
     * that just ended: entering landscape reports android_play for the portrait time, and entering
     * portrait reports android_full for the landscape time. Returning to portrait also shows
     * waiting red packets and cancels the runway.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getRequestedOrientation() != currentScreenOrientation) {
            if (getRequestedOrientation() == SCREEN_LANDSCAPE) {
                currentScreenOrientation = SCREEN_LANDSCAPE;
                updateViewMode();
                String playedTime = "" + (System.currentTimeMillis() - lastPlayModeTime) / 1000;
                lastPlayModeTime = System.currentTimeMillis();
                PlayerLauncher.getInstance().reportWatch("android_play", PlayerLauncher.getInstance().buildPlayJson(playedTime, channelId));
            } else if (getRequestedOrientation() == SCREEN_PORTRAIT) {
                currentScreenOrientation = SCREEN_PORTRAIT;
                updateViewMode();
                checkRewardsList();
                String playedTime = "" + (System.currentTimeMillis() - lastPlayModeTime) / 1000;
                lastPlayModeTime = System.currentTimeMillis();
                PlayerLauncher.getInstance().reportWatch("android_full", PlayerLauncher.getInstance().buildPlayJson(playedTime, channelId));
                if (trackAnimator != null) {
                    trackAnimator.cancel();
                }
            }
            switchDanmakuShowMode();
        }
    }


    /**
     * Cancels the landscape fade and hides the portrait header, footer and share row only if they
     * are showing.
     */
    public void p_hideOverlay() {
        mCustomhandler.removeMessages(FADE_OUT);
        if (p_isShowingOverlay) {
            p_player_overlay_header.setVisibility(View.GONE);
            ll_share_report.setVisibility(View.GONE);
            p_player_overlay_footer.setVisibility(View.GONE);
            p_isShowingOverlay = false;
        }
    }

    /**
     * If hidden, shows header and footer and arms a four-second hide. If already showing, it only
     * restarts that timer, so each touch extends the overlay.
     */
    public void p_showOverlay() {
        if (!p_isShowingOverlay) {
            p_isShowingOverlay = true;
            p_player_overlay_header.setVisibility(View.VISIBLE);
            p_player_overlay_footer.setVisibility(View.VISIBLE);
            ll_share_report.setVisibility(View.GONE);
            Message msg = mCustomhandler.obtainMessage(P_FADE_OUT);
            mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
        } else {
            mCustomhandler.removeMessages(P_FADE_OUT);
            Message msg = mCustomhandler.obtainMessage(P_FADE_OUT);
            mCustomhandler.sendMessageDelayed(msg, OVERLAY_TIMEOUT);
        }

    }

    /**
     * Clears any status panel, sets the loading text, and shows both the landscape and portrait
     * loading views on black, so whichever layout is visible covers the video.
     */
    final void showLoading(int pd_info_type) {
        hidePlayerMsg();
        updataLoadingMessage(pd_info_type);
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
     * Creates the timer and task only when missing, so repeated calls never schedule twice.
     * Scheduling errors are swallowed.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                }
            };
            try {
                mTimer.schedule(mTimerTask, 2000, 500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancels and purges the timer and task and sets both to null, so the next startTimer builds
     * fresh ones.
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

    @TargetApi(9)
    @SuppressWarnings("deprecation")
    private int getScreenOrientation() {
        // Derives an ActivityInfo orientation from rotation and display size. For example, a
        // 1080x1920 phone at ROTATION_90 reports a 1920-wide display, which counts as natural
        // landscape until the 90-degree flip makes it false. That branch has no case for 90, so
        // the default LANDSCAPE is returned.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = getScreenRotation();

        // if the device's natural orientation is landscape:
        boolean isNaturalLandscape = (display.getWidth() > display.getHeight());
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            isNaturalLandscape = !isNaturalLandscape;
        }
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (isNaturalLandscape) {
            switch (rotation) {
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    @TargetApi(14)
    private void dimStatusBar(boolean dim) {
        if (currentScreenOrientation == SCREEN_PORTRAIT) {
            if (!dim) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            if (Utils.isHoneycombOrLater() && Utils.hasNavBar()) {
                IjkVideoView v = mVideoView;
                int visibility = dim ? (Utils.hasCombBar(getApplicationContext()) ? View.SYSTEM_UI_FLAG_LOW_PROFILE : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) : 0;
                v.setSystemUiVisibility(visibility);
            }

            if (dim) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                //告诉系统要透出statusBar
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            //获取 statusbar 高度并给header等部分做 padding
            initSbHeight();
            if (l_OverlayHeader.getPaddingTop() == 0) {
                l_OverlayHeader.setPadding(0, sbHeight, 0, 0);
            }
            if (l_OverlayDanmaku.getPaddingTop() == 0) {
                l_OverlayDanmaku.setPadding(0, sbHeight, 0, 0);
            }
            if (!dim) {
                lastOpenNavBar = System.currentTimeMillis();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private int getScreenRotation() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int orientation = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            try {
                Method m = display.getClass().getDeclaredMethod("getRotation");
                orientation = (Integer) m.invoke(display);
            } catch (Exception e) {
            }
        } else {
            orientation = display.getOrientation();
        }
        return orientation;
    }

    //更新视图模式
    public void updateViewMode() {

        // Landscape shows its overlay, hides the portrait areas and makes the play area fill the
        // parent. Portrait does the reverse, showing the input bar only on the chat page. Both
        // resize the surface, show their overlay and undim the bars.
        if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            rl_landscape_overlay.setVisibility(View.VISIBLE);
            rl_portrait_overlay.setVisibility(View.GONE);
            rl_portrait_under_area.setVisibility(View.GONE);
            p_player_edit_field.setVisibility(View.INVISIBLE);//隐藏掉p_player_edit_text
            ViewGroup.LayoutParams layoutParams = fl_play_area.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (p_portrait_back2full_screen_aboveAd != null) {
                p_portrait_back2full_screen_aboveAd.setVisibility(View.GONE);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            changeSurfaceSize();
            ToPlayerOverlay();
            dimStatusBar(false);
        } else if (currentScreenOrientation == SCREEN_PORTRAIT) {
            rl_landscape_overlay.setVisibility(View.GONE);
            rl_portrait_overlay.setVisibility(View.VISIBLE);
            rl_portrait_under_area.setVisibility(View.VISIBLE);
            p_player_edit_field.setVisibility(currentPageIndex == 0 ? View.VISIBLE : View.INVISIBLE);//隐藏掉p_player_edit_text
            changeSurfaceSize();
            p_showOverlay();
            dimStatusBar(false);
        }
        fl_play_area.forceLayout();
    }

    private void initLandscapeViews() {
        // The gesture hint is shown until the user closes it once. The flag is stored in
        // preferences, so it never returns after that.
        if (PrefsHelper.getBoolean(getApplicationContext(), "zytv_user_data",
                "gesture_tag_need_show", true)) {
            gesture_tag_content = findViewById(R.id.gesture_tag_content);
            gesture_tag_btn = (ImageView) findViewById(R.id.gesture_tag_btn);
            gesture_tag_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gesture_tag_content.setVisibility(View.GONE);
                    PrefsHelper.putBoolean(getApplicationContext(), "zytv_user_data",
                            "gesture_tag_need_show", false);
                }
            });
            gesture_tag_content.setVisibility(View.VISIBLE);
        }


        rl_landscape_overlay = (RelativeLayout) findViewById(R.id.rl_landscape_overlay);
        landscape_track_container = (RelativeLayout) findViewById(R.id.landscape_track_container);
        l_pd = findViewById(R.id.l_progressView);
        l_loadingLogo = findViewById(R.id.l_player_loading_bg);
        l_player_message = (TextView) findViewById(R.id.l_player_message);
        l_OverlayHeader = findViewById(R.id.l_player_overlay_header);
        l_OverlayInterface = findViewById(R.id.l_interface_overlay);
        l_OverlayDanmaku = findViewById(R.id.l_interface_danmaku);
        l_BackBtn = (ImageButton) findViewById(R.id.l_player_back_btn);
        l_Title = (TextView) findViewById(R.id.l_player_overlay_channel);
        l_DanmakuConfirmBtn = (Button) findViewById(R.id.l_danmaku_sendchat);
        l_DanmakuEditor = (EditText) findViewById(R.id.l_danmaku_EditChat);
        l_Danmaku = (ImageView) findViewById(R.id.l_danmaku_mainbutton);
        l_danmaku_switch = (ImageView) findViewById(R.id.l_danmaku_switch);
        // The switch icon starts in the default on state and toggles rendering through
        // switchDanmakuLandscapeShowMode.
        l_danmaku_switch.setImageResource(isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector
                : R.drawable.player_danmaku_switch_off_selector);
        l_danmaku_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDanmakuLandscapeShowMode(!isDanmakuOn);
            }
        });
        l_share_btn = (ImageView) findViewById(R.id.l_share_btn);
        l_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZYTVLandPlayerActivity$27(ZYTVLandPlayerActivity.this).onClick(v);
            }
        });
        iv_follow = (ImageView) findViewById(R.id.iv_follow);
        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollowBtn();
            }
        });
        l_resolution_btn = (TextView) findViewById(R.id.l_resolution_btn);
        l_resolution_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResolutionWindow();
            }
        });

        l_Size = (ImageButton) findViewById(R.id.l_player_overlay_size);
        l_Size.setOnClickListener(l_SizeListener);
        l_BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestedOrientation(SCREEN_PORTRAIT);
            }
        });
        l_DanmakuConfirmBtn.setOnClickListener(l_DanmakuConfirmListener);
        l_DanmakuEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send on the IME or Enter runs the confirm listener. The handler always returns
                // true, so the editor never gets a newline.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    l_DanmakuConfirmListener.onClick(null);
                }
                return true;
            }

        });
        l_DanmakuEditor.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Warns on each keystroke past 30 characters. It does not cut the text, so the
                // confirm listener refuses it later.
                if (s.length() > danmaku_maxLenght) {
                    ToastUtil.showToast(ZYTVLandPlayerActivity.this, "弹幕内容超过30字!");
                }
            }
        });
        l_Danmaku.setOnClickListener(l_DanmakuListener);
        l_Info = (TextView) findViewById(R.id.l_player_overlay_info);
        if (currentChannel != null) {
            l_Title.setText(currentChannel.getCname());
        }

        l_gift_button = (ImageView) findViewById(R.id.l_gift_button);
        l_gift_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZYTVLandPlayerActivity$33(ZYTVLandPlayerActivity.this).onClick(v);
            }
        });
    }

    private void initPortraitViews() {
        // Wires the portrait views, creates the three pager proxies, the follow button, the login
        // prompt, the barrel and the gift animation views, and attaches the play-area touch
        // listener.
        p_portrait_back2full_screen_aboveAd = (ImageView) findViewById(R.id.p_portrait_back2full_screen_aboveAd);

        rl_portrait_overlay = findViewById(R.id.rl_portrait_overlay);
        rl_portrait_under_area = (LinearLayout) findViewById(R.id.rl_portrait_under_area);
        p_pd = findViewById(R.id.p_progressView);
        p_loadingLogo = findViewById(R.id.p_player_loading_bg);
        p_BackBtn = (ImageView) findViewById(R.id.p_player_back_btn);
        p_player_message = (TextView) findViewById(R.id.p_player_message);
        p_Title = (TextView) findViewById(R.id.p_player_overlay_channel);
        tv_online_num = (TextView) findViewById(R.id.tv_online_num);
        tv_popularity_num = (TextView) findViewById(R.id.tv_popularity_num);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        p_player_overlay_header = findViewById(R.id.p_player_overlay_header);
        p_player_overlay_footer = findViewById(R.id.p_player_overlay_footer);
        p_back2FullScreen = (ImageView) findViewById(R.id.p_portrait_back2full_screen);
        p_vp_under_area = (ViewPager) findViewById(R.id.p_vp_under_area);
        p_vp_under_mask = findViewById(R.id.p_vp_under_mask);
        ll_vip_tip = (LinearLayout) findViewById(R.id.ll_vip_tip);
        ll_vip_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each time the pager's measured height changes, the egg game re-lays itself out to fit
        // it.
        p_vp_under_area.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (p_vp_under_area_hight == 0 || p_vp_under_area_hight != p_vp_under_area.getMeasuredHeight()) {
                    p_vp_under_area_hight = p_vp_under_area.getMeasuredHeight();
                    if (breakedEggUtil != null) {
                        breakedEggUtil.relayout(p_vp_under_area_hight);
                    }
                }
            }
        });

        tv_vip_buy = (TextView) findViewById(R.id.tv_vip_buy);
        tv_vip_already = (TextView) findViewById(R.id.tv_vip_already);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        ll_share_report = (LinearLayout) findViewById(R.id.ll_share_report);
        // The more button toggles the share and report row between gone and visible.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_share_report.getVisibility() == View.GONE) {
                    ll_share_report.setVisibility(View.VISIBLE);
                } else {
                    ll_share_report.setVisibility(View.GONE);
                }
            }
        });
        p_protrait_share_btn = (TextView) findViewById(R.id.p_protrait_share_btn);
        tv_report = (TextView) findViewById(R.id.tv_report);
        p_protrait_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZYTVLandPlayerActivity$37(ZYTVLandPlayerActivity.this).onClick(v);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZYTVLandPlayerActivity$38(ZYTVLandPlayerActivity.this).onClick(v);
            }
        });
        ask_login_window_content = findViewById(R.id.ask_login_window_content);
        // The login prompt consumes taps so they do not reach the views underneath.
        ask_login_window_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ask_login_window_ok = (TextView) findViewById(R.id.ask_login_window_ok);
        ask_login_window_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ZYTVLandPlayerActivity.this, ZYTVLoginActivity.class);
                startActivity(i);
            }
        });
        ask_login_window_close = (ImageView) findViewById(R.id.ask_login_window_close);
        ask_login_window_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the prompt stores today's date, which onResume compares to keep it
                // hidden for the rest of the day.
                ask_login_window_content.setVisibility(View.GONE);
                String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
                PrefsHelper.putString(ZYTVLandPlayerActivity.this, "user_common_data", "key_last_close_no_delay_window_time", today);
            }
        });
        // The proxies are built with the intent's channel. Each playChannel passes them the newest
        // one through updatePage.
        anchorDistrictViewProxy = new AnchorDistrictViewProxy(this, currentChannel, null);
        chatDistrictViewProxy = new ChatDistrictViewProxy(this, currentChannel, null);
        rankListDistrictViewProxy = new RankListDistrictViewProxy(this, currentChannel, null);
        livePlayerPagerAdapter = new ZYTVPlayerPagerAdapter();
        p_vp_under_area.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is chat. Only that page shows the input bar, and each page highlights its
                // own tab underline.
                currentPageIndex = position;
                switch (position) {
                    case 0:
                        p_vp_under_area_title_one_selector.setVisibility(View.VISIBLE);
                        p_vp_under_area_title_two_selector.setVisibility(View.INVISIBLE);
                        p_vp_under_area_title_three_selector.setVisibility(View.INVISIBLE);
                        p_player_edit_field.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        p_vp_under_area_title_one_selector.setVisibility(View.INVISIBLE);
                        p_vp_under_area_title_two_selector.setVisibility(View.VISIBLE);
                        p_vp_under_area_title_three_selector.setVisibility(View.INVISIBLE);
                        p_player_edit_field.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        p_vp_under_area_title_one_selector.setVisibility(View.INVISIBLE);
                        p_vp_under_area_title_two_selector.setVisibility(View.INVISIBLE);
                        p_vp_under_area_title_three_selector.setVisibility(View.VISIBLE);
                        p_player_edit_field.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        p_vp_under_area.setAdapter(livePlayerPagerAdapter);
        livePlayerPagerAdapter.notifyDataSetChanged();
        p_vp_under_area_content_one = findViewById(R.id.p_vp_under_area_content_one);
        p_vp_under_area_content_two = findViewById(R.id.p_vp_under_area_content_two);
        p_vp_under_area_content_three = findViewById(R.id.p_vp_under_area_content_three);
        ll_follow = findViewById(R.id.ll_follow);

        p_vp_under_area_content_one.setOnClickListener(p_underAreaTitleListener);
        p_vp_under_area_content_two.setOnClickListener(p_underAreaTitleListener);
        p_vp_under_area_content_three.setOnClickListener(p_underAreaTitleListener);
        ll_follow.setOnClickListener(p_underAreaTitleListener);
        p_vp_under_area_title_one_selector = findViewById(R.id.p_vp_under_area_title_one_selector);
        p_vp_under_area_title_two_selector = findViewById(R.id.p_vp_under_area_title_two_selector);
        p_vp_under_area_title_three_selector = findViewById(R.id.p_vp_under_area_title_three_selector);

        p_vp_under_area_title_one = (TextView) findViewById(R.id.p_vp_under_area_title_one);
        p_vp_under_area_title_two = (TextView) findViewById(R.id.p_vp_under_area_title_two);
        p_vp_under_area_title_three = (TextView) findViewById(R.id.p_vp_under_area_title_three);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        p_player_edit_text = (EditText) findViewById(R.id.p_player_edit_text);
        p_player_edit_text.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > danmaku_maxLenght) {
                    ToastUtil.showToast(ZYTVLandPlayerActivity.this, "弹幕内容超过30字!");
                }
            }

        });
        iv_barrel = (ImageView) findViewById(R.id.iv_barrel);
        iv_barrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barrelUtil != null) {
                    barrelUtil.show();
                }
            }
        });
        //初始化呼吸灯
        initBreathingLamp();
        p_player_action = (ImageView) findViewById(R.id.p_player_gift);
        p_player_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZYTVLandPlayerActivity$45(ZYTVLandPlayerActivity.this).onClick(v);
            }
        });
        channelFreeGiftNumCheckHandler = new ChannelFreeGiftNumCheckHandler();
        p_player_edit_field = (FrameLayout) findViewById(R.id.player_bottom_field);
        p_player_edit_field.setVisibility(View.VISIBLE);
        // The input never takes focus itself. A tap on the chat page opens the real input instead.
        p_player_edit_text.setFocusable(false);
        p_player_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (p_vp_under_area.getCurrentItem() == 0) {
                    new ZYTVLandPlayerActivity$46(ZYTVLandPlayerActivity.this).onClick(v);
                }
            }
        });

        p_back2FullScreen = (ImageView) findViewById(R.id.p_portrait_back2full_screen);
        p_back2FullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestedOrientation(SCREEN_LANDSCAPE);
            }
        });

        p_portrait_back2full_screen_aboveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestedOrientation(SCREEN_LANDSCAPE);
            }
        });
        p_BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (currentChannel != null) {
            p_Title.setText(currentChannel.getCname());
            tv_online_num.setText(Integer.toString(currentChannel.getOnline()));
            ImageLoader.getInstance().displayImage(currentChannel.getFigurl(), iv_avatar, defaultAvatarOptions);
        }
        // Handles portrait taps on the video area. In landscape the listener declines and the
        // activity's gesture handling applies.
        fl_play_area.setOnTouchListener(mVideoOnTouchListener);
        p_vp_under_area.setCurrentItem(0);

        giftGif = (GifImageView) findViewById(R.id.gif_view);
        gift_anim_content = findViewById(R.id.gift_anim_content);
        gift_anim_text = (TextView) findViewById(R.id.gift_anim_text);
        setFollowState();
    }

    private void setFollowState() {
        // Paints the follow button followed (grey) or not followed (pink) from FollowManager's
        // list, and also updates the landscape icon when it exists.
        if (FollowManager.getInstance().getFollowList().contains(currentChannel)) {
            ll_follow.setBackgroundColor(Color.parseColor("#ebebeb"));
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#636363"));
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_cancle_follow, 0, 0, 0);
            if (iv_follow != null) {
                iv_follow.setImageResource(R.drawable.icon_land_full_cancle_follow);
            }

        } else {
            ll_follow.setBackgroundColor(Color.parseColor("#ff3264"));
            tv_follow.setText("关注");
            tv_follow.setTextColor(Color.parseColor("#ffffff"));
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_follow, 0, 0, 0);
            if (iv_follow != null) {
                iv_follow.setImageResource(R.drawable.icon_land_full_follow);
            }
        }

    }

    private void initBreathingLamp() {
        // Builds a lamp animation that fades alpha 0 → 1 → 0 over 2.5 s. Repeat mode 2 reverses
        // each pass and a repeat count of -1 loops forever, after a 500 ms start delay. It is only
        // configured here, not started.
        iv_breathing_lamp = findViewById(R.id.iv_breathing_lamp);
        breathingAnimation = ObjectAnimator.ofFloat(iv_breathing_lamp, "alpha", new float[]{0.0F, 1.0F, 0.0F});
        breathingAnimation.setDuration(2500);
        breathingAnimation.setInterpolator(new LinearInterpolator());
        breathingAnimation.setRepeatMode(2);
        breathingAnimation.setRepeatCount(-1);
        breathingAnimation.setStartDelay(500L);
        getBeerGift();
    }

    final void getBeerGift() {
        // Refreshes the cached gift list and searches it for the beer gift only while none is
        // stored, so the match is fixed once found.
        mGiftList = GiftWindow.getInstance().getGiftList();
        if (beerGift == null && mGiftList != null && mGiftList.size() != 0) {
            for (int j = 0; j < mGiftList.size(); j++) {
                if (StringUtil.isEqual(mGiftList.get(j).getName(), "")) {
                    beerGift = mGiftList.get(j);
                    break;
                }
            }
        }
    }

    /**
     * Three fixed pages. Each position always returns the same proxy content view, so destroyItem
     * removes and instantiateItem re-adds the same view object.
     */
    private class ZYTVPlayerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view;
            switch (position) {
                case 0:
                    view = chatDistrictViewProxy.getContentView();
                    break;
                case 1:
                    view = anchorDistrictViewProxy.getContentView();
                    break;
                case 2:
                    view = rankListDistrictViewProxy.getContentView();
                    break;
                default:
                    view = anchorDistrictViewProxy.getContentView();
                    break;
            }
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            View view;
            switch (position) {
                case 0:
                    view = chatDistrictViewProxy.getContentView();
                    break;
                case 1:
                    view = anchorDistrictViewProxy.getContentView();
                    break;
                case 2:
                    view = rankListDistrictViewProxy.getContentView();
                    break;
                default:
                    view = anchorDistrictViewProxy.getContentView();
                    break;
            }
            if (view != null) {
                ((ViewPager) container).removeView(view);
            }
        }
    }

    /**
     * The barrel is updated on the UI thread because broadcasts may call this at any time.
     */
    private void getCaskKeys(String userName, final String keyID, final int keyCounts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (barrelUtil != null) {
                    barrelUtil.getCaskKey(keyID, keyCounts);
                }
            }
        });


    }

    /**
     * Builds a fresh focusable popup each time. The background drawable lets outside taps dismiss
     * it. The current resolution is highlighted, and the grey mask shows while the popup is open.
     */
    final void showResolutionWindow() {
        View mResolutionWindow = getLayoutInflater().inflate(R.layout.l_resolution_window, null, false);
        resolutionWindow = new PopupWindow(mResolutionWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        resolutionWindow.setOutsideTouchable(true);
        resolutionWindow.setBackgroundDrawable(new BitmapDrawable());
        l_resolution_origin = (TextView) mResolutionWindow.findViewById(R.id.l_resolution_origin);
        l_resolution_high = (TextView) mResolutionWindow.findViewById(R.id.l_resolution_high);
        l_resolution_medium = (TextView) mResolutionWindow.findViewById(R.id.l_resolution_medium);
        ResolutionClickListener listener = new ResolutionClickListener();
        l_resolution_origin.setTag(RESOLUTION_ORIGIN);
        l_resolution_origin.setOnClickListener(listener);
        l_resolution_high.setTag(RESOLUTION_HIGH);
        l_resolution_high.setOnClickListener(listener);
        l_resolution_medium.setTag(RESOLUTION_MEDIUM);
        l_resolution_medium.setOnClickListener(listener);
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

        resolutionWindow.showAtLocation(l_Title, Gravity.CENTER, 0, 0);
        popup_window_mask.setVisibility(View.VISIBLE);
        resolutionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup_window_mask.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds the activity weakly. Message 0 carries hwd_enable, which sets the global decode mode,
     * and playUrl, which starts the stream. Other codes are ignored.
     */
    public static class FifoHandler extends WeakHandler<ZYTVLandPlayerActivity> {

        public FifoHandler(ZYTVLandPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(android.os.Message message) {
            ZYTVLandPlayerActivity activity = getOwner();
            if (activity == null) {
                return;
            }

            switch (message.what) {
                case 0:
                    // create fifo event
                    DeviceInfo.getInstance().setGlobalMediaCodec(message.getData().getBoolean("hwd_enable"));
                    activity.playVideo(message.getData().get("playUrl").toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Counts a free gift locally so the popularity text updates before the next 60-second poll.
     */
    public void updateFreeGiftNumLocal() {
        freeGiftNum++;
        if (anchorDistrictViewProxy != null) {
            anchorDistrictViewProxy.updateFreeGiftNumField(freeGiftNum);
            tv_popularity_num.setText(transfer(freeGiftNum));
        }


    }

    /**
     * Below 10000 the number is shown as is. Otherwise it is shown in units of ten thousand with
     * one decimal. For example, 9999 gives "9999", 10000 gives "1.0" and 12345 gives "1.2".
     */
    private String transfer(int num) {
        if (num < 10000) {
            return "" + num;
        } else {
            DecimalFormat df = new DecimalFormat("####.0");
            float wan = num / 10000.0F;

            String result = df.format(Double.parseDouble("" + wan));
            return result + "";
        }

    }

    final void showGiftAnim(GiftItemInfo entry) {
        // Plays a gift GIF only if a file named after the gift title exists in the external cache
        // folder; otherwise nothing happens. Any earlier hide timer is cancelled, so the 3.8 s
        // countdown restarts for the newest gift.
        File parentCache = new File(Environment.getExternalStorageDirectory(), "zytvGiftCache");
        if (parentCache.exists()) {
            File giftFile = new File(parentCache, entry.getTitle() + ".gif");
            if (giftFile.exists()) {
                try {
                    GifDrawable mGif = new GifDrawable(giftFile.toString());
                    if (mGif != null) {
                        giftGif.setImageDrawable(mGif);
                        gift_anim_text.setText(entry.getDesc() + "" + entry.getImageUrl() + entry.getCost() + entry.getIcon() + "!");
                        gift_anim_content.setVisibility(View.VISIBLE);
                        isGiftAnimShowing = true;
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
                    isGiftAnimShowing = false;
                }
            }
        }

    }

    /**
     * Runs on the Timer thread and hops to the UI thread. The fields are cleared only if this task
     * is still the current one, so a stale task cannot cancel a newer timer.
     */
    class GiftAnimTimerTask extends TimerTask {
        final ZYTVLandPlayerActivity activity = ZYTVLandPlayerActivity.this;
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (giftAnimTimerTask == GiftAnimTimerTask.this && giftAnimTimer != null) {
                        giftAnimTimer.cancel();
                        giftAnimTimer = null;
                        giftAnimTimerTask = null;
                    }
                    new GiftAnimHideRunnable(GiftAnimTimerTask.this).run();
                }
            });

        }
    }

    /**
     * Fetches free gift popularity for the anchor uid in the background, shows it, and schedules
     * the next poll 60 s later. A response that does not parse skips the reschedule, which ends
     * the chain.
     */
    class ChannelFreeGiftNumCheckTask extends AsyncTask<Void, Void, String> {
        String muid = "";

        public ChannelFreeGiftNumCheckTask(String muid) {
            this.muid = muid;
        }

        @Override
        protected String doInBackground(Void... params) {
            Map<String, String> params2 = new HashMap<>();
            params2.put("", muid);
            String result = HttpUtils.getWithParams(ApiUrls.GiftPayUrls.FREE_GIFT_POPULARITY_URL, params2, RequestHeaders.getHeaderString(), "");
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                JSONObject object = new JSONObject(s);
                freeGiftNum = object.optInt("freegiftpopularity", 0);
                if (anchorDistrictViewProxy != null) {
                    anchorDistrictViewProxy.updateFreeGiftNumField(freeGiftNum);
                    System.out.println(transfer(freeGiftNum));
                    tv_popularity_num.setText(transfer(freeGiftNum));
                }
                Message msg = channelFreeGiftNumCheckHandler.obtainMessage(1);
                channelFreeGiftNumCheckHandler.sendMessageDelayed(msg, 1000 * 60);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Each poll reads the current channel when it fires, so a channel switch moves polling to the
     * new anchor.
     */
    class ChannelFreeGiftNumCheckHandler extends Handler {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (currentChannel != null) {
                new ChannelFreeGiftNumCheckTask(currentChannel.getUid()).execute();
            }
        }
    }

    /**
     * The tapped row's tag picks the resolution, which is switched through changeResolution. The
     * highlight is redrawn and the popup dismissed.
     */
    class ResolutionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (StringUtil.isEqual(tag, RESOLUTION_ORIGIN)) {
                currentSelectedResolution = RESOLUTION_ORIGIN;
                l_resolution_btn.setText("");
                changeResolution(RESOLUTION_ORIGIN, originPlayUrl);
            } else if (StringUtil.isEqual(tag, RESOLUTION_HIGH)) {
                currentSelectedResolution = RESOLUTION_HIGH;
                l_resolution_btn.setText("");
                changeResolution(RESOLUTION_HIGH, highPlayUrl);
            } else if (StringUtil.isEqual(tag, RESOLUTION_MEDIUM)) {
                currentSelectedResolution = RESOLUTION_MEDIUM;
                l_resolution_btn.setText("");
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
     * 检测当前用户在频道中是否被禁言
     */
    class DanmakuForbidenTask extends AsyncTask<Void, Void, Void> {

        /**
         * Checks the ban in the background. Logged-out users can never speak. If the response
         * fails to parse, speaking is allowed.
         */
        @Override
        protected Void doInBackground(Void... params) {
            Map<String, String> commonParams = new HashMap<>();
            commonParams.put("fengyuncid", channelId);
            String result = "";
            if (StringUtil.isNotEmpty(AccountManager.getInstance().getUid())) {
                result = HttpUtils.postForm(ApiUrls.FORBID_INFO_URL, commonParams, RequestHeaders.getHeaderString());

                try {
                    JSONObject object = new JSONObject(result);
                    canSpeak = !object.getBoolean("isForbid");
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
     * Dispatches the timed UI messages to the activity. The owner is held weakly and messages are
     * dropped once it is gone.
     */
    private static class CustomHandler extends WeakHandler<ZYTVLandPlayerActivity> {


        public CustomHandler(ZYTVLandPlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ZYTVLandPlayerActivity activity = getOwner();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case FADE_OUT:
                    activity.ToNoneOverlay(false);
                    break;
                case FADE_OUT_INFO:
                    activity.fadeOutInfo();
                    break;
                case FADE_OUT_LOCKER:
                    activity.HideLocker();
                    break;
                case FADE_OUT_NAVBAR:
                    activity.dimStatusBar(true);
                    break;
                case P_FADE_OUT:
                    activity.p_hideOverlay();
                    break;
                case SURFACE_SIZE:
                    activity.changeSurfaceSize();
                    break;
                case EXIT_MSG_DELAY:
                    activity.stopPlay();
                    activity.showPlayerError();
                    break;
                case CHECK_PLAYER_DATA:
                    activity.checkPlayerData();
                    break;
                case CANNT_SHOW_DAMAKU:
                    Object obj = msg.obj;
                    boolean danmakuAllowed = true;
                    if (obj instanceof Boolean) {
                        danmakuAllowed = (Boolean) obj;
                    }
                    activity.damakuForbidden(danmakuAllowed);
                    break;
            }
        }
    }

    /**
     * Dispatches on the reason extra: bans, red packets for this anchor, gift animations, barrel
     * keys, runway tracks, channel closure and the egg game.
     */
    private class DanmakuMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String subAction = intent.getStringExtra("reason");
            if (StringUtil.isEqual(action, "action_danmaku_msg")) {
                if (StringUtil.isEqual(subAction, "tag_danmaku_msg_forbiden")) {
                    ToastUtil.showToast(getApplicationContext(), "少年,你被禁言了!");
                    canSpeak = false;
                } else if (StringUtil.isEqual(subAction, "reason_receive_award")) {
                    Award rewardItem = (Award) intent.getSerializableExtra("rewards");
                    if (currentChannel != null) {
                        // Red packets from other channels are ignored.
                        if (StringUtil.isEqual(rewardItem.getCid(), currentChannel.getUid())) {
                            addNewRewards(rewardItem);
                        }
                    }

                } else if (StringUtil.isEqual(subAction, "reason_gift_msg")) {
                    if (currentChannel != null) {
                        if (StringUtil.isNotEmpty(intent.getStringExtra("aid_mobile")) &&
                                StringUtil.isEqual(currentChannel.getUid(), intent.getStringExtra(""))) {
                            // While a GIF is showing new gifts wait in the queue. Otherwise they
                            // play at once in portrait and are dropped in landscape.
                            if (isGiftAnimShowing) {
                                synchronized (giftAnimEntryList) {
                                    giftAnimEntryList.add(new GiftItemInfo(intent.getStringExtra("aid_mobile"),
                                            intent.getStringExtra("user_name"),
                                            intent.getStringExtra("gift_name"),
                                            "" + intent.getIntExtra("gift_number", 1),
                                            intent.getStringExtra("runame")));
                                }
                            } else {
                                if (currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
                                    showGiftAnim(new GiftItemInfo(intent.getStringExtra("aid_mobile"),
                                            intent.getStringExtra("user_name"),
                                            intent.getStringExtra("gift_name"),
                                            "" + intent.getIntExtra("gift_number", 1),
                                            intent.getStringExtra("runame")));
                                }
                            }
                        }
                    }
                } else if (StringUtil.isEqual(subAction, "reason_cask_getkey")) {
                    getCaskKeys(intent.getStringExtra("keyUrl"), intent.getStringExtra("keyName"), intent.getIntExtra("keyNum", 0));
                } else if (StringUtil.isEqual(subAction, "reason_gift_track")) {
                    System.out.println("-------runway------>onreceive");
                    if (currentChannel != null) {
                        GiftMessage temp = (GiftMessage) intent.getSerializableExtra("gifttrack");
                        // While a runway animates, new tracks are queued and re-sorted longest
                        // first. Otherwise the track starts at once.
                        if (isGiftTrackShowing && trackAnimator != null) {
                            System.out.println("-------runway------>onreceive1");
                            synchronized (trackList) {
                                trackList.add(temp);
                                Collections.sort(trackList, mTrackComparator);
                            }

                        } else {
                            System.out.println("-------runway------>onreceive10");
                            landscapeShowTrack(temp);
                        }
                    }
                } else if (StringUtil.isEqual(subAction, "reason_channel_closed")) {
                    // Closure mid-play sets isForbidden so later buffering no longer arms the exit
                    // message, which would replace the ban panel with the error panel.
                    isForbidden = true;
                    mCustomhandler.removeMessages(P_FADE_OUT);
                    ll_vip_tip.setVisibility(View.GONE);
                    ask_login_window_content.setVisibility(View.GONE);
                    ll_share_report.setVisibility(View.GONE);
                    p_player_overlay_footer.setVisibility(View.GONE);
                    p_player_overlay_header.setVisibility(View.GONE);
                    String reason = intent.getStringExtra("closeReason");
                    long forbidUntil = intent.getLongExtra("closeUntil", 0);
                    if (forbidUntil == 0) {
                        channelForbidden(reason, "");
                    } else {
                        channelForbidden(reason, "" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", forbidUntil));
                    }
                    stopPlay();
                } else if (StringUtil.isEqual(subAction, "star_egg_game")) {
                    if (breakedEggUtil != null) {
                        breakedEggUtil.onStarEgg();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the gift window's coin count whenever account info changes.
     */
    private class UserAccountInfoUpdatedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtil.isEqual(action, "action_zytv_user_account_info_updated")) {
                GiftWindow.getInstance().refreshCoinCount();
            }

        }
    }

    /**
     * Re-renders the anchor page when follow data changes elsewhere in the app.
     */
    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");
            if (StringUtil.isEqual(action, "action_update_data")) {
                //关注变动
                if (StringUtil.isEqual(reason, "reason_update_subscibe_data")) {
                    if (anchorDistrictViewProxy != null) {
                        anchorDistrictViewProxy.updatePage(currentChannel);
                    }
                }
            }
        }
    }


    /**
     * 播放器状态提示中 切换线路/刷新 按钮的点击处理
     */

    class PlayerStatusBtnListener implements View.OnClickListener {
        /**
         * Change links rebuild the FIFO for the same channel, and refresh links fetch channel info
         * again.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.player_not_live_change_channel:
                    showLoading(PLAYER_DATA_DOWNLOADING);
                    changeDataPlay();
                    break;
                case R.id.player_not_live_refresh:
                    showLoading(PLAYER_INFO_GETTING);
                    changeChannelInternal(channelId);
                    break;
                case R.id.tv_player_change_channel:
                    showLoading(PLAYER_DATA_DOWNLOADING);
                    changeDataPlay();
                    break;
                case R.id.tv_player_refresh:
                    showLoading(PLAYER_INFO_GETTING);
                    changeChannelInternal(channelId);
                    break;
            }
        }
    }

    /**
     * In portrait a tap toggles the overlay. ACTION_DOWN always shows it and records whether it
     * was already visible; ACTION_UP hides it only in that case. It returns true in portrait and
     * false in landscape.
     */
    class VideoOnTouchListener implements View.OnTouchListener {
        boolean showingOverlayWhenDown = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (currentScreenOrientation != SCREEN_LANDSCAPE) {
                boolean pushHandled = true;
                hideSoftKeyboard();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!p_isShowingOverlay) {
                            showingOverlayWhenDown = false;
                        } else {
                            showingOverlayWhenDown = true;
                        }
                        p_showOverlay();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (showingOverlayWhenDown) {
                            p_hideOverlay();
                        }
                        break;
                }
                return pushHandled;
            } else {
                return false;
            }
        }
    }

    /**
     * 红包倒计时,结束后隐藏红包并显示下一个
     */
    class TimeOutHandler extends Handler {

        /**
         * Ticks once per second. For an expiry of 3 it shows 3, 2 and 1 on successive ticks and
         * hides on the fourth, then removes the queue head and shows the next packet, if any.
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            int remainSeconds = currentShowingReward.getExpireTime();
            if (remainSeconds > 0) {
                currentShowingReward.setExpireTime(remainSeconds - 1);
                out_date_time.setText("" + remainSeconds);
                Message msg2 = timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
                timeOutHandler.sendMessageDelayed(msg2, 1000);
            } else {
                ensureViewNotNull();
                player_rewards.setVisibility(View.INVISIBLE);
                player_mask.setVisibility(View.INVISIBLE);
                isRewardsShowing = false;
                synchronized (rewardsList) {
                    if (rewardsList.size() > 0) {
                        rewardsList.remove(0);
                    }
                }
                checkRewardsList();
            }
        }
    }

    /**
     * Each message starts one reward history check. Only playChannel posts it.
     */
    class UpdateRewardHistoryHandler extends Handler {

        @Override
        public void handleMessage(android.os.Message msg) {
            RewardHistoryTask rewardHistoryTask = new RewardHistoryTask();
            rewardHistoryTask.execute();

        }
    }

    /**
     * Asks the server for open red packets only when logged in and a channel is loaded. Packets
     * whose id is already queued are skipped, and each new one is queued and shown in turn.
     */
    class RewardHistoryTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            Map<String, String> map = new HashMap<>();
            String token = AccountManager.getInstance().getUid();
            String result = "";
            if (StringUtil.isNotEmpty(token) && currentChannel != null) {
                map.put("", currentChannel.getUid());
                result = HttpUtils.postForm(ApiUrls.GiftPayUrls.CHECK_REDPACKET_URL, map, RequestHeaders.getHeaderString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            if (StringUtil.isNotEmpty(s)) {
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<Award> addList = new ArrayList<>();
                        Award rewardItem = Award.parse(array.getJSONObject(i));
                        //已在列表中的红包不再添加
                        if (rewardsList != null && rewardsList.size() > 0 && rewardItem != null) {
                            for (int j = 0; j < rewardsList.size(); j++) {
                                if (StringUtil.isEqual(rewardsList.get(j).getId(), rewardItem.getId())) {
                                    rewardItem = null;
                                    break;
                                }
                            }
                        }
                        if (rewardItem != null) {
                            addList.add(rewardItem);
                        }
                        if (addList.size() > 0) {
                            addNewRewardsList(addList);
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * True within six seconds of the last accepted send. For example, a send at t and a check at t
     * + 5 s returns true.
     */
    final boolean isSendDanmakuTooMuch() {
        if ((System.currentTimeMillis() - lastSendDanmaku) < 6000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     */
    final void hideSoftKeyboard() {
        // Hides the keyboard using the landscape editor's window token, which this activity shares
        // with the portrait input.
        if (imm != null && imm.isActive() == true) {
            imm.hideSoftInputFromWindow(l_DanmakuEditor.getWindowToken(), 0);
        }
    }

    /**
     * Pushes the landscape auto-fade four seconds past now.
     */
    public void delayFadeOut() {
        if (mCustomhandler != null) {
            mCustomhandler.removeMessages(FADE_OUT);
            mCustomhandler.sendEmptyMessageDelayed(FADE_OUT, OVERLAY_TIMEOUT);
        }

    }

    //切换比例
    final void changeToNextFitMode() {
        // Moves to the next fit mode, wrapping from original (4) back to fill (1). The new mode is
        // applied, its name shown for one second, and the overlay re-shown.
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
     * Measures once. The top of the visible frame is used when it is positive, otherwise the
     * system dimension is read.
     */
    private void initSbHeight() {
        if (sbHeight != 0) {
            return;
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            sbHeight = frame.top;
        } else {
            sbHeight = getStatusBarHeight();
        }
    }

    /**
     * Reads the internal status bar dimension through reflection. Any failure gives 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
        }
        return result;
    }


    /**
     * Caches the music stream maximum for the volume swipe, and points the hardware volume keys at
     * that stream.
     */
    private void initPlay() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Logger.info("videoplayer", "init play");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sizes the video area. In portrait the height is the width times the video ratio clamped to
     * [9/16, 3/4]: 1920x1080 on a 1080 wide screen gives 607, and 640x480 gives 810. In landscape
     * the sides are swapped when needed, so 1080x1920 becomes 1920x1080. Without a known video
     * size, portrait uses a fixed height.
     */
    private void changeSurfaceSize() {
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();
        if (sw * sh != 0 && mVideoWidth * mVideoHeight != 0) {
            double aspectRatio = (float) mVideoHeight / (float) mVideoWidth;
            if (currentScreenOrientation == SCREEN_PORTRAIT) {
                double aspectRatio2 = Math.max(Math.min(d3_4, aspectRatio), d9_16);
                // Mid-rotation the decor can still be wider than tall, so the shorter side is used
                // as the width.
                if (sw > sh) {
                    sw = sh;
                }

                if (mVideoHeight != 0 && mVideoWidth != 0) {
                    sh = (int) (aspectRatio2 * sw);
                } else {
                    sh = getResources().getDimensionPixelSize(R.dimen.play_portrait_video_height);
                }
                ViewGroup.LayoutParams play_area_params = fl_play_area.getLayoutParams();
                play_area_params.height = sh;
                fl_play_area.setLayoutParams(play_area_params);
                rl_root.forceLayout();

                ViewGroup.LayoutParams layoutParams = video_field.getLayoutParams();
                layoutParams.width = sw;
                layoutParams.height = sh;
                video_field.setLayoutParams(layoutParams);
            } else if (sw < sh) {
                // 横屏时保证宽大于高
                int sum = sw + sh;
                sh = sum - sh;
                sw = sum - sh;
            }
            // Each fit mode maps to a fixed aspect-ratio index on the video view.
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
            ViewGroup.LayoutParams layoutParams = video_field.getLayoutParams();
            layoutParams.width = sw;
            layoutParams.height = sh;
            video_field.setLayoutParams(layoutParams);
        } else if (currentScreenOrientation == SCREEN_PORTRAIT) {
            int playerHeight = getResources().getDimensionPixelSize(R.dimen.play_portrait_video_height);
            ViewGroup.LayoutParams play_area_params = fl_play_area.getLayoutParams();
            play_area_params.height = playerHeight;
            fl_play_area.setLayoutParams(play_area_params);
            rl_root.forceLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentScreenOrientation == SCREEN_LANDSCAPE) {
            boolean cosumeGesture = false;
            DisplayMetrics screen = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(screen);
            if (mSurfaceYDisplayRange == 0) {
                mSurfaceYDisplayRange = Math.min(screen.widthPixels, screen.heightPixels);
            }
            // 当前触摸的点到初始触摸的位置的Y轴方向偏移
            float mTouchDelta = event.getRawY() - this.mTouchY;
            float touchWidth = event.getRawX() - this.mTouchX;
            // Y方向偏移 除以 X方向偏移 的绝对值
            float acc = Math.abs(mTouchDelta / touchWidth);
            switch (event.getAction()) {
                // 手指离开屏幕时
                case MotionEvent.ACTION_UP:
                    // 手指离开屏幕时，假如mTouchAction = TOUCH_NONE,以为点了一下
                    if (mTouchAction == TOUCH_NONE) {
                        if (mOverlayState == OVERLAY_STATE_INVISIBLE) {
                            ToPlayerOverlay();
                        } else {
                            ToNoneOverlay(true);
                            HideLocker();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // 触摸屏幕的时候赋值,手指滑动时候记录的是 手指离初始接触点的偏移!
                    mTouchY = event.getRawY();
                    mVol = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mTouchAction = TOUCH_NONE;
                    mTouchX = event.getRawX();
                    break;
                // 触摸并移动 触屏事件
                case MotionEvent.ACTION_MOVE:
                    if (acc > 2) {
                        if (!isLocked) {
                            // 右半屏 调节音量
                            if (mTouchX > screen.widthPixels / 2) {
                                doVolumeTouch(mTouchDelta);
                            }
                            // 左半屏 调节亮度
                            if (mTouchX < screen.widthPixels / 2) {
                                doBrightnessTouch(mTouchDelta);
                            }
                            if (Utils.hasNavBar()) {
                                ToPlayerOverlay();
                            }
                        }
                    }
                    break;
            }
            // The event is consumed only once a volume or brightness gesture has started.
            cosumeGesture = mTouchAction != TOUCH_NONE;
            return cosumeGesture;
        } else {
            return false;
        }
    }

    /**
     * Sets the volume from the level at touch-down plus the total swipe. For example, with a
     * maximum of 15 and a range of 1080, a 360 px upward swipe adds 5 steps, clamped to 0–15, and
     * 10 of 15 shows 66%.
     */
    private void doVolumeTouch(float delta) {
        if (mTouchAction == TOUCH_NONE || mTouchAction == TOUCH_VOLUME) {
            int gap = -(int) ((delta / mSurfaceYDisplayRange) * mAudioMax);//Y坐标上滑增大 下滑减小
            int vol = (int) Math.min(Math.max(mVol + gap, 0), mAudioMax);
            if (gap == 0) return;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
            mTouchAction = TOUCH_VOLUME;
            showInfo(getString(R.string.volume) + "" + Integer.toString(vol * 100 / mAudioMax) + "%", 1000);
        }
    }

    // 获取当前屏幕亮度
    private float initBrightnessTouch() {
        // Only the first gesture reads the system brightness (0–255 scaled to 0–1, so 128 gives
        // about 0.5) and writes it to the window. If the read fails, 0.01 is kept. Later gestures
        // read the window value.
        float brightnesstemp = 0.01f;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (!mIsFirstBrightnessGesture) {
            brightnesstemp = lp.screenBrightness;
        } else {
            // 获得系统[屏幕亮度]
            try {
                brightnesstemp = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (Exception e) {
            } finally {
                lp.screenBrightness = brightnesstemp;
                getWindow().setAttributes(lp);
                mIsFirstBrightnessGesture = false;
            }
        }
        return brightnesstemp;
    }

    //竖向滑动修改屏幕亮度
    private void doBrightnessTouch(float delta) {
        // Each move adds a step based on the total swipe since touch-down, so the change speeds up
        // during a long swipe. For example, 540 px up over 1080 gives +0.035 per move. The result
        // is clamped to 0.01–1.
        if (mTouchAction == TOUCH_NONE || mTouchAction == TOUCH_BRIGHTNESS) {
            // defaults to current brightness setting if there is no directly setted one
            if (mIsFirstBrightnessGesture) {
                initBrightnessTouch();
            }
            mTouchAction = TOUCH_BRIGHTNESS;
            float gap = (-delta / mSurfaceYDisplayRange) * 0.07f;
            if (gap == 0) return;
            WindowManager.LayoutParams lpa = getWindow().getAttributes();
            lpa.screenBrightness = Math.min(Math.max(lpa.screenBrightness + gap, 0.01f), 1f);
            getWindow().setAttributes(lpa);
            showInfo(getString(R.string.brightness) + "" + Math.round(lpa.screenBrightness * 100) + "%", 1000);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    /**
     * For what -10000 with extra 2048 or 2049, hardware decoding is turned off for the device and
     * this view. All -10000 errors stop playback and show the error panel. Returning true marks
     * every error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer arg0, int what, int extra) {
        if (what == -10000) {
            if (extra == 2048 || extra == 2049) {
                DeviceInfo.getInstance().setLocalMediaCodec(false);
                mVideoView.mCanhwDecode = false;
            }
            System.out.println("-----player on error1----->" + "what = " + what + "--extra-> = " + extra);
            stopPlay();
            showPlayerError();
        }
        System.out.println("-----player on error2----->" + "what = " + what + "--extra-> = " + extra);
        return true;
    }

    /**
     * Stores the new frame size and recomputes the surface, since the first size usually arrives
     * after playback has started.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        mVideoHeight = height;
        mVideoWidth = width;
        changeSurfaceSize();
    }

    /**
     * Runs once per stream start. It pauses if the pre-roll ad is still up, starts the timer and
     * FIFO notice on the first frame, cancels the stall timeout, and removes the loading views.
     */
    private void setPlayerPlaying() {
        if(!isPlayerPlayingSetted){
            isPlayerPlayingSetted=true;
            currentStatus = PLAY_STATUS;
            if(isTpAdShowing){
                pause();
            }
            if(!isVout){
                isVout = true;
                startTimer();
                FifoController.setPlayerVout();
            }
            cancelExitMsg();
            changeSurfaceSize();//竖屏时拉黑边问题..
            hideLoading();
            setBeginPlaying(true);
            test_pb.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the next cached pre-roll ad over the video, if the cache has one, and mutes chat while
     * it plays. Skipping or finishing it re-enables chat and starts playback, showing loading if
     * no frame has rendered yet.
     */
    private void initTpAd() {
        adViewLayout = (RelativeLayout) findViewById(R.id.video_ad_layout);
        fyTpAdMaterial = VideoAdCache.getInstance().getNextVideo();
        if (fyTpAdMaterial != null) {
            fyTpAdView = VideoAdCache.getInstance().createAdView(ZYTVLandPlayerActivity.this, fyTpAdMaterial);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adViewLayout.addView(fyTpAdView, layoutParams);
            fyTpAdView.show();
            isTpAdShowing = true;
            chatDistrictViewProxy.setChatToogle(!isTpAdShowing);
            ProductReporter.reportProductEvent("", "");

            fyTpAdView.setAdListener(new VideoAdView.SimpleFyTpAdListener() {
                @Override
                public void onAdSkip() {
                    isTpAdShowing = false;
                    chatDistrictViewProxy.setChatToogle(!isTpAdShowing);
                    if (!isVout) {
                        test_pb.setVisibility(View.VISIBLE);
                        showLoading(PLAYER_INFO_GETTING);
                    }
                    startPlay();
                    mCustomhandler.removeMessages(FADE_OUT);
                }

                @Override
                public void onAdTimeEnd() {
                    isTpAdShowing = false;
                    chatDistrictViewProxy.setChatToogle(!isTpAdShowing);
                    if (!isVout) {
                        test_pb.setVisibility(View.VISIBLE);
                        showLoading(PLAYER_INFO_GETTING);
                    }
                    startPlay();
                    mCustomhandler.removeMessages(FADE_OUT);
                }

                @Override
                public void onLinkPress() {
                    ZYTVLandPlayerActivity.this.pause();
                }
            });
        }

    }



    /**
     * Pauses and lets the screen sleep. It is used for ad link taps and ad popups.
     */
    private void pause() {
        mVideoView.pause();
        mVideoView.setKeepScreenOn(false);
    }


    /**
     * 广告未显示时开始播放
     */
    final void startPlay() {
        // Starts only when no pre-roll ad is showing. The ad's end callbacks call this again.
        if (!isTpAdShowing) {
            mVideoView.start();
            mVideoView.setKeepScreenOn(true);
        }
    }

    private void setPlayerNotPlaying() {
        isPlayerPlayingSetted=false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int status) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if(!isChangeRes && !isChangeData){
                    playVoutTime = System.currentTimeMillis();
                    PlayerStatisticsUtils.instance().report(playVoutTime - playStartTime, "try_play_time", channelId, getIsSystemChannel());
                }
                if(isChangeData){
                    changeDataVoutTime = System.currentTimeMillis();
                    PlayerStatisticsUtils.instance().report(changeDataVoutTime-changeDataStartTime, "change_data_play_time", channelId, getIsSystemChannel());
                }
                isChangeRes = false;
                isChangeData = false;
                setPlayerPlaying();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                currentStatus = CARD_STATUS;
                if (mVideoView.isPlaying()) {
                    setBeginPlaying(false);
                }
                if(!isForbidden){
                    sendExitMsg();
                }
                test_pb.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayerPlaying();
                currentStatus = PLAY_STATUS;
                test_pb.setVisibility(View.GONE);
                cancelExitMsg();
                break;
        }
        return false;
    }

    /*************************************************************
     **********************************红包部分*******************
     * ************************************************************/

    /**
     * 显示红包列表中的第一个红包
     */
    private void showRewardsView() {

        // Shows the head of the reward queue unless one is already up. Callers only get here with
        // a non-empty queue. View lookups are wrapped so a failure there does not stop the
        // countdown setup below.
        if (!isRewardsShowing) {
            try {
                ensureViewNotNull();
                figIMG = (CircleBorderImageView) player_rewards.findViewById(R.id.fig_img);
                figIMG.setBorderWidth(ToastUtil.convertDimension(1, 2.0F));
                rewards_title = (TextView) player_rewards.findViewById(R.id.rewards_title);
                receive_btn = (TextView) player_rewards.findViewById(R.id.receive_btn);
                out_date_time = (TextView) player_rewards.findViewById(R.id.out_date_time);
                receive_btn.setOnClickListener(new ZYTVLandPlayerActivity$54(this));
            } catch (Exception e) {

            }
            timeOutHandler = new TimeOutHandler();
            synchronized (rewardsList) {
                currentShowingReward = Award.copy(rewardsList.get(0));
            }
            if (currentShowingReward != null) {
                rewards_title.setText(currentShowingReward.getTitle());
                out_date_time.setText("" + currentShowingReward.getExpireTime());
                ImageLoader.getInstance()
                        .displayImage(currentShowingReward.getFigurl(), figIMG, defaultAvatarOptions);
                Animation animation = AnimationUtils.loadAnimation(
                        DeviceInfo.getInstance().getAppContext(), R.anim.rewards_anim_fade_in);
                player_rewards.setVisibility(View.VISIBLE);
                player_rewards.startAnimation(animation);
                //开始倒计时
                Message msg = timeOutHandler.obtainMessage(REWARDS_TIME_OUT);
                timeOutHandler.sendMessageDelayed(msg, 1000);
                isRewardsShowing = true;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * Looks up the red packet views lazily. The mask gets an empty click handler so taps do not
     * reach the player beneath.
     */
    private void ensureViewNotNull() {
        if (player_rewards == null) {
            player_rewards = findViewById(R.id.player_rewards);
        }
        if (player_mask == null) {
            player_mask = findViewById(R.id.player_mask);
            player_mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Queues the packet. Portrait shows it now; landscape toasts and checkRewardsList shows it on
     * return to portrait.
     */
    private void addNewRewards(Award rewardItem) {
        System.out.println("----rewards---->addNewRewards");
        synchronized (rewardsList) {
            rewardsList.add(rewardItem);
        }
        if (currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
            showRewardsView();
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "主播发红包啦，请返回竖屏领取");
        }


    }

    /**
     * Same as addNewRewards for a batch from the history check.
     */
    private void addNewRewardsList(ArrayList<Award> addList) {
        System.out.println("----rewards---->addNewRewardsList");
        synchronized (rewardsList) {
            rewardsList.addAll(addList);
        }
        if (currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
            showRewardsView();
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "主播发红包啦，请返回竖屏领取");
        }
    }

    /**
     * 领取红包
     */
    class OpenRedPacketTask extends AsyncTask<Void, Void, String> {
        /**
         * Claims a red packet with its id and the value from FMAgent.onEvent. A zero error code
         * shows the award divided by 100 with two decimals, so 150 shows 1.50, and refreshes the
         * account.
         */
        String mAwardID = "";

        public OpenRedPacketTask(String awardID) {
            this.mAwardID = awardID;
        }

        @Override
        protected String doInBackground(Void... params) {
            HashMap<String, String> map = new HashMap<>();
            map.put("rpid", mAwardID);
            String black_box = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            map.put("black_box", black_box);
            return HttpUtils.postForm(ApiUrls.GiftPayUrls.OPEN_REDPACKET_URL, map, RequestHeaders.getHeaderString());
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                JSONObject object = new JSONObject(s);
                int errno = object.optInt("", -1);
                if (errno == 0) {
                    double award = object.optDouble("award", 0);
                    String result = "0";
                    if (award != 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        result = df.format(award / 100);
                    }
                    ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                            "恭喜!领取红包成功,红包金额为" + result + "");
                    AccountManager.getInstance().fetchAccountInfo();
                } else {
                    ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                            object.optString("desc", ""));
                }
            } catch (Exception e) {
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                        "");
            }
        }
    }

    /**
     * Label used in playback reports. It is unknow while the channel is still loading.
     */
    private String getIsSystemChannel() {
        if (currentChannel == null) {
            return "unknow";
        }
        return currentChannel.isSystemChannel() ? "true" : "false";
    }

    /**
     * 红包列表不为空时显示红包
     */
    public void checkRewardsList() {
        // Shows the next red packet when any are queued. It is called on return to portrait and
        // after each countdown ends.
        System.out.println("----rewards---->checkRewardsList");
        if (rewardsList.size() > 0) {
            showRewardsView();
        }
    }

    /**
     * Captures the content area size on the first focus only. Later focus changes keep the first
     * values, even after a rotation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Dimension screenArea = getShowingAreaParams(this);
            if (ScreenWidth == 0 || screenHeight == 0) {
                ScreenWidth = screenArea.mWidth;
                screenHeight = screenArea.mHeight;
            }
        }
        System.out.println("dev==width=" + ScreenWidth + ";screenHeight=" + screenHeight);
    }

    /**
     * 获取展示区域大小高度
     *
     * @param act
     * @return
     */
    private Dimension getShowingAreaParams(Activity act) {
        // Measures the content view's drawing rect, which excludes the status bar and window
        // decor.
        Dimension d = new Dimension();
        Window window = act.getWindow();
        Rect rect = new Rect();
        window.findViewById(android.R.id.content).getDrawingRect(rect);
        d.mWidth = rect.width();
        d.mHeight = rect.height();
        return d;
    }


    /**
     * Width and height holder returned by getShowingAreaParams.
     */
    private class Dimension {
        public int mWidth;
        public int mHeight;

        public Dimension() {

        }
    }


}
