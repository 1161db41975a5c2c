/*
 * Runs the setup screen shown before a portrait live broadcast, with a camera preview on a
 * TextureView, an editable title, an optional cover picker and a choice of one share target.
 * onCreate reads the intent extras and saved preferences, then binds the views. The preview opens
 * once the surface texture is available or on resume, and it is released on pause or when the
 * texture is destroyed. Tapping start checks the title, cover and network, then either launches
 * PortraitBroadcastingActivity at once or first triggers a share and sets pendingStart so that
 * onResume launches it when the user comes back. The inner CameraController owns the Camera and
 * runs open, release and switch under one lock.
 */
package com.landeza.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.landeza.R;
import com.landeza.assistant.AssistantManager;
import com.landeza.share.ShareManager;
import com.landeza.ui.BottomDialog;
import com.landeza.ui.NoLimitSizeTextureView;
import app.share.ShareInfo;
import app.common.ImageLoaderHelper;
import app.common.ImagePicker;
import app.common.NetworkUtil;
import app.common.PrefsHelper;
import util.ScreenUtils;
import app.stats.StatHelper;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.FileUploader;
import app.common.AccountManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * Registers itself as both the preview's SurfaceTextureListener and the click listener for every
 * tappable view, so onClick dispatches on view id.
 */
public class StartPortBroadcastingActivity extends ZYTVBaseActivity implements TextureView.SurfaceTextureListener, View.OnClickListener {

    private NoLimitSizeTextureView previewView;

    private CameraController cameraController;

    /**
     * Hold the preview size that choosePreviewSize picked in openCamera, which then passes it to
     * setPreviewSize.
     */
    private int previewWidth;
    private int previewHeight;
    private LinearLayout takePhotoLayout;
    private ImageView avatarView;
    private TextView nameText;
    EditText titleEdit;
    private ImageView swapCameraButton;
    private ImageView closeButton;
    private TextView shareTipText;
    private ImageView sineShareView, friendShareView, weixinShareView, qqShareView;
    private String rtmpBaseUrl;
    /**
     * Read from preferences by loadDefinition (default 3) and forwarded unchanged as the
     * "definition" extra when the broadcast starts.
     */
    private int definition;

    private String channelId;
    private String streamCode;
    private String title;
    private String selectType1;
    private String selectType2;
    /**
     * Filled in by startBroadcast just before a share and handed to ShareManager both at creation
     * and via setShareInfo.
     */
    private ShareInfo shareParamsObj = new ShareInfo();
    private boolean launched = false;
    private String orientation;
    private boolean zhangYuChannel;
    private ImageView takePhotoButton;
    // -1: target app not installed, 0: no sharing, 1: Sina Weibo, 2: WeChat moments, 3: WeChat, 4: QQ
    private int shareType = 0;
    private ShareManager shareManager;
    /**
     * Set true right before a share is triggered so that the next onResume launches the broadcast.
     * updateShareIcons clears it, so changing the share choice cancels a pending launch.
     */
    private boolean pendingStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // cameraController is created before initViews registers the surface listener, and
        // readIntentExtras runs first because zhangYuChannel decides which cover UI initViews
        // builds.
        super.onCreate(savedInstanceState);
        ScreenUtils.init(this);
        cameraController = new CameraController();
        readIntentExtras();
        setContentView(R.layout.activity_port_start_broadcasting);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadDefinition();
        loadRtmpBaseUrl();
        initViews();

    }

    /**
     * Copies the launch extras into fields that are used later by reportStart and
     * launchPortraitActivity.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        orientation = intent.getStringExtra("orientation");
        zhangYuChannel = intent.getBooleanExtra("isZhangYuChannel", false);
        channelId = intent.getStringExtra("cid");
        streamCode = intent.getStringExtra("streamCode");
        selectType1 = intent.getStringExtra("selectType1");
        selectType2 = intent.getStringExtra("selectType2");
        // When selectType1 is empty both categories are replaced by fixed defaults, even if
        // selectType2 was supplied.
        if (StringUtil.isEmpty(selectType1)) {
            selectType1 = "聊天";
            selectType2 = "直播";
        }
    }


    /**
     * Binds the views and wires clicks, then fills the title and cover area from saved state.
     */
    private void initViews() {
        previewView = (NoLimitSizeTextureView) findViewById(R.id.txv_preview);
        previewView.setSurfaceTextureListener(this);
        takePhotoLayout = (LinearLayout) findViewById(R.id.ll_take_photo);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        takePhotoButton = (ImageView) findViewById(R.id.iv_take_photo);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleEdit = (EditText) findViewById(R.id.et_title);
        swapCameraButton = (ImageView) findViewById(R.id.iv_swap_camera);
        closeButton = (ImageView) findViewById(R.id.iv_closed);
        shareTipText = (TextView) findViewById(R.id.tv_share_tip);
        sineShareView = (ImageView) findViewById(R.id.share_sine);
        friendShareView = (ImageView) findViewById(R.id.share_friend);
        weixinShareView = (ImageView) findViewById(R.id.share_weixin);
        qqShareView = (ImageView) findViewById(R.id.share_qq);
        findViewById(R.id.btn_start).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        titleEdit.addTextChangedListener(new PortTitleTextWatcher(this));
        clearButton.setOnClickListener(this);
        swapCameraButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sineShareView.setOnClickListener(this);
        friendShareView.setOnClickListener(this);
        weixinShareView.setOnClickListener(this);
        qqShareView.setOnClickListener(this);
        updateShareIcons();
        // Only zhangYuChannel screens offer a cover picker, seeded from the account's stored
        // cover. Other screens hide both cover controls and show the account avatar instead.
        if (zhangYuChannel) {
            updateCoverView();
            takePhotoLayout.setOnClickListener(this);
            takePhotoButton.setOnClickListener(this);
        } else {
            takePhotoLayout.setVisibility(View.GONE);
            takePhotoButton.setVisibility(View.GONE);
            ImageLoaderHelper.displayImage(AccountManager.getInstance().getFigureUrl(), avatarView, R.drawable.avatar_default);
        }

        // Restores the title that launchPortraitActivity saved last time. If none was saved, the
        // title falls back to the user name plus a fixed suffix.
        if (StringUtil.isNotEmpty(PrefsHelper.getString(this, "zytv_user_data", "portrait_title", ""))) {
            titleEdit.setText(PrefsHelper.getString(this, "zytv_user_data", "portrait_title", ""));
        } else {
            titleEdit.setText(AccountManager.getInstance().getUserName() + "的星河直播间");
        }
        // Puts the cursor after the restored text so typing appends to it.
        if (StringUtil.isNotEmpty(titleEdit.getText().toString())) {
            titleEdit.setSelection(titleEdit.getText().toString().length());
        }
        // The clear button is shown only when there is text to clear.
        if (StringUtil.isEmpty(titleEdit.getText().toString())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        nameText.setText(AccountManager.getInstance().getUserName());
    }

    ImageView clearButton;

    @Override
    public void onClick(View v) {
        // Every click is dropped while NetworkUtil.isFastClick() returns true, before the view id
        // is examined.
        if (NetworkUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_take_photo:
            case R.id.iv_take_photo:
                HashMap<String, String> extra = new HashMap<>();
                extra.put("from", "portrait");
                StatHelper.onEvent(this, "click_changecover", "星娱主播更换竖屏封面", extra);
                showTakePhotoDialog();
                break;
            case R.id.iv_clear:
                titleEdit.setText("");
                break;
            case R.id.iv_swap_camera:
                swapCamera();
                break;
            case R.id.iv_closed:
                finish();
                break;
            // Each share icon toggles its own code. Tapping the selected target again resets
            // shareType to 0, and tapping another target switches to it, for example 1 then
            // share_friend gives 2. If the target's package is missing, shareType becomes -1. The
            // tip set here survives because updateShareIcons skips its default tip for -1.
            case R.id.share_sine:
                if (NetworkUtil.isPackageInstalled(this, "com.sina.weibo")) {
                    if (shareType != 1) {
                        shareType = 1;
                    } else {
                        shareType = 0;
                    }
                } else {
                    shareType = -1;
                    shareTipText.setText("你还没有安装新浪微博呦~");
                }
                updateShareIcons();
                break;
            // share_friend and share_weixin check the same package but store different codes, 2
            // and 3, which startBroadcast maps to different ShareManager calls.
            case R.id.share_friend:
                if (NetworkUtil.isPackageInstalled(this, "com.tencent.mm")) {
                    if (shareType != 2) {
                        shareType = 2;
                    } else {
                        shareType = 0;
                    }
                } else {
                    shareType = -1;
                    shareTipText.setText("你还没有安装微信呦~");
                }
                updateShareIcons();
                break;
            case R.id.share_weixin:
                if (NetworkUtil.isPackageInstalled(this, "com.tencent.mm")) {
                    if (shareType != 3) {
                        shareType = 3;
                    } else {
                        shareType = 0;
                    }
                } else {
                    shareType = -1;
                    shareTipText.setText("你还没有安装微信呦~");
                }
                updateShareIcons();
                break;
            case R.id.share_qq:
                if (NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq")) {
                    if (shareType != 4) {
                        shareType = 4;
                    } else {
                        shareType = 0;
                    }
                } else {
                    shareType = -1;
                    shareTipText.setText("你还没有安装QQ呦~");
                }
                updateShareIcons();
                break;
            case R.id.btn_start:
                validateAndStart();
                break;
        }
    }

    /**
     * Redraws all four share icons from shareType. The selected one gets its "checked" image, and
     * each other one shows "select" if its package is installed or "nomal" if it is not. Redrawing
     * also cancels any pending launch.
     */
    private void updateShareIcons() {
        pendingStart = false;
        switch (shareType) {
            // The default branch covers both 0 and -1. With -1 the not-installed tip written by
            // onClick is left in place.
            default:
                sineShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
                friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
                weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
                qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
                if (shareType != -1) {
                    shareTipText.setText("小伙伴们迫不及待的看你的直播了");
                }
                break;
            case 1:
                sineShareView.setImageResource(R.drawable.icon_sine_checked);
                friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
                weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
                qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
                shareTipText.setText("点 “开始直播” 分享到新浪微博");
                break;
            case 2:
                friendShareView.setImageResource(R.drawable.icon_friend_checked);
                sineShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
                weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
                qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
                shareTipText.setText("点 “开始直播” 分享到朋友圈");
                break;
            case 3:
                weixinShareView.setImageResource(R.drawable.icon_weixin_checked);
                sineShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
                friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
                qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
                shareTipText.setText("点 “开始直播” 分享到微信");
                break;
            case 4:
                qqShareView.setImageResource(R.drawable.icon_qq_checked);
                sineShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
                friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
                weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
                shareTipText.setText("点 “开始直播” 分享到QQ");
                break;
        }
    }

    /**
     * Stores the trimmed title in the field that startBroadcast and launchPortraitActivity read
     * later, so this must run before either of them.
     */
    private void validateAndStart() {
        title = titleEdit.getText().toString().trim();
        if (StringUtil.isEmpty(title)) {
            ToastUtil.showToast(this, "请填写标题");
        } else if (zhangYuChannel && StringUtil.isEmpty(AccountManager.getInstance().getCoverUrl())) {
            ToastUtil.showToast(this, "请上传封面");
        } else {
            checkNetworkAndStart();
        }
    }

    /**
     * Checks run in order: no connection shows a toast; a connection that is not high-speed asks
     * for confirmation through NetworkWarningListener; otherwise the broadcast starts directly.
     */
    private void checkNetworkAndStart() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(this, "网络未连接，请检查网络后再试");
        } else if (!NetworkUtil.isHighSpeedNetwork(this)) {
            ToastUtil.showConfirmDialog(this, "提示", "您的网络处于非WiFi状态下,是否要开启直播?", "否", "是", false, new NetworkWarningListener(this));
        } else {
            startBroadcast();
        }
    }

    public void startBroadcast() {
        // Values below 1 cover both "no share" and "app not installed", so in either case the
        // broadcast launches without sharing.
        if (shareType < 1) {
            launchPortraitActivity();
        } else {
            initShareManager();
            shareParamsObj.title = title;
            shareParamsObj.content = "";
            shareParamsObj.shareUrl = AccountManager.getInstance().getAccountName();
            shareParamsObj.imageUrl = AccountManager.getInstance().getUserInfo().getEmail();
            shareManager.setShareInfo(shareParamsObj);
            shareManager.setShareMode(2);
            // Set before the share call so that when the user returns from the share flow,
            // onResume sees it and calls launchPortraitActivity.
            pendingStart = true;
            switch (shareType) {
                case 1:
                    shareManager.share();
                    break;
                case 2:
                    shareManager.shareToTimeline();
                    break;
                case 3:
                    shareManager.shareToSession();
                    break;
                case 4:
                    shareManager.shareToQq();
                    break;
            }
        }
    }

    /**
     * Builds the launch intent for PortraitBroadcastingActivity and closes this screen.
     */
    public void launchPortraitActivity() {
        launched = false;
        reportStart();
        Intent intent = new Intent(this, PortraitBroadcastingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("rtmpUrl", rtmpBaseUrl + streamCode);
        intent.putExtra("cid", channelId);
        intent.putExtra("definition", definition);
        // Passes the currently selected camera id, so the broadcast opens the same camera the user
        // last chose here.
        intent.putExtra("cameraIndex", cameraController.cameraId);
        // Saves the title so that initViews restores it next time.
        PrefsHelper.putString(this, "zytv_user_data", "portrait_title", title);
        startActivity(intent);
        finish();
    }


    private void initShareManager() {
        shareManager = ShareManager.getInstance(this, shareParamsObj);
    }


    /**
     * Reports the category pair, orientation, current cover URL and title to AssistantManager
     * before the broadcast screen opens.
     */
    private void reportStart() {
        AssistantManager.getInstance().setChannel(selectType1, selectType2, orientation, AccountManager.getInstance().getCoverUrl(), null);
        AssistantManager.getInstance().setTitle(title, null);
    }

    BottomDialog takePhotoDialog;

    /**
     * The dialog is built once and reused, so its three buttons and listener are wired only on the
     * first call.
     */
    private void showTakePhotoDialog() {
        if (takePhotoDialog == null) {
            takePhotoDialog = new BottomDialog(this, R.layout.dialog_botton_take_photos2);
            takePhotoDialog.findView(R.id.btn_take_photo, true);
            takePhotoDialog.findView(R.id.btn_albums, true);
            takePhotoDialog.findView(R.id.cancle, true);
            PortTakePhotoListener takePhotoListener = new PortTakePhotoListener(this);
            takePhotoDialog.setClickListener(takePhotoListener);
        }
        takePhotoDialog.show();
    }

    /**
     * Request 100 crops the file at this URI's path, so it must be set before that result arrives.
     */
    Uri coverUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    ImagePicker.cropImage(this, coverUri.getPath(), 102);
                    break;
                case 101:
                    ImagePicker.cropImage(this, ImagePicker.getImagePath(data, this), 102);
                    break;
                // The crop result carries a "path" extra. It is decoded at the avatar view's
                // current size, shown in place of the take-photo prompt, and then uploaded.
                case 102:
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (StringUtil.isNotEmpty(path)) {
                            Bitmap bitmap = ImagePicker.decodeBitmap(path, avatarView.getWidth(), avatarView.getHeight());
                            avatarView.setImageBitmap(bitmap);
                            takePhotoLayout.setVisibility(View.GONE);
                            takePhotoButton.setVisibility(View.VISIBLE);
                            uploadCover(path);
                        }
                    }
                    break;
            }
        }
    }

    ProgressDialog uploadDialog;

    /**
     * Creates the progress dialog only once and reuses it on later uploads.
     */
    private void uploadCover(String path) {
        FileUploader uploader = FileUploader.getInstance();
        if (uploadDialog == null) {
            uploadDialog = ProgressDialog.show(this, null, "正在上传封面图片", false);
        }
        // The listener is replaced on each upload, so only the latest registration on the shared
        // FileUploader reports back.
        uploader.setUploadListener(new CoverUploadListener(this));
        uploader.upload(path, "upload", "http://upload.file.example/upload/multiuploadimage", null);
        uploadDialog.show();
    }

    /**
     * AssistantManager always receives the URL, but AccountManager is updated only when it is
     * non-empty, so an empty result keeps the previously stored cover.
     */
    final void setCoverUrl(String coverUrl) {
        AssistantManager.getInstance().setChannel(null, null, null, coverUrl, null);
        if (StringUtil.isNotEmpty(coverUrl)) {
            AccountManager.getInstance().setCoverUrl(coverUrl);
        }
    }

    public void onCoverUploaded(String coversUrl) {
    }

    /**
     * With no stored cover, the prompt layout is shown and the image is cleared with resource 0.
     * Otherwise the stored cover is loaded and the smaller retake button is shown.
     */
    final void updateCoverView() {
        if (StringUtil.isEmpty(AccountManager.getInstance().getCoverUrl())) {
            takePhotoLayout.setVisibility(View.VISIBLE);
            avatarView.setImageResource(0);
            takePhotoButton.setVisibility(View.GONE);
        } else {
            ImageLoaderHelper.displayImage(AccountManager.getInstance().getCoverUrl(), avatarView, 0);
            takePhotoLayout.setVisibility(View.GONE);
            takePhotoButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground. onResume or
        // onSurfaceTextureAvailable reopens it.
        if (cameraController != null) {
            stopCamera();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag means a share was triggered, so returning here launches the broadcast
        // instead of reopening the preview.
        if (pendingStart) {
            launchPortraitActivity();
        } else if (previewView.isAvailable() && cameraController.camera == null) {
            cameraController.setTexture(previewView.getSurfaceTexture());
            cameraController.openCamera();
        }
    }

    public void stopCamera() {
        cameraController.releaseCamera();
    }

    public void swapCamera() {
        cameraController.switchCamera();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        cameraController.setTexture(surface);
        cameraController.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView it may release the SurfaceTexture itself once the
        // camera has stopped using it.
        cameraController.releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Holds the open Camera, the id of the facing in use, and the texture the preview renders to.
     * setTexture must be called before openCamera.
     */
    class CameraController {

        Camera camera;

        /**
         * switchCamera holds this lock while calling releaseCamera and openCamera, which lock it
         * again. Java monitors are reentrant, so the nested calls do not block.
         */
        final Object lock = new Object();

        /**
         * Starts on the front camera, and switchCamera toggles it.
         */
        int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

        SurfaceTexture texture;

        public void setTexture(SurfaceTexture texture) {
            this.texture = texture;
        }

        /**
         * Toggles between front and back, so front becomes back and back becomes front, then
         * reopens with the new id in one locked step.
         */
        public void switchCamera() {
            synchronized (lock) {
                releaseCamera();
                cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                    Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                openCamera();
            }
        }

        /**
         * If the camera cannot be opened, a toast is shown and the activity finishes. Otherwise
         * the preview is bound to the texture, the parameters are tuned, and the preview starts.
         */
        public void openCamera() {
            synchronized (lock) {
                try {
                    camera = Camera.open(cameraId);
                    if (camera == null) {
                        Toast.makeText(StartPortBroadcastingActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    camera = null;
                    Toast.makeText(StartPortBroadcastingActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                try {
                    camera.setPreviewTexture(texture);
                } catch (IOException ioe) {
                }

                Camera.Parameters params = camera.getParameters();
                // Auto white balance and continuous-video focus are used only when the device
                // lists them; fixed focus is the fallback.
                if (params.getSupportedWhiteBalance().contains("auto")) {
                    params.setWhiteBalance("auto");
                }
                if (params.getSupportedFocusModes().contains("continuous-video")) {
                    params.setFocusMode("continuous-video");
                } else if (params.getSupportedFocusModes().contains("fixed")) {
                    params.setFocusMode("fixed");
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);

                // Converts the display's Surface rotation constant into degrees for the
                // orientation formula below.
                int rotation = 0;
                switch (getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_0:
                        rotation = 0;
                        break;
                    case Surface.ROTATION_90:
                        rotation = 90;
                        break;
                    case Surface.ROTATION_180:
                        rotation = 180;
                        break;
                    case Surface.ROTATION_270:
                        rotation = 270;
                        break;
                }

                // Front camera with sensor orientation 270 at rotation 0: (270+0)%360 = 270, and
                // the mirror step gives (360-270)%360 = 90. Back camera with orientation 90 at
                // rotation 90: (90-90+360)%360 = 0.
                int result = 0;
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    result = (info.orientation + rotation) % 360;
                    result = (360 - result) % 360;  // compensate the mirror
                } else {  // back-facing
                    result = (info.orientation - rotation + 360) % 360;
                }
                camera.setDisplayOrientation(result);

                // Matches the preview to the screen's aspect ratio, and the chosen size is written
                // back into params before setParameters.
                Camera.Size previewSize = choosePreviewSize(params, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
                params.setPreviewSize(previewWidth, previewHeight);
                camera.setParameters(params);
                camera.startPreview();
            }
        }

        // Picks the supported preview size whose aspect ratio is closest to the screen's
        private Camera.Size choosePreviewSize(Camera.Parameters param, int width, int height){
            Camera.Size defaultSize  = null ;
            // Both ratios are long side over short side, so orientation does not matter. For a
            // 1080x1920 screen the target is about 1.778, so 1280x720 (difference 0) beats 640x480
            // (about 0.444). The strict comparison keeps the first of two equal sizes, and an
            // empty list returns null.
            float max = (float)Math.max(width,height)/Math.min(width,height);
            float min = -1;
            for (Camera.Size size : param.getSupportedPreviewSizes()) {
                float r = (float)Math.max(size.width,size.height)/Math.min(size.width,size.height);
                float w = Math.abs(r-max);
                if( min < 0 || w < min){
                    min = w;
                    defaultSize = size ;
                }
            }
            return defaultSize;
        }

        /**
         * Does nothing when no camera is open, so the several callers, which are onPause, texture
         * destruction and switchCamera, can call it in any order.
         */
        public void releaseCamera() {
            synchronized (lock) {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    public void loadDefinition() {
        // Falls back to 3 when no value is stored.
        definition = PrefsHelper.getInt(this, "zytv_user_data", "definition_setting_broadcast_new", 3);
    }

    public void loadRtmpBaseUrl() {
        // The stored base URL must end with a path separator, because launchPortraitActivity
        // appends the stream code directly to it.
        rtmpBaseUrl = PrefsHelper.getString(this, "zytv_user_data", "rtmp_setting_broadcast", "rtmp://upload.rtmp.example/live/");
    }
}
