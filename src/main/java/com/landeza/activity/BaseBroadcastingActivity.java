/*
 * Drives a live stream through a BroadcastEngine. onCreate builds the StreamConfig from intent
 * extras and initialises the engine; the lifecycle methods start and pause it, the TextureView
 * callbacks pass the preview surface to it, and the ConnectionListener callbacks react to
 * connection and write failures. The running flag is shared by onResume, onPause, onWriteError and
 * MessageHandler, so the engine is started or paused only once per transition.
 */
package com.landeza.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;

import app.common.ToastUtil;
import app.render.BlurRenderer;
import engine.BroadcastEngine;
import connection.ConnectionListener;
import processor.FrameProcessor;
import stream.StreamConfig;
import stream.VideoSize;

@TargetApi(14)
public class BaseBroadcastingActivity extends Activity implements TextureView.SurfaceTextureListener,
		ConnectionListener {

	/**
	 * These are the values of the "definition" extra. Any other value, including a missing extra
	 * read as 0, uses the default of 720x480 at 768000 bps.
	 */
	public static final int DEFINITION_LOW = 1;
	public static final int DEFINITION_STANDARD = 2;
	public static final int DEFINITION_HIGH = 3;

	protected BroadcastEngine broadcaster;
	protected StreamConfig config;
	protected boolean hardwareEncode = true;
	protected BlurRenderer effectFilter;
	protected MessageHandler messageHandler;
	/**
	 * Blur strength passed to BlurRenderer. 8 stays in effect for the default definition, while
	 * the other presets lower it to 6 or 7.
	 */
	private int filterLevel = 8;
	protected boolean running = false;
	protected VideoSize videoSize = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configureFromIntent(this.getIntent());
		broadcaster = new BroadcastEngine();
		if (!broadcaster.init(config)) {
			ToastUtil.showToast(this, "初始化失败");
			// finish only schedules the close, so the lines below still run against the engine.
			finish();
		}
		videoSize = broadcaster.getVideoSize();
		broadcaster.setConnectionListener(this);
		messageHandler = new MessageHandler();
	}

	protected void configureFromIntent(Intent intent) {
		config = StreamConfig.getInstance();
		String rtmpUrl = intent.getStringExtra("rtmpUrl");
		int definition = intent.getIntExtra("definition", 0);
		switch (definition) {
		case DEFINITION_LOW:
			config.setVideoSize(new VideoSize(720, 480)); // 分辨率
			config.setBitrate(512000); // 码率
			filterLevel = 6;
			break;
		case DEFINITION_STANDARD:
			config.setVideoSize(new VideoSize(720, 480)); // 分辨率
			config.setBitrate(768000); // 码率
			filterLevel = 6;
			break;
		case DEFINITION_HIGH:
			config.setVideoSize(new VideoSize(1280, 720)); // 分辨率
			config.setBitrate(1280000);
			filterLevel = 7;
			break;
		default:
			config.setVideoSize(new VideoSize(720, 480)); // 分辨率
			config.setBitrate(768000); // 码率
			break;
		}

		config.setAudioChannels(2);
		config.setAudioQuality(2);
		config.setVideoFormat(1);
		// hardwareEncode is read while onCreate runs, so it must be changed before super.onCreate
		// to take effect. The other path sets 1 fps and leaves the GOP size untouched.
		if (hardwareEncode) {
			config.setFps(33); // 帧率
			config.setGopSize(32);
		} else {
			config.setFps(1); // 帧率
		}
		config.setRtmpUrl(rtmpUrl);
	}

	protected void stopCapture() {
		broadcaster.stop();
	}

	protected boolean isCapturing() {
		return broadcaster.isCapturing();
	}

	protected void setZoom(float ratio) {
		broadcaster.setZoom(ratio);
	}

	protected int getPort() {
		int port = 0;
		// Returns 0 unless the engine exists and is currently running.
		if (broadcaster != null && running) {
			System.out.println("------port--broadcast---->" + broadcaster.getPort());
			port = broadcaster.getPort();
		} else
			System.out.println("------port--broadcast---->" + running + "------>" + (broadcaster == null));
		return port;

	}

	private boolean mirrorState;

	// Installs the frame filter on the first change, afterwards toggles it
	public void setMirror(boolean mirror) {
		// mirrorState starts false, so the first call that changes it passes true and installs the
		// renderer at filterLevel strength. Later changes enable or disable the installed renderer
		// and reapply the filter.
		if (mirrorState != mirror) {
			mirrorState = mirror;
			if (effectFilter == null) {
				effectFilter = new BlurRenderer(this);
				effectFilter.setStrength(filterLevel);
				broadcaster.setFrameProcessor(effectFilter);
			} else {
				FrameProcessor processor = broadcaster.getFrameProcessor();
				if (processor instanceof BlurRenderer) {
					((BlurRenderer) processor).setEnabled(mirror);
				}
				broadcaster.applyFilter();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!running) {
			broadcaster.start();
			running = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dropping queued messages keeps a delayed restart scheduled by onWriteError from starting
		// the engine while paused.
		messageHandler.removeCallbacksAndMessages(null);
		if (running) {
			broadcaster.pause();
			running = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		broadcaster.release();
	}

	/**********************************/
	/* ConnectionListener Callback */
	/*********************************/

	@Override
	public void onOpenConnectionResult(int result) {
		Log.e("tt", "------onOpenConnectionResult-----" + result);
		// Any non-zero result counts as a failure and closes the screen.
		if (result != 0) {
			ToastUtil.showToast(this, "连接失败.");
			finish();
		}
	}

	@Override
	public void onWriteError(int errno) {
		Log.e("tt", "------onWriteError-----" + errno);
		// Error 100 while streaming pauses the engine and schedules a restart 800 ms later through
		// MessageHandler. Other errors are only logged.
		if (errno == 100 && running) {
			broadcaster.pause();
			running = false;
			Message msg = messageHandler.obtainMessage();
			messageHandler.sendMessageDelayed(msg, 800);
		}
	}

	@Override
	public void onStatusChanged(int type) {

	}

	/*******************************/
	/* TextureView Callback */
	/*******************************/

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		broadcaster.setSurface(surface, width, height);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		broadcaster.updateSurfaceSize(width, height);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		broadcaster.releaseSurface();
		// Returning true lets the TextureView release the SurfaceTexture after the engine has let
		// go of it.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	/**
	 * Created in onCreate, so it runs on the main thread's Looper. It restarts the engine only if
	 * nothing else, such as onResume, has already done so.
	 */
	class MessageHandler extends Handler {

		public void handleMessage(Message msg) {
			if (!running) {
				broadcaster.start();
				running = true;
			}
		}
	}

}
