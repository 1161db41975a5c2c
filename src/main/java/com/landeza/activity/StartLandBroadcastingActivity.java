/*
 * Shows a camera preview and a setup form before a landscape live broadcast: the user edits a
 * title, may pick and upload a cover, chooses at most one share target, then taps start. onCreate
 * reads intent extras and stored preferences, then wires the views. The start button runs title
 * and cover checks, then network checks, then either launches LandscapeBroadcastingActivity
 * directly or first fires a share and sets liveStarted so that onResume launches it on return. The
 * inner CameraController owns the Camera: it is opened when the preview texture becomes available
 * or on resume, and released on pause or when the texture is destroyed, all under one lock.
 */
package com.landeza.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

import java.io.IOException;
import java.util.HashMap;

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

public class StartLandBroadcastingActivity extends ZYTVBaseActivity implements TextureView.SurfaceTextureListener, View.OnClickListener {

	private NoLimitSizeTextureView previewTexture;
	private CameraController cameraController;

	private LinearLayout takePhotoLayout;
	private ImageView avatarView;
	private ImageView takePhotoView;
	private TextView nameView;
	EditText titleEdit;
	private ImageView swapCameraView;
	private ImageView closeView;
	private TextView shareTipView;
	private ImageView sinaShareView;
	private ImageView friendShareView;
	private ImageView weixinShareView;
	private ImageView qqShareView;
	ImageView clearView;
	private ShareInfo broadcastParams = new ShareInfo();

	private String title;
	/**
	 * Only ever set to false in the shown code.
	 */
	private boolean launchPending = false;
	private String rtmpUrlPrefix;
	/**
	 * Stream quality level read from preferences by loadDefinition and handed on unchanged to the
	 * broadcasting screen.
	 */
	private int definition;
	private String cid;
	private String streamCode;
	/**
	 * Set by CameraController.openCamera from the chosen supported preview size.
	 */
	private int previewWidth;
	private int previewHeight;
	// 0: none, -1: app not installed, 1: Weibo, 2: Moments, 3: WeChat, 4: QQ
	private int shareType = 0;
	/**
	 * True between firing a share and coming back to this screen; onResume then opens the
	 * broadcast instead of restarting the preview.
	 */
	private boolean liveStarted = false;
	private String selectType1;
	private String selectType2;
	private String orientation;
	/**
	 * Decides whether the screen offers cover picking (true) or just shows the account avatar
	 * (false), and whether a cover is required before starting.
	 */
	private boolean isZhangYuChannel;

	BottomDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ScreenUtils is initialised before any layout work so that size helpers used later are
		// ready.
		ScreenUtils.init(this);
		cameraController = new CameraController();

		// 读取上个页面的传递参数
		readIntentExtras();

		setContentView(R.layout.activity_land_start_broadcasting);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Definition and RTMP prefix are loaded before initViews, so both are set before any click
		// can reach openLandscapeBroadcast.
		loadDefinition();
		loadRtmpUrl();
		initViews();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		orientation = intent.getStringExtra("orientation");
		isZhangYuChannel = intent.getBooleanExtra("isZhangYuChannel", false);
		cid = intent.getStringExtra("cid");
		streamCode = intent.getStringExtra("streamCode");
		selectType1 = intent.getStringExtra("selectType1");
		selectType2 = intent.getStringExtra("selectType2");
		// When selectType1 is empty, both categories fall back to defaults, so any selectType2
		// passed alone is overwritten.
		if (StringUtil.isEmpty(selectType1)) {
			selectType1 = "聊天";
			selectType2 = "直播";
		}
	}

	private void initViews() {
		previewTexture = (NoLimitSizeTextureView) findViewById(R.id.txv_preview);
		previewTexture.setSurfaceTextureListener(this);
		takePhotoLayout = (LinearLayout) findViewById(R.id.ll_take_photo);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		takePhotoView = (ImageView) findViewById(R.id.iv_take_photo);
		nameView = (TextView) findViewById(R.id.tv_name);
		titleEdit = (EditText) findViewById(R.id.et_title);
		swapCameraView = (ImageView) findViewById(R.id.iv_swap_camera);
		closeView = (ImageView) findViewById(R.id.iv_closed);
		shareTipView = (TextView) findViewById(R.id.tv_share_tip);
		sinaShareView = (ImageView) findViewById(R.id.share_sine);
		friendShareView = (ImageView) findViewById(R.id.share_friend);
		weixinShareView = (ImageView) findViewById(R.id.share_weixin);
		qqShareView = (ImageView) findViewById(R.id.share_qq);
		findViewById(R.id.btn_start).setOnClickListener(this);
		clearView = (ImageView) findViewById(R.id.iv_clear);

		titleEdit.addTextChangedListener(new LandTitleTextWatcher(this));

		clearView.setOnClickListener(this);
		swapCameraView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		sinaShareView.setOnClickListener(this);
		friendShareView.setOnClickListener(this);
		weixinShareView.setOnClickListener(this);
		qqShareView.setOnClickListener(this);

		// Draws the initial icons with shareType 0: each target shows its selectable or greyed
		// icon depending on whether its package is installed.
		refreshShareViews();

		// Only this mode lets the user tap to change the cover; otherwise both cover controls are
		// hidden and the avatar stays as a fixed picture.
		if (isZhangYuChannel) {
			refreshCover();
			takePhotoLayout.setOnClickListener(this);
			takePhotoView.setOnClickListener(this);
		} else {
			takePhotoLayout.setVisibility(View.GONE);
			takePhotoView.setVisibility(View.GONE);
			ImageLoaderHelper.displayImage(AccountManager.getInstance().getFigureUrl(), avatarView, R.drawable.avatar_default);
		}

		// A title saved by a previous broadcast takes priority; otherwise a default built from the
		// user name is filled in.
		if (StringUtil.isNotEmpty(PrefsHelper.getString(this, "zytv_user_data", "portrait_title", ""))) {
			titleEdit.setText(PrefsHelper.getString(this, "zytv_user_data", "portrait_title", ""));
		} else {
			titleEdit.setText(AccountManager.getInstance().getUserName() + "的星光直播间");
		}
		// Puts the cursor after the prefilled text so typing appends rather than inserts at the
		// start.
		if (StringUtil.isNotEmpty(titleEdit.getText().toString())) {
			titleEdit.setSelection(titleEdit.getText().toString().length());
		}
		// The clear button is only shown when there is text to clear.
		if (StringUtil.isEmpty(titleEdit.getText().toString())) {
			clearView.setVisibility(View.GONE);
		} else {
			clearView.setVisibility(View.VISIBLE);
		}
		nameView.setText(AccountManager.getInstance().getUserName());
	}

	@Override
	public void onClick(View v) {
		// Repeated taps inside the debounce window are dropped, which also stops the start button
		// from launching twice.
		if (NetworkUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.ll_take_photo:
		case R.id.iv_take_photo:
			HashMap<String, String> ext = new HashMap<String, String>();
			ext.put("from", "landscape");
			StatHelper.onEvent(this, "click_changecover", "星娱主播更换横屏封面", ext);
			showTakePhotoDialog();
			break;
		case R.id.iv_clear:
			titleEdit.setText("");
			break;
		case R.id.iv_swap_camera:
			swapCamera();
			break;
		case R.id.iv_closed:
			this.finish();
			break;
		case R.id.share_sine:
			// Each share case follows one pattern: if the app is installed, tapping the selected
			// target again clears the choice (back to 0), otherwise it selects it; if not
			// installed, shareType becomes -1 and the tip explains why.
			if (NetworkUtil.isPackageInstalled(this, "com.sina.weibo")) {
				if (shareType != 1) {
					shareType = 1;
				} else {
					shareType = 0;
				}
			} else {
				shareType = -1;
				shareTipView.setText("你还没有安装新浪微博呦~");
			}

			refreshShareViews();
			break;
		case R.id.share_friend:
			// Both this target and the next depend on the same package, so a missing package
			// disables both.
			if (NetworkUtil.isPackageInstalled(this, "com.tencent.mm")) {
				if (shareType != 2) {
					shareType = 2;
				} else {
					shareType = 0;
				}
			} else {
				shareType = -1;
				shareTipView.setText("你还没有安装微信呦~");
			}

			refreshShareViews();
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
				shareTipView.setText("你还没有安装微信呦~");
			}

			refreshShareViews();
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
				shareTipView.setText("你还没有安装QQ呦~");
			}

			refreshShareViews();
			break;
		case R.id.btn_start:
			checkAndStart();
			break;
		default:
			break;
		}
	}

	/**
	 * Redraws all four share icons: the selected one gets its checked icon, the others their
	 * installed or greyed icon. It also resets liveStarted, so any change of choice cancels a
	 * pending post-share launch.
	 */
	private void refreshShareViews() {
		liveStarted = false;
		switch (shareType) {
		case 1:
			sinaShareView.setImageResource(R.drawable.icon_sine_checked);
			friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
			weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
			qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
			shareTipView.setText("点 “开始直播” 分享到新浪微博");
			break;
		case 2:
			friendShareView.setImageResource(R.drawable.icon_friend_checked);
			sinaShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
			weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
			qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
			shareTipView.setText("点 “开始直播” 分享到朋友圈");
			break;
		case 3:
			weixinShareView.setImageResource(R.drawable.icon_weixin_checked);
			sinaShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
			friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
			qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
			shareTipView.setText("点 “开始直播” 分享到微信");
			break;
		case 4:
			qqShareView.setImageResource(R.drawable.icon_qq_checked);
			sinaShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
			friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
			weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
			shareTipView.setText("点 “开始直播” 分享到QQ");
			break;
		default:
			sinaShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.sina.weibo") ? R.drawable.icon_sine_select : R.drawable.icon_sine_nomal);
			friendShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_friend_select : R.drawable.icon_friend_nomal);
			weixinShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mm") ? R.drawable.icon_weixin_select : R.drawable.icon_weixin_nomal);
			qqShareView.setImageResource(NetworkUtil.isPackageInstalled(this, "com.tencent.mobileqq") ? R.drawable.icon_qq_select : R.drawable.icon_qq_nomal);
			// With -1 the tip set by onClick is kept instead of being overwritten with the default
			// message.
			if (shareType != -1) {
				shareTipView.setText("小伙伴们迫不及待的看你的直播了");
			}
			break;
		}
	}

	private void checkAndStart() {
		// The title is trimmed first, so a title of only spaces counts as empty and is rejected.
		title = titleEdit.getText().toString().trim();
		if (StringUtil.isEmpty(title)) {
			ToastUtil.showToast(this, "请填写标题");
		} else if (isZhangYuChannel && StringUtil.isEmpty(AccountManager.getInstance().getCoverUrl())) {
			ToastUtil.showToast(this, "请上传封面");
		} else {
			checkNetworkAndStart();
		}
	}

	private void checkNetworkAndStart() {
		if (!NetworkUtil.isNetworkConnected(this)) {
			ToastUtil.showToast(this, "网络未连接，请检查网络后再试");
		} else if (!NetworkUtil.isHighSpeedNetwork(this)) {
			// On a connection that is not high speed the user must confirm; what happens after the
			// choice is left to WifiConfirmListener.
			ToastUtil.showConfirmDialog(this, "提示", "您的网络处于非WiFi状态下,是否要开启直播?", "否", "是", false, new WifiConfirmListener(this));
		} else {
			startBroadcast();
		}
	}

	public void startBroadcast() {
		// shareType 0 (none) and -1 (app missing) both start the broadcast directly with no share.
		if (shareType < 1) {
			openLandscapeBroadcast();
		} else {
			createShareManager();

			broadcastParams.title = title;
			broadcastParams.content = "";
			// The share payload is filled in on each start because the title may have changed
			// since the last attempt.
			broadcastParams.shareUrl = AccountManager.getInstance().getAccountName();
			broadcastParams.imageUrl = AccountManager.getInstance().getUserInfo().getEmail();
			shareManager.setShareInfo(broadcastParams);
			shareManager.setShareMode(2);
			// Set before the share call so that when the user comes back from the share app,
			// onResume sees it and opens the broadcast screen.
			liveStarted = true;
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
			default:
				break;
			}
		}
	}

	public void openLandscapeBroadcast() {
		// 打开横屏播放界面，准备推流
		launchPending = false;
		// The assistant gets the categories, orientation, cover and title before the screen
		// switches.
		reportAssistantInfo();
		Intent intent = new Intent(this, LandscapeBroadcastingActivity.class);
		intent.putExtra("title", title);
		// The full stream address is the stored prefix with this broadcast's stream code appended.
		intent.putExtra("rtmpUrl", rtmpUrlPrefix + streamCode);
		intent.putExtra("cid", cid);
		intent.putExtra("definition", definition);
		// Passes on the camera currently in use, so a front or back choice made by swapping here
		// carries over.
		intent.putExtra("cameraIndex", cameraController.cameraId);
		// Saving the title here is what initViews reads back to prefill the next session.
		PrefsHelper.putString(this, "zytv_user_data", "portrait_title", title);
		startActivity(intent);
		// Finishing removes this setup screen, so going back from the broadcast does not return
		// here.
		finish();
	}

	private ShareManager shareManager;

	private void createShareManager() {
		shareManager = ShareManager.getInstance(this, broadcastParams);
	}

	private void reportAssistantInfo() {
		AssistantManager.getInstance().updateLiveInfo(selectType1, selectType2, orientation, AccountManager.getInstance().getCoverUrl(), null);
		AssistantManager.getInstance().updateTitle(title, null);
	}

	private void showTakePhotoDialog() {
		// The bottom dialog is built once and reused on later taps.
		if (dialog == null) {
			dialog = new BottomDialog(this, R.layout.dialog_botton_take_photos2);
			dialog.findView(R.id.btn_take_photo, true);
			dialog.findView(R.id.btn_albums, true);
			dialog.findView(R.id.cancle, true);
			LandTakePhotoListener takePhotoListener = new LandTakePhotoListener(this);
			dialog.setClickListener(takePhotoListener);
		}
		dialog.show();
	}

	Uri photoUri;
	ProgressDialog progressDialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. Request codes 100 (camera) and 101 (gallery)
		// both lead into a crop whose result returns as 102.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 100:
				ImagePicker.cropImage(this, photoUri.getPath(), 102);
				break;
			case 101:
				ImagePicker.cropImage(this, ImagePicker.getImagePath(data, this), 102);
				break;
			case 102:
				if (data != null) {
					String path = data.getStringExtra("path");
					if (StringUtil.isNotEmpty(path)) {
						// The cropped image is decoded to the view's current size, the placeholder
						// is swapped for the change-cover icon, and the upload starts.
						avatarView.setImageBitmap(ImagePicker.decodeBitmap(path, avatarView.getWidth(), avatarView.getHeight()));
						takePhotoLayout.setVisibility(View.GONE);
						takePhotoView.setVisibility(View.VISIBLE);
						uploadCover(path);
					}
				}
				break;
			default:
				break;
			}
		}

	}

	private void uploadCover(String path) {
		FileUploader uploadManager = FileUploader.getInstance();
		// The progress dialog is created on the first upload and reused on later ones; show() runs
		// after the listener is set and the upload is queued.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, "正在上传封面图片", false);
		}
		uploadManager.setListener(new UploadCallback(this));
		uploadManager.upload(path, "upload", "http://upload.file.example/upload/multiuploadimage", null);
		progressDialog.show();
	}

	final void refreshCover() {
		// With no stored cover URL the take-photo prompt is shown and the image is cleared with
		// resource 0; otherwise the stored cover is loaded and only the small change icon stays.
		if (StringUtil.isEmpty(AccountManager.getInstance().getCoverUrl())) {
			takePhotoLayout.setVisibility(View.VISIBLE);
			avatarView.setImageResource(0);
			takePhotoView.setVisibility(View.GONE);
		} else {
			ImageLoaderHelper.displayImage(AccountManager.getInstance().getCoverUrl(), avatarView, 0);
			takePhotoLayout.setVisibility(View.GONE);
			takePhotoView.setVisibility(View.VISIBLE);
		}

	}

	final void saveCover(String path) {
		// The assistant is updated with the given path even when it is empty, but the account only
		// keeps a non-empty path.
		AssistantManager.getInstance().updateLiveInfo(null, null, null, path, null);
		if (StringUtil.isNotEmpty(path)) {
			AccountManager.getInstance().setCoverUrl(path);
		}
	}

	@Override
	protected void onPause() {
		// The camera is released on every pause so other apps can use it; onResume reopens it if
		// the texture is still there.
		if (cameraController != null) {
			stopCamera();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// returning from a share opens the broadcast screen
		if (liveStarted) {
			openLandscapeBroadcast();
		} else if (previewTexture.isAvailable() && cameraController.camera == null) {
			cameraController.setPreviewTexture(previewTexture.getSurfaceTexture());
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
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		cameraController.setPreviewTexture(surfaceTexture);
		cameraController.openCamera();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		// Returning true tells TextureView that the SurfaceTexture may be released now that the
		// camera no longer draws into it.
		cameraController.releaseCamera();
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

	public void loadDefinition() {
		// Falls back to level 3 when no definition has been saved.
		definition = PrefsHelper.getInt(this, "zytv_user_data", "definition_setting_broadcast_new", 3);
	}

	public void loadRtmpUrl() {
		rtmpUrlPrefix = PrefsHelper.getString(this, "zytv_user_data", "rtmp_setting_broadcast", "rtmp://upload.rtmp.example/live/");
	}

	/**
	 * Holds the open Camera, its target texture and the active camera index; open, release and
	 * switch all lock on the same object so they cannot interleave.
	 */
	class CameraController {

		SurfaceTexture surfaceTexture;

		/**
		 * Starts on the front camera; switchCamera flips between front and back.
		 */
		int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

		Camera camera;

		final Object lock = new Object();

		public void setPreviewTexture(SurfaceTexture surfaceTexture) {
			this.surfaceTexture = surfaceTexture;
		}

		public void switchCamera() {
			// Release, flip and reopen happen under one lock; Java monitors are reentrant, so the
			// nested locks in releaseCamera and openCamera do not block.
			synchronized (lock) {
				releaseCamera();
				cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
				openCamera();
			}
		}

		public void openCamera() {
			synchronized (lock) {
				try {
					// If opening fails, by a null result or an exception, the user gets a toast
					// and the activity is finished rather than showing a blank preview.
					camera = Camera.open(cameraId);
					if (camera == null) {
						Toast.makeText(StartLandBroadcastingActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
						StartLandBroadcastingActivity.this.finish();
						return;
					}
				} catch (Exception e) {
					camera = null;
					Toast.makeText(StartLandBroadcastingActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
					StartLandBroadcastingActivity.this.finish();
					return;
				}
				try {
					camera.setPreviewTexture(surfaceTexture);
				} catch (IOException ioe) {
				}
				Camera.Parameters config = camera.getParameters();
				// White balance and focus are only set to modes the device reports; continuous
				// video focus is preferred, with fixed focus as the fallback.
				if (config.getSupportedWhiteBalance() != null
						&& config.getSupportedWhiteBalance().contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
					config.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
				}
				if (config.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					config.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				} else if (config.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
					config.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
				}
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				int rotation = getWindowManager().getDefaultDisplay().getRotation();
				int degrees = 0;
				switch (rotation) {
				case Surface.ROTATION_0:
					degrees = 0;
					break; // Natural orientation
				case Surface.ROTATION_90:
					degrees = 90;
					break; // Landscape left
				case Surface.ROTATION_180:
					degrees = 180;
					break;// Upside down
				case Surface.ROTATION_270:
					degrees = 270;
					break;// Landscape right
				}
				int rotate;
				if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
					// Turns the display rotation into preview rotation. Back camera with sensor 90
					// and display 90: (90 - 90 + 360) % 360 = 0. Front camera with sensor 270 and
					// display 0: (360 - 270 % 360) % 360 = 90, which also undoes the front
					// camera's mirroring.
					rotate = (info.orientation - degrees + 360) % 360;
				} else {
					rotate = (360 - ((degrees + info.orientation) % 360)) % 360;
				}
				camera.setDisplayOrientation(rotate);
				//获得手机屏幕的宽高
				Camera.Size bestSize = chooseOptimalSize(config, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
				previewWidth = bestSize.width;
				previewHeight = bestSize.height;
				config.setPreviewSize(previewWidth, previewHeight);
				camera.setParameters(config);
				camera.startPreview();
			}
		}

		private Camera.Size chooseOptimalSize(Camera.Parameters config, int width, int height) {
			// Comparing long side over short side makes the match independent of orientation. For
			// a 1920x1080 display the target is 1.777; of 640x480 (diff 0.444) and 1280x720 (diff
			// 0), 1280x720 is chosen.
			float targetRatio = (float) Math.max(width, height) / Math.min(width, height);
			float minRatioDiff = -1;
			Camera.Size bestSize = null;
			for (Camera.Size size : config.getSupportedPreviewSizes()) {
				float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
				float diff = Math.abs(ratio - targetRatio);
				// -1 marks that nothing has been seen yet, so the first size is taken; after that
				// only a strictly smaller difference replaces it, so ties keep the earliest size
				// in the list.
				if (minRatioDiff < 0) {
					minRatioDiff = diff;
					bestSize = size;
				}
				if (diff < minRatioDiff) {
					minRatioDiff = diff;
					bestSize = size;
				}
			}
			return bestSize;
		}

		public void releaseCamera() {
			synchronized (lock) {
				// Safe to call repeatedly: once camera is null, later calls do nothing, which is
				// why onPause and onSurfaceTextureDestroyed can both call it.
				if (camera != null) {
					camera.stopPreview();
					camera.release();
					camera = null;
				}
			}
		}

	}

	public void onCoverSelected(String path) {
	}
}
