/*
 * Runs a landscape live-broadcast screen: it shows the camera preview, a bullet-comment (danmaku)
 * overlay, network and mission status bars, and buttons for thanking fans, opening a treasure box
 * and sending red envelopes (hongbao). onCreate reads the title and cid, builds every view through
 * initViews, and sends one stats report; onResume restarts a two-task scheduler that onStop shuts
 * down, and onDestroy releases the danmaku parts and the receiver. Server requests go through the
 * LiveApiClient singleton, with callback objects that are given this activity. A tap on the screen
 * flips between the floating control panel and the status bars, and toggleOverlay keeps the two
 * mutually exclusive. Fields such as broadcastStarted, connectionState, barrelOpened and
 * thanksCount are shared by the UI methods, the broadcast receiver and the callbacks.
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
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.landeza.R;
import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.ReportBean;
import com.landeza.ApiUrls.LiveConfig;
import com.landeza.danmaku.DanmakuCompoundView;
import com.landeza.danmaku.DanmakuManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.NetworkUtils;
import app.common.NetworkUtils.NetworkType;
import app.common.PrefsHelper;
import app.common.DeviceInfo;
import app.common.StringUtil;

/**
 * 横屏直播界面
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LandscapeBroadcastingActivity extends BaseBroadcastingActivity
{
    private static final int ZERO_VALUE = 0;

    /**
     * Traffic label pattern; %1$s takes whatever getPort() / 1024 yields, so a port value of
     * 204800 shows as "200KB/s".
     */
    private static String speedFormat = "%1$sKB/s";

    /**
     * Top status bar; visible only while the overlay panel is hidden, and also used as the Handler
     * target for the delayed start task in showProgress.
     */
    private View broadcastingStatusBar;
    TextView audienceSubscriberText;
    private View networkStatusBar, networkStatusOn;
    private TextView networkStatusOff;
    private ImageView signalImage, qualityImage, networkTypeImage;
    private TextView trafficText;
    Chronometer durationChronometer;

    View missionStatusBar;
    TextView missionProgressText, missionTimeText; // 宝箱进度
    /**
     * Wall-clock time in milliseconds at which the duration chronometer was started in
     * updateNetworkStatus.
     */
    long startTime;
    boolean barrelOpened, flagV;

    String barrelName; // 宝箱名称

    /**
     * Becomes true the first time updateNetworkStatus sees a connection, so the chronometer starts
     * only once; it is reset in onDestroy.
     */
    private boolean broadcastStarted;
    /**
     * Read as 0 to mean that no connection attempt has failed yet; it picks the progress-dialog
     * message and gates the chronometer start.
     */
    private int connectionState;

    private ProgressDialog progressDialog;

    // 感谢粉丝按钮区域
    private View userInteractionPanel;
    View thanksButton;
    private ImageView barrelButton, hongbaoButton; // 宝箱和红包按钮
    private ImageView flashButton;//打开闪关灯
    private TextView zoomButton;//控制焦距缩放
    TextView thanksNotificationText;
    /**
     * Count of qualifying thank-you gifts received through DanmakuReceiver; it is shown on the
     * thanks button whenever the overlay is hidden.
     */
    int thanksCount;

    // 浮动控制界面
    View overlayControlPanel;
    private ClickListener clickListener;
    PopupWindow hongbaoPopup;
    /**
     * Reassigned every time showHongbaoPopup inflates a new popup, so sendHongbao always reads the
     * fields of the latest popup.
     */
    private EditText hongbaoMoneyEdit, hongbaoNumberEdit, hongbaoTitleEdit;
    TextView hongbaoSendCountText;

    // 调度器
    private ScheduledExecutorService scheduler;

    // 弹幕组件
    private DanmakuReceiver danmakuReceiver;
    private DanmakuManager danmakuManager;
    private DanmakuCompoundView danmakuMsgArea, danmakuChatArea;

    // 屏幕触控状态
    private int touchState;
    /**
     * Raw screen coordinates of the last ACTION_DOWN.
     */
    private float downX, downY;

    /**
     * Both come from the launch Intent and may be null if the extras are missing; cid becomes the
     * danmaku room id and the reported cid.
     */
    private String title, cid;
    /**
     * 直播帐号名
     */
    private String zhangyuCid;

    private boolean flagW = false;
    private boolean flashOn = false;
    private int counterY = 0;

    private TextureView previewTexture;

    // 设置上报间隔(秒)
    private int statsIntervalSeconds = 10;
    /**
     * Heartbeat period in seconds for LandscapeHeartbeatRunnable; the first run also waits this
     * long (120 s).
     */
    private int feedbackPeriodSeconds = 120;

    /**
     * Network label sent in reportStats; stays empty until updateNetworkStatus first sees a
     * connection.
     */
    private String wifiType = "";

    private double netDropFrame = 0;

    private long bitrate = 0;

    // 缩放档位及对应的显示倍数
    float[] zoomLevelsScale = {0.0F, 0.3F, 0.7F, 1.0F};
    /**
     * Parallel to zoomLevelsScale: entry i is the label shown when scale entry i is applied, e.g.
     * index 2 applies 0.7 and shows "2.0x".
     */
    float[] zoomLevelsLabel = {1.0F, 1.5F, 2.0F, 3.0F};
    /**
     * Index into both zoom arrays; it starts at 0, which matches the initial "1.0x" label set in
     * initOverlay.
     */
    int zoomIndex = 0;

    /**
     * Sets up the window, reads parameters, builds the views and sends an initial stats report.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        hardwareEncode = false;

        super.onCreate(savedInstanceState);

        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 设置页面
        setContentView(R.layout.activity_landscape_broadcasting);

        DeviceInfo.getInstance().init(this);
        AccountManager.getInstance();

        // 获取页面参数
        Intent intent = getIntent();
        // title and cid must be read before initViews, because initOverlay shows title and
        // initDanmaku passes cid as the room id.
        title = intent.getStringExtra("title");
        cid = intent.getStringExtra("cid");
        zhangyuCid = AccountManager.getInstance().getAccountName();

        initViews();
        // Sends one stats report at once; later heartbeats come from the scheduler that
        // startTimers creates.
        reportStats();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // All three bars start hidden on every resume; updateNetworkStatus and toggleOverlay make
        // them visible again later.
        broadcastingStatusBar.setVisibility(View.GONE);
        networkStatusBar.setVisibility(View.GONE);
        missionStatusBar.setVisibility(View.GONE);
        trafficText.setText("0Kb");//每次暂停,流量数据失效

        // Creates a new scheduler on every resume, pairing with the shutdown done in onStop.
        startTimers();
    }

    @Override
    public void onPause()
    {
        Log.i("TAG", "## -----> onPause");

        super.onPause();

        // 隐藏提示框
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            // Cleared so that showProgress builds a new dialog, with the current connectionState
            // message, next time.
            progressDialog = null;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // 释放所有定时器
        if (scheduler != null)
        {
            // shutdownNow cancels both periodic tasks and interrupts any that are running, so
            // nothing refreshes the UI while the activity is stopped.
            scheduler.shutdownNow();
            // Nulled so that startTimers knows there is no old scheduler left to shut down.
            scheduler = null;
        }

        // Shown on every stop, including when the app only goes to the background.
        Toast.makeText(getApplicationContext(), getString(R.string.broadcasting_stopped), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Releases the two danmaku views before the manager that feeds them.
        danmakuMsgArea.release();
        danmakuChatArea.release();
        danmakuManager.release();
        danmakuManager = null;
        // Pairs with the registration done in initDanmaku during onCreate.
        if (danmakuReceiver != null)
        {
            unregisterReceiver(danmakuReceiver);
        }

        broadcastingStatusBar.setVisibility(View.GONE);
        networkStatusBar.setVisibility(View.GONE);
        missionStatusBar.setVisibility(View.GONE);
        trafficText.setText("0Kb");//每次暂停,流量数据失效

        // Resets the start flags so broadcast state does not carry over into a new instance.
        connectionState = 0;
        broadcastStarted = false;

        LiveApiClient.getInstance().release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me)
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double tanA = Math.abs((me.getRawY() - downY) / (me.getRawX() - downX));

        switch (me.getAction())
        {
            // Records where the touch began and marks the gesture as a plain tap.
            case MotionEvent.ACTION_DOWN:
                downY = me.getRawY();
                downX = me.getRawX();
                touchState = 0;
                break;

            case MotionEvent.ACTION_UP:
                // A touch that ends while touchState is still 0 counts as a tap and shows or hides
                // the floating control panel.
                if (touchState == 0)
                {
                    // 单击切换浮动条显示状态
                    toggleOverlay();
                }
                break;

        }

        // Returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean res = false;
        // Build.VERSION.SDK is the API level as a string; a first back press (no key repeat) is
        // routed to onBackPressed, and a held key goes to the default handling.
        if (Integer.parseInt(Build.VERSION.SDK) > 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
        {
            onBackPressed();
            // Returning true stops the system from running its own back handling after the
            // confirmation dialog opens.
            res = true;
        } else
        {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    public void onBackPressed()
    {
        // Back never closes the screen directly; it always asks for confirmation first.
        confirmClose();
    }

    private void initViews()
    {
        // 初始化弹幕显示区域
        initDanmaku();

        // Created before initInteractionButtons and initOverlay, which attach it to their buttons.
        clickListener = new ClickListener();

        // 初始化顶部状态区域
        broadcastingStatusBar = findViewById(R.id.broadcasting_status_bar);
        audienceSubscriberText = (TextView) findViewById(R.id.broadcasting_audience_subscriber);
        networkStatusBar = findViewById(R.id.network_status_bar);
        networkStatusOn = findViewById(R.id.network_status_on);
        signalImage = (ImageView) findViewById(R.id.network_status_signal);
        qualityImage = (ImageView) findViewById(R.id.network_status_quality);
        networkTypeImage = (ImageView) findViewById(R.id.network_status_type);
        trafficText = (TextView) findViewById(R.id.network_status_traffic);

        durationChronometer = (Chronometer) findViewById(R.id.network_status_time);
        networkStatusOff = (TextView) findViewById(R.id.network_status_off);

        missionStatusBar = findViewById(R.id.mission_status_bar);
        missionProgressText = (TextView) findViewById(R.id.mission_status_progress);
        missionTimeText = (TextView) findViewById(R.id.mission_status_time);
        missionStatusBar.setVisibility(View.GONE);

        // Default box name, substituted for "$1" in the treasure-box messages.
        barrelName = getString(R.string.barrel_name_brown);

        // 初始化互动按钮
        initInteractionButtons();

        // 初始化浮动条
        initOverlay();

        // 初始化预览
        initPreview();
    }

    final void requestOpenStatus()
    {
        // Asynchronous; the listener receives this activity so the online count can be shown on
        // it.
        LiveApiClient.getInstance()
                .fetchOnlineCount(new LandscapeAudienceCountListener(this));
    }

    /**
     * 更新网络状态
     */
    final void updateNetworkStatus()
    {
        // With no connection, nothing below runs and every status view stays as it was.
        NetworkType networkType = NetworkUtils.getConnectionType(this);
        if (NetworkType.NONE != networkType)
        {
            networkStatusOn.setVisibility(View.VISIBLE);
            networkStatusOff.setVisibility(View.GONE);

            // 更新网络类型
            if (NetworkType.MOBILE_4G == networkType)
            {
                networkTypeImage.setImageResource(R.drawable.network_status_type_4g);
                wifiType = "4g";
            } else if (NetworkType.MOBILE_3G == networkType)
            {
                networkTypeImage.setImageResource(R.drawable.network_status_type_3g);
                wifiType = "3g";
            } else if (NetworkType.MOBILE_E == networkType)
            {
                networkTypeImage.setImageResource(R.drawable.network_status_type_e);
                wifiType = "e";
            } else
            {
                // Any connected type other than 4G, 3G or E is shown and reported as wifi.
                networkTypeImage.setImageResource(R.drawable.network_status_type_wifi);
                wifiType = "wifi";
            }

            // 更新网络信号
            int signalLevel = NetworkUtils.getWifiSignalLevel(this, networkType);
            // Maps signal level 3 to the strongest icon and good quality, levels 2 and 1 to mid
            // quality, and anything else (for example 0) to the weakest icon and weak quality.
            if (signalLevel == 3)
            {
                signalImage.setImageResource(R.drawable.network_status_signal_4);
                qualityImage.setImageResource(R.drawable.network_status_quality_good);
            } else if (signalLevel == 2)
            {
                signalImage.setImageResource(R.drawable.network_status_signal_3);
                qualityImage.setImageResource(R.drawable.network_status_quality_mid);
            } else if (signalLevel == 1)
            {
                signalImage.setImageResource(R.drawable.network_status_signal_2);
                qualityImage.setImageResource(R.drawable.network_status_quality_mid);
            } else
            {
                signalImage.setImageResource(R.drawable.network_status_signal_1);
                qualityImage.setImageResource(R.drawable.network_status_quality_weak);
            }

            // Runs only on the first connected call after creation; later calls find
            // broadcastStarted true and skip it.
            if (!broadcastStarted && connectionState == 0)
            {
                // 开启直播计时器
                if (overlayControlPanel.getVisibility() != View.VISIBLE)
                {
                    broadcastingStatusBar.setVisibility(View.VISIBLE);
                }
                // The tick listener gets this activity and may read startTime, so startTime is set
                // before the chronometer starts.
                startTime = System.currentTimeMillis();
                durationChronometer.setOnChronometerTickListener(new ChronometerTickListener(this));
                durationChronometer.start();
                broadcastStarted = true;
            }

            if (broadcastStarted)
            {
                // The traffic figure is only updated once the chronometer has started.
                trafficText.setText(String.format(speedFormat, getPort() / 1024
                ));
            }

            // The network bar is shown on every connected call, whether or not the overlay panel
            // is visible.
            networkStatusBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询主播的任务状态
     */
    final void requestBroadcastInfo()
    {
        // Looks up the mission status by account name; MissionStatusListener gets this activity to
        // update the mission bar.
        LiveApiClient.getInstance()
                .lookupUser(zhangyuCid, new MissionStatusListener(this));
    }


    /**
     * 数据上报
     */
    final void reportStats()
    {
        // 获取最新码率配置
        int targetBitrate = PrefsHelper.getInt(getApplicationContext(),
                "ksy_record_client_config", "ksy_config_videobitrate" + zhangyuCid,
                750 * 1000);
        // 获取直播分类ID
        String category = PrefsHelper.getString(getApplicationContext(), "file_assistant_category",
                "key_assistant_category" + zhangyuCid, "");

        // 获取直播子分类ID
        String subcategory = PrefsHelper.getString(getApplicationContext(), "file_assistant_category",
                "key_assistant_subcategory" + zhangyuCid, "");

        // 数据上报
        ReportBean reportBean = new ReportBean();
        // bitrate and netDropFrame are sent as the fields hold them at call time; they start at 0.
        reportBean.setBitrate(bitrate);//实时码率
        reportBean.setFengyun_cid(cid);
        reportBean.setMatch(category);//大分类Id
        reportBean.setNet_dropframe(netDropFrame);//网络传输延时或丢帧
        // The stream code is sent only when account user info exists; otherwise that field is left
        // unset.
        if (null != AccountManager.getInstance().getUserInfo())
        {
            reportBean.setStreamcode(AccountManager.getInstance()
                    .getUserInfo()
                    .getRegion());//用户推流参数
        }
        // The preference holds bits per second, and the report wants thousands, so the 750000
        // default is sent as 750.
        reportBean.setTarget_bitrate(targetBitrate / 1000);//目标码率,预设码率值
        reportBean.setType(subcategory);//子分类ID
        reportBean.setZhangyu_cid(zhangyuCid);
        reportBean.setWifi(wifiType);//网络状态
        // Values are turned into strings by concatenation, so a null becomes the text "null".
        reportBean.setVideoFrameWidth("" + LiveConfig.cachedStatus);
        reportBean.setVideoFrameHeight("" + LiveConfig.cachedFlag);
        reportBean.setDeviceimei(LiveConfig.cachedRoomId);

        // If Gson throws, content stays the empty string and the heartbeat is still sent with an
        // empty body.
        String content = "";
        try
        {
            Gson gson = new Gson();
            content = gson.toJson(reportBean, ReportBean.class);
        } catch (Exception e)
        {
        }

        // MissionTextListener gets this activity and handles the server reply.
        LiveApiClient.getInstance()
                .sendHeartbeat(content, new MissionTextListener(this));
    }

    private void initInteractionButtons()
    {
        // The thanks, box and hongbao buttons all start hidden; toggleOverlay decides later which
        // of them to show.
        userInteractionPanel = findViewById(R.id.user_interaction_panel);

        thanksButton = findViewById(R.id.action_thanks_button);
        thanksButton.setOnClickListener(clickListener);
        thanksButton.setVisibility(View.GONE);
        thanksNotificationText = (TextView) findViewById(R.id.action_thanks_notification);
        thanksNotificationText.setVisibility(View.GONE);

        barrelButton = (ImageView) findViewById(R.id.action_barrel_button);
        barrelButton.setOnClickListener(clickListener);
        barrelButton.setVisibility(View.GONE);

        hongbaoButton = (ImageView) findViewById(R.id.action_hongbao_button);
        hongbaoButton.setOnClickListener(clickListener);
        hongbaoButton.setVisibility(View.GONE);
    }

    /**
     * 初始化浮动条
     */
    private void initOverlay()
    {
        overlayControlPanel = findViewById(R.id.overlay_control_panel);

        // 初始化顶部区域控件
        TextView titleText = (TextView) findViewById(R.id.broadcasting_title);
        // title may be null if the Intent had no "title" extra.
        titleText.setText(title);

        // 初始化底部区域控件
        ImageView toggleRecordingButton = (ImageView) findViewById(R.id.toggle_recording_button);
        toggleRecordingButton.setOnClickListener(clickListener);

        ImageView rotateButton = (ImageView) findViewById(R.id.camera_rotate_button);
        rotateButton.setOnClickListener(clickListener);

        flashButton = (ImageView) findViewById(R.id.camera_flash_button);
        flashButton.setOnClickListener(clickListener);
        zoomButton = (TextView) findViewById(R.id.camera_zoom_button);
        zoomButton.setOnClickListener(clickListener);
        SpannableString spannableString = new SpannableString("1.0x");
        // The span enlarges every character except the trailing "x", e.g. the "1.0" of "1.0x", by
        // 1.2 times.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, "1.0x".length() - 1, 0);
        zoomButton.setText(spannableString);
    }

    /**
     * 初始化预览
     */
    private void initPreview()
    {
        previewTexture = (TextureView) findViewById(R.id.txv_preview);
        // The activity itself listens for the preview surface, so the camera surface callbacks are
        // handled by this class or its base.
        previewTexture.setSurfaceTextureListener(this);
    }

    /**
     * 切换浮动条显示状态
     */
    final void toggleOverlay()
    {
        // 判断当前显示状态，进行切换
        if (overlayControlPanel.getVisibility() == View.VISIBLE)
        {
            // Hides the overlay with a 150 ms fade and brings back the status views it was
            // covering.
            Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            anim.setDuration(150);
            overlayControlPanel.startAnimation(anim);
            overlayControlPanel.setVisibility(View.GONE);

            // 显示顶部状态条
            broadcastingStatusBar.setVisibility(View.VISIBLE);
            // 如果已经启动宝箱，则显示任务栏
            if (barrelOpened)
            {
                // The mission bar only appears once a treasure box has been opened.
                missionStatusBar.setVisibility(View.VISIBLE);
            }

            // 根据未读感谢粉丝数量，显示感谢粉丝按钮
            if (thanksCount > 0)
            {
                // The badge is refreshed here because thanksCount may have grown while the overlay
                // was visible.
                thanksNotificationText.setText(Integer.toString(thanksCount));
                thanksNotificationText.setVisibility(View.VISIBLE);
                thanksButton.setVisibility(View.VISIBLE);
            }

            // 隐藏宝箱和红包按钮
            barrelButton.setVisibility(View.GONE);
            hongbaoButton.setVisibility(View.GONE);
        } else
        {
            // 隐藏顶部状态条
            broadcastingStatusBar.setVisibility(View.GONE);
            // 如果已经启动宝箱，则隐藏任务栏
            if (barrelOpened)
            {
                missionStatusBar.setVisibility(View.GONE);
            }

            Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            anim.setDuration(150);
            overlayControlPanel.startAnimation(anim);
            overlayControlPanel.setVisibility(View.VISIBLE);

            // 隐藏感谢粉丝按钮
            thanksNotificationText.setVisibility(View.GONE);
            thanksButton.setVisibility(View.GONE);

            // 显示宝箱和红包按钮
            barrelButton.setVisibility(View.VISIBLE);
            hongbaoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化弹幕显示区域
     */
    private void initDanmaku()
    {
        // 初始化弹幕广播接收器
        danmakuReceiver = new DanmakuReceiver();
        // Only the "action_danmaku_msg" action reaches DanmakuReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_danmaku_msg");
        DeviceInfo.registerAppReceiver(this, danmakuReceiver, intentFilter);

        // 初始化弹幕管理器
        danmakuManager = new DanmakuManager(0, 0, null, null);
        // cid must already be read from the Intent here, which is why onCreate reads it before
        // calling initViews.
        danmakuManager.setRoomId(cid);
        danmakuManager.start();

        danmakuChatArea = (DanmakuCompoundView) findViewById(R.id.danmaku_chat_area);
        danmakuChatArea.setDanmakuManager(danmakuManager);
        // Both views share one manager and differ only in the fade-in argument.
        danmakuChatArea.setFadeIn(1);

        danmakuMsgArea = (DanmakuCompoundView) findViewById(R.id.danmaku_msg_area);
        danmakuMsgArea.setDanmakuManager(danmakuManager);
        danmakuMsgArea.setFadeIn(0);
    }

    /**
     * 弹幕广播接收器
     */
    private class DanmakuReceiver extends BroadcastReceiver
    {
        /**
         * Runs on the main thread, so it may touch views directly.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            String msgType = intent.getStringExtra("reason");
            String giftId = intent.getStringExtra("gift_id");
            // The action is checked again even though the filter only admits this action.
            if (StringUtil.isEqual(action, "action_danmaku_msg"))
            {
                // 感谢粉丝礼物
                if (StringUtil.isEqual(msgType, "reason_gift_msg")
                        && StringUtil.isEqual(giftId, "1427966874087"))
                {
                    // 显示感谢粉丝数量
                    thanksCount++;
                    // The badge is updated at once only when the overlay is hidden; otherwise
                    // toggleOverlay shows the count when the overlay closes.
                    if ((thanksCount > 0)
                            && (overlayControlPanel.getVisibility() != View.VISIBLE))
                    {
                        thanksNotificationText.setText(Integer.toString(thanksCount));
                        thanksNotificationText.setVisibility(View.VISIBLE);
                        thanksButton.setVisibility(View.VISIBLE);
                    }
                }
                // 用户被关停消息
                else if (StringUtil.isEqual(msgType, "reason_channel_closed"))
                {
                    // The reason and the unblock time are shown to the broadcaster; a missing
                    // closeUntil defaults to 0 before it is formatted.
                    String closeReason = intent.getStringExtra("closeReason");
                    long closeUntil = intent.getLongExtra("closeUntil", 0);
                    String msg = "解封时间为:" + NetworkUtil.formatDate("yyyy-MM-dd HH:mm", closeUntil);
                    msg = "由于" + closeReason + "被关停直播间，" + msg;

                    // 直接关闭当前页面
                    ToastUtil.showToast(LandscapeBroadcastingActivity.this, msg);
                    // Finishing here leads to onStop and onDestroy, which stop the timers and
                    // unregister this receiver.
                    finish();
                    return;
                }
            }
        }
    }

    private void startTimers()
    {
        // Stops any scheduler left from an earlier onResume so that two sets of periodic tasks
        // never run at once.
        if (scheduler != null)
        {
            scheduler.shutdownNow();
        }
        // Two threads for the two periodic tasks; both run off the main thread.
        scheduler = Executors.newScheduledThreadPool(2);

        // 定时获取码率及网络状态
        scheduler.scheduleAtFixedRate(new LandscapeRefreshUiRunnable(this),
                3,
                statsIntervalSeconds,
                TimeUnit.SECONDS);

        // Starts after one full period, so the first periodic heartbeat follows the one onCreate
        // sends by feedbackPeriodSeconds.
        this.scheduler.scheduleAtFixedRate(new LandscapeHeartbeatRunnable(this),
                feedbackPeriodSeconds,
                feedbackPeriodSeconds,
                TimeUnit.SECONDS);
    }

    /**
     * 感谢屏幕前的粉丝~
     */
    private void requestThanks()
    {
        // Asynchronous; ThanksResultCallback gets this activity to act on the reply.
        LiveApiClient.getInstance()
                .checkTaskStatus(new ThanksResultCallback(this));
    }

    /**
     * 启动宝箱
     */
    final void requestBarrelInfo()
    {
        // Asks for the send count that opening a box depends on; the reply goes to
        // LandscapeBarrelOpenCallback.
        LiveApiClient.getInstance()
                .fetchDirectorSendCount(new LandscapeBarrelOpenCallback(this));
    }

    /**
     * 发送红包
     */
    final void sendHongbao()
    {
        // Checks run in order and stop at the first failure: empty, decimal, digits out of range,
        // anything else.
        String moneyText = hongbaoMoneyEdit.getText()
                .toString();
        if (StringUtil.isEmpty(moneyText))
        {
            Toast.makeText(this, getString(R.string.hongbao_input_money_empty), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (moneyText.matches("^\\d+(\\.\\d+)+$"))
        {
            // Caught by the decimal pattern, e.g. "12.5" or "1.2.3".
            Toast.makeText(this, getString(R.string.hongbao_input_money_no_decimal), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (moneyText.matches("^\\d+$"))
        {
            // Only plain digit strings get here, so the parse can fail only by overflow, which
            // parseDigits turns into Integer.MAX_VALUE and the range check then rejects.
            int money = parseDigits(moneyText);
            // Accepts 1 to 5000 inclusive, e.g. "0" and "5001" are rejected and "5000" passes.
            if (money < 1 || money > 5000)
            {
                Toast.makeText(this, getString(R.string.hongbao_input_money_overflow), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        } else
        {
            // Anything left, such as "-5", "12." or letters, gets the range message.
            Toast.makeText(this, getString(R.string.hongbao_input_money_overflow), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The count must be plain digits; an empty field also fails this pattern.
        String countText = hongbaoNumberEdit.getText()
                .toString();
        if (!countText.matches("^\\d+$"))
        {
            Toast.makeText(this, getString(R.string.hongbao_input_number_empty), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (parseDigits(countText) < 10)
        {
            // Fewer than 10 envelopes is rejected, e.g. "9" fails and "10" passes.
            Toast.makeText(this, getString(R.string.hongbao_input_number_error), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        String title = hongbaoTitleEdit.getText()
                .toString();
        // An empty title falls back to the field's hint text.
        if (StringUtil.isEmpty(title))
        {
            title = (String) hongbaoTitleEdit.getHint();
        }

        // The raw money and count strings are sent as typed, e.g. "100" and "20", not the parsed
        // numbers.
        LiveApiClient.getInstance()
                .sendHongbao(title, moneyText, countText, new HongbaoSendCallback(this));
    }

    /**
     * Called only on strings that matched ^\d+$, so a NumberFormatException here means the number
     * is too large for an int, e.g. "3000000000".
     */
    private static int parseDigits(String digits)
    {
        try
        {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e)
        {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 二次确认关闭直播
     */
    private void confirmClose()
    {
        // Shares the two-button dialog helper; ExitConfirmListener handles the "继续直播" or "关闭直播"
        // choice.
        ToastUtil.showLoginWindow(this, overlayControlPanel, "确定要关闭直播么？", "继续直播", "关闭直播", new ExitConfirmListener(this));
    }

    private void toggleBarrel()
    {
        // The box button is visible only while the overlay is shown.
        if (barrelOpened)
        {
            // Fills the "$1" placeholder with the current box name.
            String msg = getString(R.string.barrel_opened_already)
                    .replace("$1", barrelName);
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
                    .show();
            // Refreshes the mission status, then toggles the overlay; since the button is only
            // visible with the overlay up, the toggle hides the overlay and reveals the mission
            // bar.
            requestBroadcastInfo();
            toggleOverlay();
        } else
        {
            String hint = getString(R.string.barrel_open_title)
                    .replace("$1", barrelName);
            // Asks for confirmation before opening a box; RetryConfirmListener handles the "开启"
            // choice.
            ToastUtil.showLoginWindow(this, overlayControlPanel, hint, "取消", "开启", new RetryConfirmListener(this));
        }
    }

    /**
     * 显示发红包窗口
     */
    private void showHongbaoPopup()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new popup view is inflated on every call, so its fields start empty each time.
        View popupView = inflater.inflate(R.layout.layout_assistant_send_hongbao, null, false);

        // 初始化控件
        View hongbaoSendPopup = popupView.findViewById(R.id.hongbao_send_popup);
        ImageView hongbaoHelpImage = (ImageView) popupView.findViewById(R.id.hongbao_help);
        ImageView hongbaoCloseImage = (ImageView) popupView.findViewById(R.id.hongbao_close);
        hongbaoMoneyEdit = (EditText) popupView.findViewById(R.id.hongbao_money);
        hongbaoNumberEdit = (EditText) popupView.findViewById(R.id.hongbao_number);
        hongbaoTitleEdit = (EditText) popupView.findViewById(R.id.hongbao_title);
        hongbaoSendCountText = (TextView) popupView.findViewById(R.id.hongbao_send_count);
        // Hidden until the remaining-count request below returns and its listener fills the text.
        hongbaoSendCountText.setVisibility(View.INVISIBLE);

        // 查询剩余红包次数
        LiveApiClient.getInstance()
                .fetchHongbaoCount(zhangyuCid, new LandscapeHongbaoCountListener(this));

        // The help panel hides itself when tapped.
        TextView hongbaoSendButton = (TextView) popupView.findViewById(R.id.hongbao_send_button);
        View hongbaoHelpPopup = popupView.findViewById(R.id.hongbao_help_popup);
        hongbaoHelpPopup.setOnClickListener(new HideViewClickListener(this, hongbaoHelpPopup));

        // The last argument makes the popup focusable, so its EditTexts can take keyboard input.
        hongbaoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hongbaoPopup.setOutsideTouchable(true);
        hongbaoPopup.showAtLocation(overlayControlPanel, Gravity.CENTER, 0, 0);
        // A tap on the dim area around the form dismisses the popup.
        popupView.setOnClickListener(new DismissDialogListener(this));
        // The form panel has its own click listener, so taps inside the form are consumed there
        // instead of reaching the dismissing listener on popupView.
        hongbaoSendPopup.setOnClickListener(new LandscapeNoOpClickListener(this));
        hongbaoHelpImage.setOnClickListener(new ToggleViewClickListener(this, hongbaoHelpPopup));
        hongbaoCloseImage.setOnClickListener(new DismissPopupListener(this));
        // The send button's listener receives this activity; sendHongbao reads the fields assigned
        // above.
        hongbaoSendButton.setOnClickListener(new StopConfirmListener(this));
    }


    // 主线程:显示操作进度条
    public void showProgress()
    {
        // The dialog is built once and then reused; its message is fixed when it is built.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // connectionState 0 shows the connecting message; any other value shows the failure
            // message.
            if (connectionState == 0)
            {
                progressDialog.setMessage(getString(R.string.dialog_connecting_tip));
            } else
            {
                progressDialog.setMessage(getString(R.string.dialog_connecting_fail));
            }

            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
        // Every call posts a new start task to run 3 seconds later, even when the dialog already
        // existed.
        broadcastingStatusBar.postDelayed(new LandscapeStartRunnable(this), 3000);
    }

    // 主线程:隐藏操作进度条
    public void hideProgress()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            // Cleared so that the next showProgress builds a new dialog with an up-to-date
            // message.
            progressDialog = null;
        }
    }

    @Override
    public void onOpenConnectionResult(int event)
    {
        // Any non-zero result counts as a failure and closes the screen; 0 means connected.
        if (event != 0)
        {
            ToastUtil.showToast(this, "连接失败.");
            finish();
        } else
        {
            ToastUtil.showToast(this, "连接成功，开始直播.");
        }
    }


    /**
     * 按钮点击处理
     */
    private class ClickListener implements View.OnClickListener
    {
        /**
         * Each action first checks NetworkUtil.isFastClick, so repeated quick taps are ignored.
         */
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.action_thanks_button:
                    if (!NetworkUtil.isFastClick())
                    {
                        requestThanks();
                    }
                    break;

                case R.id.action_barrel_button:
                    if (!NetworkUtil.isFastClick())
                    {
                        toggleBarrel();
                    }
                    break;

                case R.id.action_hongbao_button:
                    if (!NetworkUtil.isFastClick())
                    {
                        showHongbaoPopup();
                    }
                    break;

                case R.id.camera_rotate_button:
                    if (NetworkUtil.isFastClick())
                    {
                        break;
                    }

                    // The flash flag is reset when the camera button is pressed, but the flash
                    // icon is not changed here.
                    stopCapture();
                    flashOn = false;
                    break;
                case R.id.camera_zoom_button:
                    if (NetworkUtil.isFastClick())
                    {
                        break;
                    }
                    // Cycles through the levels, e.g. index 3 becomes 4 % 4 = 0, which applies
                    // scale 0.0 and shows "1.0x".
                    zoomIndex++;
                    zoomIndex = zoomIndex % zoomLevelsScale.length;
                    setZoom(zoomLevelsScale[zoomIndex]);
                    String label = Float.toString(zoomLevelsLabel[zoomIndex]) + "x";
                    SpannableString spannableString = new SpannableString(label);
                    // Same span as in initOverlay: all but the trailing "x" is drawn 1.2 times
                    // larger.
                    spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, label.length() - 1, 0);
                    zoomButton.setText(spannableString);
                    break;
                case R.id.camera_flash_button:
                    if (NetworkUtil.isFastClick())
                    {
                        break;
                    }
                    // When not capturing, a toast is shown and flashOn is left as it was.
                    if (!isCapturing())
                    {
                        Toast.makeText(LandscapeBroadcastingActivity.this, getString(R.string.camera_flash_not_support), Toast.LENGTH_SHORT).show();
                    } else
                    {
                        flashOn = !flashOn;
                    }
                    // The icon follows flashOn after every press, whether or not it changed.
                    if (!flashOn)
                    {
                        flashButton.setImageResource(R.drawable.camera_flash_off);
                    } else
                    {
                        flashButton.setImageResource(R.drawable.camera_flash_on);
                    }
                    break;
                // The record button does not stop recording directly; it opens the same close
                // confirmation as the back key.
                case R.id.toggle_recording_button:
                    if (!NetworkUtil.isFastClick())
                    {
                        confirmClose();
                    }
                    break;
            }
        }
    }
}
