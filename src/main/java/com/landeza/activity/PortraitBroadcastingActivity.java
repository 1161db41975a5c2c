/*
 * Runs a portrait live broadcast screen: it fits the camera preview to the display, wires the arc
 * menu, title editor, red-packet popup, wine task and thanks buttons, and keeps a scrolling list
 * of chat, gift and reward rows. Chat lines come from the danmaku view as messages to handler,
 * while gift, reward, wine and channel-closed events come as broadcasts to DanmakuReceiver; both
 * append to chatContents and refresh ChatListAdapter. Server calls go through the LiveApiClient
 * singleton, passing listeners that hold this activity. onResume starts the periodic tasks, onStop
 * cancels them, and onDestroy unregisters the receiver and releases the client.
 */
package com.landeza.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tortabex.ChatContent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.UserAccount;
import com.landeza.WeakHandler;
import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.ReportBean;
import com.landeza.danmaku.DanmakuChat;
import com.landeza.danmaku.DanmakuSurfaceView;
import com.landeza.ui.ArcMenu;
import com.landeza.ui.GuideOverlay;
import com.landeza.ui.NoLimitSizeTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.NetworkUtils;
import app.common.PrefsHelper;
import app.common.StringUtil;

/**
 * 竖屏视频直播
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PortraitBroadcastingActivity extends BaseBroadcastingActivity implements View.OnClickListener {
    /**
     * Mode codes passed to updateModeIcon to choose which icon to set; the zoom toggle uses the
     * literal 3 in the same switch.
     */
    private static final int MODE_BEAUTY = 0;
    private static final int MODE_CAMERA = 1;
    private static final int MODE_FLASHLIGHT = 2;
    /**
     * Bound kept by MessageHandler: before each danmaku line is added, the oldest entries are
     * removed until fewer than this many remain.
     */
    private static final int MAX_CHAT_SIZE = 1000;
    /**
     * Format for the traffic label; with the int 5 it yields "5KB/s".
     */
    private static String speedFormat = "%1$sKB/s";
    /**
     * Given to danmakuView in initDanmaku, which posts DanmakuChat messages here that become chat
     * list rows.
     */
    public Handler handler = new MessageHandler(this);
    ImageView wineImage;
    private String title;
    private String rtmpUrl;
    private String cid;
    private String zhangyuCid;
    /**
     * Replaced on each showRedPacketDialog call, together with the three input fields below that
     * sendHongbao reads, so sendHongbao needs the popup to have been shown first.
     */
    PopupWindow hongbaoPopup;
    private EditText hongbaoMoneyInput;
    private EditText hongbaoNumberInput;
    private EditText hongbaoTitleInput;
    TextView hongbaoSendCountText;
    String barrelName;
    boolean barrelOpened;
    boolean hongbaoSending;
    private ProgressDialog connectingDialog;
    /**
     * Created in startTimers and shut down both there, before a new pool is made, and in onStop;
     * null while no tasks are scheduled.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Periods in seconds for the three fixed-rate tasks started in startTimers.
     */
    private int chatIntervalSeconds = 10;
    private int rankIntervalSeconds = 120;
    private int heartbeatIntervalSeconds = 180;
    private String networkType = "";
    private double netDropFrame = 0;
    private long bitrate = 0;
    /**
     * Tested for 0 in updateNetworkStatus to start the status bar, and in showConnectingDialog to
     * choose the connecting message over the failure one; onDestroy resets it to 0.
     */
    private int connectState;
    float zoomLevel = 0.0f;
    TextView audienceSubscriberText;

    /**
     * Wall-clock milliseconds taken when the status bar chronometer first starts.
     */
    long startTime;
    /**
     * Set by the first connected network check that starts the chronometer; from then on every
     * check also updates the traffic label.
     */
    private boolean streamStarted;
    EditText titleEdit;
    private ImageView avatarImage;
    private FrameLayout acknowledgmentsLayout;
    private ListView chatListView;
    private DisplayImageOptions imageOptions;
    private ChatListAdapter chatAdapter;
    private DanmakuReceiver danmakuReceiver;
    ArcMenu arcMenu;
    ImageView zoomButton;
    CountDownTimer countDownTimer;

    private NoLimitSizeTextureView previewView;
    private DanmakuSurfaceView danmakuView;
    private View networkStatusBar;
    private View networkStatusOn;
    private ImageView networkSignalImage;
    private ImageView networkQualityImage;
    private ImageView networkTypeImage;
    private TextView networkStatusOff;
    private TextView networkTrafficText;
    SeekBar zoomBar;
    TextView wineText;
    TextView wineTimeText;
    TextView wineNotificationText;
    TextView acknowledgmentsText;
    Chronometer networkTimeChronometer;
    private boolean beautyOn = false;
    private boolean flashOn = false;
    /**
     * Backing list for ChatListAdapter, holding ChatContent entries in arrival order;
     * MessageHandler and DanmakuReceiver append to it.
     */
    private ArrayList chatContents = new ArrayList<>();
    /**
     * Incremented by DanmakuReceiver for two specific gift ids; onThanksClick refuses to go on
     * while it is below 1.
     */
    int acknowledgmentCount = 0;
    /**
     * Running sum of the gift_price extras of gift broadcasts for this channel.
     */
    long giftPriceTotal = 0;
    long rewardTotal = 0;
    /**
     * -1 until a wine task id is known.
     */
    long wineTaskId = -1;
    long wineCount = 0;
    /**
     * Together with wineTaskDone and barrelOpened, these flags choose the branch that onWineClick
     * takes.
     */
    boolean wineTaskRefreshable = true;
    boolean wineTaskDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        hardwareEncode = true;
        super.onCreate(savedInstanceState);

        // Keeps the display on for the whole broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_portrait_broadcasting);
        // The title extra must be non-null, because initViews calls title.length() on it.
        title = getIntent().getStringExtra("title");
        rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        cid = getIntent().getStringExtra("cid");
        // Account name used as this channel's key: gift and reward broadcasts are kept only when
        // their cid extra equals it, and the preference keys in reportStreamStats end with it.
        zhangyuCid = AccountManager.getInstance().getAccountName();
        initPreview();
        // initViews must run before loadAvatar, which reads avatarImage assigned there, and before
        // showGuide, which anchors its steps to titleEdit and acknowledgmentsLayout.
        initViews();
        loadAvatar();
        initDanmaku();
        initChatList();
        loadAssistantData();
        showGuide();
    }

    private void showGuide() {
        // The flag defaults to true, so the guide appears on each launch until false has been
        // stored under this key.
        boolean show = PrefsHelper.getBoolean(getApplicationContext(), "zytv_user_data",
                "gesture_tag_need_show_portrait", true);

        if (show) {
            GuideOverlay overlay = new GuideOverlay(this);

            // The first step points at the title editor. The second points at the thanks button,
            // is placed left and vertically centred, and is shifted by 30 dp converted to pixels.
            overlay.addStep(new GuideOverlay.GuideStep[]{new GuideOverlay.GuideStep(R.drawable.guide_title,
                    new View[]{titleEdit})});
            GuideOverlay.GuideStep step = new GuideOverlay.GuideStep(R.drawable.guide_thanks,
                    Gravity.LEFT | Gravity.CENTER_VERTICAL, new View[]{acknowledgmentsLayout});
            step.setOffset(0, NetworkUtil.dpToPx(this, 30.0F));
            overlay.addStep(new GuideOverlay.GuideStep[]{step});
            overlay.setDismissListener(new PortraitDismissListener(this));
            overlay.show(false);
        }
    }

    private void initDanmaku() {
        danmakuView = (DanmakuSurfaceView) findViewById(R.id.danmaku_surface);
        // Handing over handler lets the danmaku view post DanmakuChat messages, which
        // MessageHandler adds to the chat list.
        danmakuView.setHandler(handler);
        danmakuView.setIsShowMode(false);
        danmakuView.setChannelId(cid);
        danmakuReceiver = new DanmakuReceiver();
        // Only broadcasts with the action "action_danmaku_msg" reach DanmakuReceiver, which then
        // dispatches on the "reason" extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_danmaku_msg");
        // registerAppReceiver limits the receiver to broadcasts from this app.
        DeviceInfo.registerAppReceiver(this, danmakuReceiver, filter);
    }

    private void initChatList() {
        imageOptions = ImageLoaderHelper.getGiftImageOptions();
        chatListView = (ListView) findViewById(R.id.chat_content_list);
        chatListView.setDividerHeight(20);
        chatAdapter = new ChatListAdapter();
        chatListView.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the last entry; with an empty list this passes -1.
        chatListView.setSelection(chatContents.size() - 1);
    }

    private void initViews() {
        // Every clickable control shares this activity as its listener, and onClick dispatches on
        // the view id.
        findViewById(R.id.tv_red_packet).setOnClickListener(this);
        findViewById(R.id.fl_wine).setOnClickListener(this);
        acknowledgmentsLayout = (FrameLayout) findViewById(R.id.fl_acknowledgments);
        acknowledgmentsLayout.setOnClickListener(this);
        findViewById(R.id.iv_finish).setOnClickListener(this);

        wineText = (TextView) findViewById(R.id.tv_wine);
        wineImage=(ImageView)findViewById(R.id.iv_wine);
        wineText.setOnClickListener(this);
        wineTimeText = (TextView) findViewById(R.id.tv_wine_time);
        wineNotificationText = (TextView) findViewById(R.id.wine_notification);
        acknowledgmentsText = (TextView) findViewById(R.id.acknowledgments_notification);
        audienceSubscriberText = (TextView) findViewById(R.id.broadcasting_audience_subscriber);

        networkStatusBar = findViewById(R.id.network_status_bar);
        networkStatusOn = findViewById(R.id.network_status_on);
        networkSignalImage = (ImageView) findViewById(R.id.network_status_signal);
        networkQualityImage = (ImageView) findViewById(R.id.network_status_quality);
        networkTypeImage = (ImageView) findViewById(R.id.network_status_type);
        networkTrafficText = (TextView) findViewById(R.id.network_status_traffic);
        networkTimeChronometer = (Chronometer) findViewById(R.id.network_status_time);
        networkStatusOff = (TextView) findViewById(R.id.network_status_off);

        avatarImage = (ImageView) findViewById(R.id.personal_user_avatar);
        titleEdit = (EditText) findViewById(R.id.et_title);
        // The cursor is placed at the end of the preloaded title.
        titleEdit.setText(title);
        titleEdit.setSelection(title.length());
        titleEdit.setOnEditorActionListener(new TitleEditorActionListener(this));
        titleEdit.setOnFocusChangeListener(new TitleFocusChangeListener(this));
        // The title starts non-focusable, so a tap reaches TitleClickListener instead of giving
        // the field focus and the keyboard at once.
        titleEdit.setFocusable(false);
        titleEdit.setOnClickListener(new TitleClickListener(this));

        zoomBar = (SeekBar) findViewById(R.id.seekBar);
        arcMenu = (ArcMenu) findViewById(R.id.arc_menu);
        findViewById(R.id.iv_beauty).setOnClickListener(this);
        findViewById(R.id.iv_camera).setOnClickListener(this);
        findViewById(R.id.iv_flashligth).setOnClickListener(this);
        zoomButton = (ImageView) findViewById(R.id.iv_zoom);
        zoomButton.setOnClickListener(this);
        // The zoom button shows or hides zoomBar through updateModeIcon case 3, and a camera
        // switch in onClick resets its progress to 0.
        zoomBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        arcMenu.setStateChangeListener(new ArcMenuStateListener(this));
    }

    private void initPreview() {
        previewView = (NoLimitSizeTextureView) findViewById(R.id.txv_preview);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewView.getLayoutParams();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // Aspect ratio of the video, width over height, taken from videoSize.
        float scale = (float) videoSize.getWidth() / videoSize.getHeight();
        // Scale the preview to cover the screen while keeping the video aspect ratio
        if (width / (float) height <= scale) {
            // Screen narrower than the video ratio: the height fills the screen and the extra
            // width is centred by a negative left margin. For example, a 1080x1920 screen and a
            // 1280x720 video give scale 1.777, size 3413x1920 and leftMargin -(3413-1080)/2 =
            // -1166.
            previewView.setFixedSize((int) (height * scale), height);
            params.leftMargin = -((int) (height * scale) - width) / 2;
        } else {
            // Screen wider than the video ratio: the width fills the screen and the extra height
            // is centred by a negative top margin. For example, a 1080x1920 screen and a 480x960
            // video give scale 0.5, size 1080x2160 and topMargin -(2160-1920)/2 = -120.
            previewView.setFixedSize(width, (int) (width / scale));
            params.topMargin = -((int) (width / scale) - height) / 2;
        }
        previewView.setLayoutParams(params);
        // The activity itself gets the surface texture callbacks for the preview.
        previewView.setSurfaceTextureListener(this);
    }

    private void toggleFlash() {
        // The flag flips only while isCapturing reports true; otherwise a toast is shown and the
        // flag stays as it was.
        if (isCapturing()) {
            flashOn = !flashOn;
        } else {
            Toast.makeText(this, getString(R.string.camera_flash_not_support),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void updateModeIcon(ImageView btnMode, int mode) {
        switch (mode) {
            case MODE_BEAUTY:
                if (beautyOn) {
                    btnMode.setImageResource(R.drawable.beauty_on);
                } else {
                    btnMode.setImageResource(R.drawable.beauty_off);
                }
                break;
            case MODE_CAMERA:
                btnMode.setImageResource(R.drawable.camera);
                break;
            case MODE_FLASHLIGHT:
                if (flashOn) {
                    btnMode.setImageResource(R.drawable.flashlight_on);
                } else {
                    btnMode.setImageResource(R.drawable.flashlight_off);
                }
                break;
            // Code 3 is the zoom toggle sent by onClick: it shows or hides zoomBar and sets the
            // selected or normal icon to match, so the icon follows the bar's visibility.
            case 3:
                if (zoomBar.getVisibility() == View.VISIBLE) {
                    zoomBar.setVisibility(View.GONE);
                    btnMode.setImageResource(R.drawable.zoom_nomal);
                } else {
                    zoomBar.setVisibility(View.VISIBLE);
                    btnMode.setImageResource(R.drawable.zoom_selected);
                }
                break;
        }
    }

    private void loadAvatar() {
        UserAccount user = AccountManager.getInstance().getUserInfo();
        // The avatar loads only when the view exists, the account reports logged in and user info
        // is present; the image URI handed to the loader is whatever getEmail returns.
        if (null != avatarImage && AccountManager.getInstance().isLoggedIn() && null != user) {
            ImageLoader.getInstance().displayImage(user.getEmail(), avatarImage, ImageLoaderHelper.getPersonalAvatarOptions());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that NetworkUtil.isFastClick flags are dropped before any dispatch.
        if (NetworkUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_beauty:
                // The beauty flag drives both setMirror and the icon; like the camera and flash
                // actions, it collapses the arc menu afterwards.
                beautyOn = !beautyOn;
                setMirror(beautyOn);
                updateModeIcon((ImageView) v, MODE_BEAUTY);
                arcMenu.toggleMenu();
                ToastUtil.showToast(this, beautyOn ? "美颜开启" : "美颜关闭");
                break;
            case R.id.iv_camera:
                updateModeIcon((ImageView) v, MODE_CAMERA);
                stopCapture();
                // After switching camera, the flash flag and zoom progress are reset to 0. The
                // icon is updated before stopCapture.
                flashOn = false;
                zoomBar.setProgress(0);
                arcMenu.toggleMenu();
                break;
            case R.id.iv_flashligth:
                toggleFlash();
                updateModeIcon((ImageView) v, MODE_FLASHLIGHT);
                arcMenu.toggleMenu();
                break;
            case R.id.iv_zoom:
                // Zoom leaves the arc menu open, unlike the other camera actions.
                updateModeIcon((ImageView) v, 3);
                break;
            case R.id.tv_red_packet:
                showRedPacketDialog();
                break;
            case R.id.fl_wine:
            // The wine frame and its text label lead to the same handler.
            case R.id.tv_wine:
                onWineClick();
                break;
            case R.id.fl_acknowledgments:
                onThanksClick();
                break;
            case R.id.iv_finish:
                // The finish button goes through onBackPressed, so closing always asks for
                // confirmation first.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void loadAssistantData() {
        // Makes one request at startup; ViewerCountListener receives this activity so it can apply
        // the result.
        LiveApiClient.getInstance().fetchRebackNumber(new ViewerCountListener(PortraitBroadcastingActivity.this));
    }

    private void onWineClick() {
        // Checks run in order: an opened barrel comes first, then a finished task, then a
        // refreshable one, and only when none apply is the confirm window shown. String.replace
        // treats "$1" as plain text, so the placeholder in the resource is swapped for barrelName
        // without regex rules.
        if (barrelOpened) {
            String tip = getString(R.string.barrel_opened_already);
            tip = tip.replace("$1", barrelName);
            Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
            loadWineTask();
        } else if (wineTaskDone) {
            ToastUtil.showToast(this, "酒桶任务已完成");
        } else if (wineTaskRefreshable) {
            ToastUtil.showToast(this, "正在刷新酒桶任务");
            // The opened and refreshable branches both reload the task state through loadWineTask.
            loadWineTask();
        } else {
            String tip = getString(R.string.barrel_open_title);
            tip = tip.replace("$1", barrelName);
            // The confirm window offers the cancel and open labels; its listener receives this
            // activity.
            ToastUtil.showLoginWindow(this, previewView, tip, "取消", "开启", new StopBroadcastDialogListener(this));
        }
    }

    private void showRedPacketDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, so text typed into an earlier popup is not carried
        // over.
        View view = inflater.inflate(R.layout.layout_assistant_send_hongbao, null, false);
        View sendLayout = view.findViewById(R.id.hongbao_send_popup);

        ImageView help = (ImageView) view.findViewById(R.id.hongbao_help);
        help.setVisibility(View.GONE);
        ImageView close = (ImageView) view.findViewById(R.id.hongbao_close);
        hongbaoMoneyInput = (EditText) view.findViewById(R.id.hongbao_money);
        hongbaoNumberInput = (EditText) view.findViewById(R.id.hongbao_number);
        hongbaoTitleInput = (EditText) view.findViewById(R.id.hongbao_title);
        hongbaoSendCountText = (TextView) view.findViewById(R.id.hongbao_send_count);
        // The count is hidden here. fetchHongbaoCount is started right after and sends its result
        // to PortraitHongbaoCountListener.
        hongbaoSendCountText.setVisibility(View.INVISIBLE);
        LiveApiClient.getInstance().fetchHongbaoCount(zhangyuCid, new PortraitHongbaoCountListener(PortraitBroadcastingActivity.this));
        TextView send = (TextView) view.findViewById(R.id.hongbao_send_button);

        final View helpLayout = view.findViewById(R.id.hongbao_help_popup);
        // Tapping the help panel runs HideOnClickListener on that same panel.
        helpLayout.setOnClickListener(new HideOnClickListener(PortraitBroadcastingActivity.this, helpLayout));

        // The fourth argument makes the popup focusable so its text fields can take keyboard
        // input; touches outside are allowed as well.
        hongbaoPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hongbaoPopup.setOutsideTouchable(true);
        hongbaoPopup.showAtLocation(previewView, Gravity.CENTER, 0, 0);
        // Tapping the root runs the dismiss listener. The send area gets its own no-op click
        // listener, so taps inside the form are consumed there and never reach the root.
        view.setOnClickListener(new DialogDismissListener(PortraitBroadcastingActivity.this));
        sendLayout.setOnClickListener(new PortraitNoOpClickListener(PortraitBroadcastingActivity.this));
        // The help icon, hidden above, is still given a listener that toggles the help panel.
        help.setOnClickListener(new VisibilityToggleListener(PortraitBroadcastingActivity.this, helpLayout));
        close.setOnClickListener(new DialogCloseListener(PortraitBroadcastingActivity.this));
        // Send taps go through LoginCheckClickListener rather than calling sendHongbao directly.
        send.setOnClickListener(new LoginCheckClickListener(PortraitBroadcastingActivity.this));
    }

    private void onThanksClick() {
        // Thanks needs at least one counted gift and a live network before checkTaskStatus is
        // called.
        if (acknowledgmentCount < 1) {
            ToastUtil.showToast(PortraitBroadcastingActivity.this, "暂无可答谢观众");
        } else if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(this, "网络连接异常,请稍后重试");
        } else {
            LiveApiClient.getInstance().checkTaskStatus(new ThanksCallback(PortraitBroadcastingActivity.this));
        }
    }

    final void loadHongbaoCount() {
        // Sends the count request; PortraitBarrelOpenCallback receives this activity to handle the
        // reply.
        LiveApiClient.getInstance().fetchDirectorSendCount(new PortraitBarrelOpenCallback(PortraitBroadcastingActivity.this));
    }

    final void sendHongbao() {
        // Checks run in a fixed order and each failure shows one toast and returns: empty money,
        // money with a decimal part, money outside 1..5000 or not all digits, a count that is not
        // all digits, a count below 10, then no network.
        String money = hongbaoMoneyInput.getText().toString();
        if (StringUtil.isEmpty(money)) {
            Toast.makeText(PortraitBroadcastingActivity.this, getString(R.string.hongbao_input_money_empty),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        //Can't put a decimal point
        if (money.matches("^\\d+(\\.\\d+)+$")) {
            // "12.5" matches the pattern and gets this toast, while "12." does not match and falls
            // through to the overflow toast further down.
            Toast.makeText(PortraitBroadcastingActivity.this, getString(R.string.hongbao_input_money_no_decimal),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        //Check the amount
        if (money.matches("^\\d+$")) {
            int intMoney;
            try {
                // A digit string too long for an int becomes Integer.MAX_VALUE, so it fails the
                // 5000 limit instead of throwing; "0" fails the lower bound and "5000" passes.
                intMoney = Integer.parseInt(money);
            } catch (NumberFormatException e) {
                intMoney = Integer.MAX_VALUE;
            }
            if (intMoney < 1 || intMoney > 5000) {
                Toast.makeText(PortraitBroadcastingActivity.this,
                        getString(R.string.hongbao_input_money_overflow), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Any other text, such as "-3" or "1e3", gets the same overflow toast.
            Toast.makeText(PortraitBroadcastingActivity.this,
                    getString(R.string.hongbao_input_money_overflow), Toast.LENGTH_SHORT).show();
            return;
        }
        //Check number
        String number = hongbaoNumberInput.getText().toString();
        if (!number.matches("^\\d+$")) {
            Toast.makeText(PortraitBroadcastingActivity.this,
                    getString(R.string.hongbao_input_number_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // At least 10 packets are required. A digit string beyond int range gets the same toast.
        int intNumber;
        try {
            intNumber = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            intNumber = 0;
        }
        if (intNumber < 10) {
            Toast.makeText(PortraitBroadcastingActivity.this,
                    getString(R.string.hongbao_input_number_error), Toast.LENGTH_SHORT).show();
            return;
        }
        String title = hongbaoTitleInput.getText().toString();
        // An empty title falls back to the field's hint text.
        title = StringUtil.isEmpty(title) ? (String) hongbaoTitleInput.getHint() : title;
        if (!NetworkUtil.isNetworkConnected(PortraitBroadcastingActivity.this)) {
            ToastUtil.showToast(PortraitBroadcastingActivity.this, "网络连接异常,请稍后重试");
            return;
        }
        // The raw strings are sent rather than the parsed ints, so "0050" passes the checks as 50
        // but is sent as typed.
        LiveApiClient.getInstance().sendHongbao(title, money, number, new BarrelErrorCallback(PortraitBroadcastingActivity.this));
    }

    final void loadWineTask() {
        // Looks up the user by zhangyuCid; BarrelStatusListener receives the result along with
        // this activity.
        LiveApiClient.getInstance().lookupUser(zhangyuCid, new BarrelStatusListener(PortraitBroadcastingActivity.this));
    }

    final void loadAudienceCount() {
        // Requests the online count; PortraitAudienceCountListener receives this activity to apply
        // it.
        LiveApiClient.getInstance().fetchOnlineCount(new PortraitAudienceCountListener(PortraitBroadcastingActivity.this));
    }

    final void updateNetworkStatus() {
        Context context = PortraitBroadcastingActivity.this;
        // When the type is NONE the method changes nothing, and the earlier icons and labels stay
        // as they were.
        NetworkUtils.NetworkType netType = NetworkUtils.getConnectionType(context);
        if (netType != NetworkUtils.NetworkType.NONE) {
            networkStatusOn.setVisibility(View.VISIBLE);
            networkStatusOff.setVisibility(View.GONE);
            if (netType == NetworkUtils.NetworkType.MOBILE_4G) {
                networkTypeImage.setImageResource(R.drawable.network_status_type_4g);
                networkType = "4g";
            } else if (netType == NetworkUtils.NetworkType.MOBILE_3G) {
                networkTypeImage.setImageResource(R.drawable.network_status_type_3g);
                networkType = "3g";
            } else if (netType == NetworkUtils.NetworkType.MOBILE_E) {
                networkTypeImage.setImageResource(R.drawable.network_status_type_e);
                networkType = "e";
            } else {
                networkTypeImage.setImageResource(R.drawable.network_status_type_wifi);
                networkType = "wifi";
            }

            // Level 3 shows the fullest signal icon and good quality; 2 and 1 both show medium
            // quality with fewer bars; any other value shows one bar and weak quality.
            int signalLevel = NetworkUtils.getWifiSignalLevel(context, netType);
            if (signalLevel == 3) {
                networkSignalImage.setImageResource(R.drawable.network_status_signal_4);
                networkQualityImage.setImageResource(R.drawable.network_status_quality_good);
            } else if (signalLevel == 2) {
                networkSignalImage.setImageResource(R.drawable.network_status_signal_3);
                networkQualityImage.setImageResource(R.drawable.network_status_quality_mid);
            } else if (signalLevel == 1) {
                networkSignalImage.setImageResource(R.drawable.network_status_signal_2);
                networkQualityImage.setImageResource(R.drawable.network_status_quality_mid);
            } else {
                networkSignalImage.setImageResource(R.drawable.network_status_signal_1);
                networkQualityImage.setImageResource(R.drawable.network_status_quality_weak);
            }
            // Runs once: the first connected check with connectState 0 shows the bar, records
            // startTime and starts the chronometer, and streamStarted keeps it from repeating.
            if (!streamStarted && connectState == 0) {
                networkStatusBar.setVisibility(View.VISIBLE);
                startTime = System.currentTimeMillis();
                networkTimeChronometer.setOnChronometerTickListener(new BroadcastTimerTickListener(PortraitBroadcastingActivity.this));
                networkTimeChronometer.start();
                streamStarted = true;
            }
            if (streamStarted) {
                long traffic = getPort();
                // The getPort value is divided by 1024 and truncated, e.g. 5300 becomes 5 and is
                // shown as "5KB/s".
                networkTrafficText.setText(String.format(speedFormat, (int) (traffic / 1024)));
            }
        }
    }

    private void confirmExit() {
        ToastUtil.showLoginWindow(this, previewView, "确定要关闭直播么？", "继续直播", "关闭直播", new FinishBroadcastDialogListener(PortraitBroadcastingActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back with repeat count 0 on SDK levels above 5 goes to onBackPressed; held-down repeats
        // and other keys go to the default handler.
        if (Integer.parseInt(Build.VERSION.SDK) > 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it opens the confirmation window, and that window's
        // listener decides.
        confirmExit();
    }

    /**
     * Three fixed-rate tasks run here. UiRefreshRunnable first runs at 3 s, then every 10 s.
     * PortraitHeartbeatRunnable first runs at 120 s, then every 120 s. HeartbeatTaskRunnable runs at
     * once, then every 180 s. The pool has one thread per task.
     */
    private void startTimers() {
        if (null != scheduler) {
            // Shutting down the previous pool keeps repeated onResume calls from stacking
            // duplicate tasks.
            scheduler.shutdownNow();
        }
        scheduler = Executors.newScheduledThreadPool(3);
        scheduler.scheduleAtFixedRate(new UiRefreshRunnable(PortraitBroadcastingActivity.this), 3, chatIntervalSeconds, TimeUnit.SECONDS);
        scheduler.scheduleAtFixedRate(new PortraitHeartbeatRunnable(PortraitBroadcastingActivity.this), rankIntervalSeconds, rankIntervalSeconds, TimeUnit.SECONDS);
        scheduler.scheduleAtFixedRate(new HeartbeatTaskRunnable(PortraitBroadcastingActivity.this), 0, heartbeatIntervalSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimers();
    }

    @Override
    public void onPause() {
        Log.i("TAG", "## -----> onPause");
        super.onPause();
        // Dismissed and dropped so the next showConnectingDialog builds a fresh dialog.
        if (null != connectingDialog) {
            connectingDialog.dismiss();
            connectingDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != scheduler) {
            // Pairs with onResume: the tasks stop while the screen is not visible and restart in a
            // new pool on resume.
            scheduler.shutdownNow();
            scheduler = null;
        }
        Toast.makeText(getApplicationContext(), getString(R.string.broadcasting_stopped), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != danmakuReceiver) {
            // Unregisters the receiver that initDanmaku registered.
            unregisterReceiver(danmakuReceiver);
        }
        // Clears the status bar display and resets the flags that updateNetworkStatus checks
        // before starting the chronometer.
        networkStatusBar.setVisibility(View.GONE);
        networkTrafficText.setText("0Kb");
        connectState = 0;
        streamStarted = false;
        // Releases the shared LiveApiClient instance once the screen is destroyed.
        LiveApiClient.getInstance().release();
    }

    final void reportStreamStats() {
        // Preference keys end with zhangyuCid, so each account keeps its own values. The target
        // bitrate defaults to 750000 and is divided by 1000 before reporting, e.g. 750000 becomes
        // 750.
        int bitrate = PrefsHelper.getInt(getApplicationContext(),
                "ksy_record_client_config",
                "ksy_config_videobitrate" + zhangyuCid,
                750000);

        String partition = PrefsHelper.getString(getApplicationContext(),
                "file_assistant_category",
                "key_assistant_category" + zhangyuCid, "");

        String subpartition = PrefsHelper.getString(getApplicationContext(),
                "file_assistant_category",
                "key_assistant_subcategory" + zhangyuCid, "");

        ReportBean reportBean = new ReportBean();
        // The field bitrate goes to setBitrate, while the local preference value goes only to the
        // target bitrate.
        reportBean.setBitrate(this.bitrate);
        reportBean.setFengyun_cid(cid);
        reportBean.setMatch(partition);
        reportBean.setNet_dropframe(netDropFrame);
        if (AccountManager.getInstance().getUserInfo() != null) {
            reportBean.setStreamcode(AccountManager.getInstance().getUserInfo().getRegion());
        }
        reportBean.setTarget_bitrate(bitrate / 1000);
        reportBean.setType(subpartition);
        reportBean.setZhangyu_cid(zhangyuCid);
        reportBean.setWifi(networkType);
        reportBean.setVideoFrameWidth(ApiUrls.LiveConfig.cachedStatus + "");
        reportBean.setVideoFrameHeight(ApiUrls.LiveConfig.cachedFlag + "");
        reportBean.setDeviceimei(ApiUrls.LiveConfig.cachedRoomId);

        // If Gson throws, the heartbeat is still sent, with an empty body.
        String requestBody = "";
        try {
            Gson gson = new Gson();
            requestBody = gson.toJson(reportBean, ReportBean.class);
        } catch (Exception e) {
            requestBody = "";
        }
        LiveApiClient.getInstance().sendHeartbeat(requestBody, new NoOpTitleCallback(PortraitBroadcastingActivity.this));
    }

    public void showConnectingDialog() {
        // The dialog is built once and reused until dismissConnectingDialog or onPause clears it,
        // so its message reflects connectState at build time: 0 gives the connecting tip and any
        // other value the failure tip.
        if (null == connectingDialog) {
            connectingDialog = new ProgressDialog(this);
            connectingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (connectState == 0) {
                connectingDialog.setMessage(getString(R.string.dialog_connecting_tip));
            } else {
                connectingDialog.setMessage(getString(R.string.dialog_connecting_fail));
            }
            connectingDialog.setIndeterminate(false);
            connectingDialog.setCancelable(false);
        }
        connectingDialog.show();
        // Each call posts a DelayedRefreshRunnable on arcMenu's queue to run 3000 ms later.
        arcMenu.postDelayed(new DelayedRefreshRunnable(PortraitBroadcastingActivity.this), 3000);
    }

    public void dismissConnectingDialog() {
        // The reference is cleared only when the dialog is showing; a dialog that was built but is
        // hidden is kept for reuse.
        if (null != connectingDialog && connectingDialog.isShowing()) {
            connectingDialog.dismiss();
            connectingDialog = null;
        }
    }

    @Override
    public void onOpenConnectionResult(final int result) {
        // Any non-zero result counts as failure: a toast is shown and the activity finishes.
        if (result != 0) {
            ToastUtil.showToast(PortraitBroadcastingActivity.this, "连接失败.");
            finish();
        } else {
            ToastUtil.showToast(PortraitBroadcastingActivity.this, "连接成功，开始直播.");
        }
    }

    private class DanmakuReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All handling is keyed on the reason extra, and reasons not listed here are ignored.
            final String action = intent.getAction();
            final String reason = intent.getStringExtra("reason");
            if (StringUtil.isEqual(action, "action_danmaku_msg")) {
                if (StringUtil.isEqual(reason, "reason_gift_msg")) {
                    // Gift rows are added only for this channel, when the cid extra equals
                    // zhangyuCid.
                    if (StringUtil.isEqual(intent.getStringExtra("cid"), zhangyuCid)) {
                        ChatContent chatContent = new ChatContent(intent.getStringExtra("user_name"), "", "", false, intent.getStringExtra("user_avatar_url"));
                        chatContent.setSayTime(System.currentTimeMillis());
                        chatContent.setChatType("gift");
                        chatContent.setGiftUrl(intent.getStringExtra("gift_url"));
                        // gift_number defaults to 1 and is stored with a counter suffix, e.g. 3
                        // becomes "3个".
                        chatContent.setGiftNum(intent.getIntExtra("gift_number", 1) + "个");
                        long giftTotalPrice = intent.getLongExtra("gift_price", 0L);
                        // Adds gift_price, which defaults to 0, to the running total.
                        giftPriceTotal = giftTotalPrice + giftPriceTotal;
                        chatContent.setAnchor_name(intent.getStringExtra("runame"));
                        chatContents.add(chatContent);
                        chatAdapter.notifyDataSetChanged();
                        // Each addition scrolls the list to the newest row.
                        chatListView.setSelection(chatContents.size() - 1);
                        final String giftId = intent.getStringExtra("gift_id");
                        // Only these gifts count towards the acknowledgment counter
                        if (StringUtil.isEqual(giftId, "1427966874087") || StringUtil.isEqual(giftId, "1440580139206")) {
                            acknowledgmentCount++;
                            if (acknowledgmentCount > 0) {
                                acknowledgmentsText.setText(Integer.toString(acknowledgmentCount));
                                acknowledgmentsText.setVisibility(View.VISIBLE);
                            } else {
                                acknowledgmentsText.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (StringUtil.isEqual(reason, "reason_reward_msg")) {
                    if (StringUtil.isEqual(intent.getStringExtra("cid"), zhangyuCid)) {
                        ChatContent chatContent = new ChatContent(intent.getStringExtra("uname"), "", "", false, intent.getStringExtra("upic"));
                        chatContent.setSayTime(System.currentTimeMillis());
                        chatContent.setChatType("reward");
                        // The reward amount string is stored as the chat text, which
                        // RewardViewHolder shows as the amount.
                        chatContent.setChat(intent.getStringExtra("rewardRMB"));
                        chatContents.add(chatContent);
                        chatAdapter.notifyDataSetChanged();
                        chatListView.setSelection(chatContents.size() - 1);
                    }
                } else if (StringUtil.isEqual(reason, "reason_cask_finish")) {
                    ToastUtil.showToast(PortraitBroadcastingActivity.this, "酒桶任务完成");
                    // The finish and failure toasts are both followed by loadWineTask, so the wine
                    // state is fetched again.
                    loadWineTask();
                } else if (StringUtil.isEqual(reason, "resaon_cask_failed")) {
                    ToastUtil.showToast(PortraitBroadcastingActivity.this, "酒桶任务失败");
                    loadWineTask();
                } else if (StringUtil.isEqual(reason, "reason_cask_update")) {
                    // current_num defaults to 0 and replaces the wine badge text.
                    wineNotificationText.setText(intent.getIntExtra("current_num", 0) + "");
                } else if (StringUtil.isEqual(reason, "reason_channel_closed")) {
                    String closeReason = intent.getStringExtra("closeReason");
                    long closeUntil = intent.getLongExtra("closeUntil", 0);
                    // closeUntil is formatted as yyyy-MM-dd HH:mm for the message; a missing extra
                    // gives 0.
                    String formattedTime = NetworkUtil.formatDate("yyyy-MM-dd HH:mm", closeUntil);
                    String text = "由于" + closeReason + "被关停直播间，" + "解封时间为:" + formattedTime;
                    ToastUtil.showToast(PortraitBroadcastingActivity.this, text);
                    // The broadcast screen finishes right after the toast.
                    finish();
                }
            }
        }
    }

    /**
     * Sends a GET through HttpUtils.getRequest with zhangyuCid as uid, prints the reply and
     * ignores any exception.
     */
    class PlayTestThread extends Thread {
        @Override
        public void run() {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("uid", zhangyuCid);
                String result = HttpUtils.getRequest(ApiUrls.SEND_PLAY_END_SUGGEST_URL, params);
                System.out.println("-----portrait--test--->play end=" + result);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holders cache a row's child views, one holder class per view type, stored in the row's tag.
     */
    static class ChatViewHolder {
        private TextView userNameText;
        private TextView messageText;

        public ChatViewHolder(View view) {
            userNameText = (TextView) view.findViewById(R.id.chat_user_name);
            messageText = (TextView) view.findViewById(R.id.chat_user_message);
        }
    }

    static class GiftViewHolder {
        private TextView userNameText;
        private ImageView giftImage;
        private TextView anchorNameText;
        private TextView giftNumText;

        public GiftViewHolder(View view) {
            userNameText = (TextView) view.findViewById(R.id.gift_item_user_name);
            giftImage = (ImageView) view.findViewById(R.id.gift_item_gift_img);
            anchorNameText = (TextView) view.findViewById(R.id.chat_anchor_name);
            giftNumText = (TextView) view.findViewById(R.id.gift_num);
        }
    }

    static class RewardViewHolder {
        private TextView userNameText;
        private TextView rewardNumText;

        public RewardViewHolder(View view) {
            userNameText = (TextView) view.findViewById(R.id.reward_item_user_name);
            rewardNumText = (TextView) view.findViewById(R.id.reward_num);
        }
    }

    /**
     * Adapter over chatContents with three row kinds: plain chat, gift and reward.
     */
    class ChatListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return chatContents.size();
        }

        @Override
        public Object getItem(int position) {
            return chatContents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover the three codes from getItemViewType, so ListView only recycles a row
            // into a position of the same type and the tag casts in getView stay valid.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // "gift" maps to 1, "reward" to 2, and any other chat type to 0.
            return StringUtil.isEqual(((ChatContent) chatContents.get(position)).getChatType(), "gift") ? 1 : StringUtil.isEqual(((ChatContent) chatContents.get(position)).getChatType(), "reward") ? 2 : 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            int type = getItemViewType(position);
            ChatViewHolder chatViewHolder = null;
            GiftViewHolder giftViewHolder = null;
            RewardViewHolder rewardViewHolder = null;

            // New rows are inflated for their type and get a new holder; recycled rows reuse the
            // holder from their tag.
            if (view == null) {
                if (type == 0) {
                    view = getLayoutInflater().inflate(R.layout.view_portrait_player_gift_chat_district_listview_item, parent, false);
                    chatViewHolder = new ChatViewHolder(view);
                    view.setTag(chatViewHolder);
                } else if (type == 1) {
                    view = getLayoutInflater().inflate(R.layout.view_portrait_player_gift_listview_gift_item, parent, false);
                    giftViewHolder = new GiftViewHolder(view);
                    view.setTag(giftViewHolder);
                } else if (type == 2) {
                    view = getLayoutInflater().inflate(R.layout.view_portrait_player_gift_listview_reward_item, parent, false);
                    rewardViewHolder = new RewardViewHolder(view);
                    view.setTag(rewardViewHolder);
                }
            } else {
                if (type == 0) {
                    chatViewHolder = (ChatViewHolder) view.getTag();
                } else if (type == 1) {
                    giftViewHolder = (GiftViewHolder) view.getTag();
                } else if (type == 2) {
                    rewardViewHolder = (RewardViewHolder) view.getTag();
                }
            }

            if (type == 0) {
                chatViewHolder.messageText.setText(((ChatContent) chatContents.get(position)).getChat());
                // When the nickname equals the signed-in user's name, a fixed label replaces it.
                chatViewHolder.userNameText.setText(StringUtil.isEqual(AccountManager.getInstance().getUserName(), ((ChatContent) chatContents.get(position)).getNickName()) ? "我" : ((ChatContent) chatContents.get(position)).getNickName());
            } else if (type == 1) {
                giftViewHolder.userNameText.setText(((ChatContent) chatContents.get(position)).getNickName());
                ImageLoader.getInstance().displayImage(((ChatContent) chatContents.get(position)).getGiftUrl(), giftViewHolder.giftImage, imageOptions);
                giftViewHolder.giftNumText.setText(((ChatContent) chatContents.get(position)).getGiftNum());
                // The anchor label is fixed text, so the anchor name that DanmakuReceiver stores
                // is not read here.
                giftViewHolder.anchorNameText.setText("你");
            } else if (type == 2) {
                rewardViewHolder.userNameText.setText(((ChatContent) chatContents.get(position)).getNickName());
                rewardViewHolder.rewardNumText.setText(((ChatContent) chatContents.get(position)).getChat());
            }
            return view;
        }
    }

    /**
     * Turns danmaku messages posted to handler into plain chat rows on chatContents.
     */
    private static class MessageHandler extends WeakHandler {
        private PortraitBroadcastingActivity activity;

        public MessageHandler(PortraitBroadcastingActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message paramMessage) {
            if (activity != null) {
                final DanmakuChat danmakuChat = (DanmakuChat) paramMessage.obj;
                // Messages of the head-image type are skipped; every other message becomes a chat
                // row.
                if (!StringUtil.isEqual(danmakuChat.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG)) {
                    // Trims from the front: with 1000 entries, one is removed and the new one is
                    // added, so the list is back at 1000.
                    while (activity.chatContents.size() >= MAX_CHAT_SIZE) {
                        activity.chatContents.remove(0);
                    }
                    final String charName = danmakuChat.nickName;
                    final String chat = danmakuChat.chatText;
                    final String avatarUrl = danmakuChat.getAvatarUrl();

                    // The second constructor argument holds the chat text that type 0 rows
                    // display.
                    ChatContent chatContent = new ChatContent(charName, chat, "", false, avatarUrl);
                    chatContent.setSayTime(System.currentTimeMillis());
                    activity.chatContents.add(chatContent);
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.chatListView.setSelection(activity.chatContents.size() - 1);
                }
            }
        }
    }
}
