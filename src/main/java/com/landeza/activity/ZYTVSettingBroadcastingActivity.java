/*
 * Shows a pre-broadcast setup screen: a full-screen camera preview behind a two-page ViewPager
 * holding a definition fragment and an RTMP settings fragment. The camera opens when the preview
 * TextureView's surface becomes available or on resume, and is released on pause or when the
 * surface is destroyed, all through CameraPreview, which runs open, release and switch under one
 * lock. Values chosen in the pages are pushed into the definition fragment and saved to the
 * zytv_user_data preferences. pageTag and currentPage track the visible page for forwarding
 * activity results and for back navigation.
 */
package com.landeza.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.TextureView.SurfaceTextureListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.anchor.BroadcastSettingFragment;
import app.anchor.SettingBroadcastFragment;
import app.common.PrefsHelper;
import com.landeza.R;
import com.landeza.ui.NoLimitSizeTextureView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 *
 * 直播前设置页面
 */
@TargetApi(14)
public class ZYTVSettingBroadcastingActivity extends ZYTVBaseActivity implements
        SurfaceTextureListener, SettingBroadcastFragment.SettingListener {

	private NoLimitSizeTextureView previewView = null;
	private CameraPreview cameraHolder = null;
	private ViewPager pager;
	private SettingBroadcastFragment definitionFragment;
	private BroadcastSettingFragment rtmpFragment;
	/**
	 * Index of the visible pager page, 0 or 1; the page-change listener and onSettingAction keep
	 * it in step with the pager, and onBackPressed reads it.
	 */
	private int currentPage = 0;

	/**
	 * Preview size chosen by openCamera; onSurfaceTextureAvailable reads it to scale the
	 * TextureView, so it stays 0 until the camera has been opened once.
	 */
	private int previewWidth;
	private int previewHeight;

	/**
	 * Tag of the visible page's fragment, in the android:switcher:<pager id>:<position> form that
	 * FragmentPagerAdapter uses, so findFragmentByTag can reach the page that should get activity
	 * results.
	 */
	private String pageTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cameraHolder = new CameraPreview();
		setContentView(R.layout.activity_setting_broadcasting);
		previewView = (NoLimitSizeTextureView) findViewById(R.id.txv_preview);
		previewView.setSurfaceTextureListener(this);
		pager = (ViewPager) findViewById(R.id.viewPager);
		definitionFragment = SettingBroadcastFragment.newInstance(this);
		rtmpFragment = BroadcastSettingFragment.newInstance(this);
		pageTag = "android:switcher:" + pager.getId() + ":0";
		pager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager()));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				pageTag = "android:switcher:" + pager.getId() + ":" + position;
				currentPage = position;
			}
		});
		// prevent screen off
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}



	@Override
	public void onSettingAction(int position) {
		pager.setCurrentItem(position);
		pageTag = "android:switcher:" + pager.getId() + ":" + position;
		currentPage = position;
	}

	@Override
	protected void onPause() {
		// Releases the camera whenever the activity leaves the foreground; onResume opens it
		// again.
		if (cameraHolder != null)
			stopPreview();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reopens only when the camera was released and the TextureView already has a surface; if
		// the surface is not ready yet, onSurfaceTextureAvailable opens the camera instead.
		if (cameraHolder != null && cameraHolder.camera == null && previewView != null
				&& previewView.isAvailable()) {
			cameraHolder.setSurfaceTexture(previewView.getSurfaceTexture());
			cameraHolder.openCamera();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the fragment on the visible page, found by pageTag.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(pageTag);
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Owns the open Camera, the SurfaceTexture it draws into, and the id of the lens in use;
	 * camera is null whenever no camera is open.
	 */
	class CameraPreview {

		Camera camera;
		SurfaceTexture surfaceTexture;
		/**
		 * Guards open, release and switch; Java monitors are reentrant, so switchCamera can call
		 * releaseCamera and openCamera while it already holds this lock.
		 */
		final Object lock = new Object();
		/**
		 * Starts as CameraInfo.CAMERA_FACING_FRONT and is passed to Camera.open as the id;
		 * switchCamera toggles it between the FRONT and BACK constants.
		 */
		int cameraId = CameraInfo.CAMERA_FACING_FRONT;

		CameraPreview() {
		}

		public void setSurfaceTexture(SurfaceTexture st) {
			this.surfaceTexture = st;
		}

		public void switchCamera() {
			synchronized (lock) {
				releaseCamera();
				cameraId = cameraId == CameraInfo.CAMERA_FACING_FRONT ? CameraInfo.CAMERA_FACING_BACK
						: CameraInfo.CAMERA_FACING_FRONT;
				openCamera();
			}
		}

		@TargetApi(14)
		public void openCamera() {
			synchronized (lock) {
				try {
					// Camera.open throws when it cannot connect to the camera; that case, or a
					// null result, shows a toast and finishes the activity before any preview
					// setup.
					camera = Camera.open(cameraId);
					if (camera == null)
						throw new RuntimeException();
				} catch (Exception e) {
					camera = null;
					Toast.makeText(ZYTVSettingBroadcastingActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
					ZYTVSettingBroadcastingActivity.this.finish();
					return;
				}

				try {
					// Binds the preview to the surface given to setSurfaceTexture, so that surface
					// must be set before openCamera runs.
					camera.setPreviewTexture(surfaceTexture);
				} catch (IOException ex) {

				}

				Parameters parameters = camera.getParameters();
				// Each setting is applied only if the device lists it as supported; focus prefers
				// continuous video, then fixed, and otherwise keeps the device default.
				if (parameters.getSupportedWhiteBalance().contains(Parameters.WHITE_BALANCE_AUTO)) {
					parameters.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
				}
				if (parameters.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				} else if (parameters.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_FIXED)) {
					parameters.setFocusMode(Parameters.FOCUS_MODE_FIXED);
				}

				// Set orientation.
				int orientation;
				CameraInfo info = new CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				// Front camera uses (360 - orientation % 360) % 360, so a sensor at 270 degrees
				// gives 90; back camera uses (orientation + 360) % 360, so 90 stays 90.
				if (cameraId == CameraInfo.CAMERA_FACING_FRONT)
					orientation = (360 - (info.orientation + 0) % 360) % 360;
				else
					orientation = (info.orientation - 0 + 360) % 360;

				camera.setDisplayOrientation(orientation);

				// 预览尺寸
				List<Size> list = parameters.getSupportedPreviewSizes();
				// 排序
				Collections.sort(list, new CameraSizeComparator(this));
				// 取第一个不小于480x720的尺寸
				previewWidth = 0;
				previewHeight = 0;
				for (Size size : list) {
					if (size.width >= 480 && size.height >= 720) {
						previewWidth = size.width;
						previewHeight = size.height;
						break;
					}
				}
				// When no size meets the 480x720 minimum, falls back to the size with the largest
				// area; for example, 640x480 (307200) wins over 352x288 (101376).
				if (previewWidth == 0 || previewHeight == 0) {
					Size largest = list.get(0);
					for (Size size : list) {
						if (size.width * size.height > largest.width * largest.height)
							largest = size;
					}
					previewWidth = largest.width;
					previewHeight = largest.height;
				}
				parameters.setPreviewSize(previewWidth, previewHeight);
				camera.setParameters(parameters);
				camera.startPreview();
			}
		}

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

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// The camera is opened first because openCamera sets previewWidth and previewHeight, which
		// the scaling below needs.
		cameraHolder.setSurfaceTexture(surface);
		cameraHolder.openCamera();
		previewView = (NoLimitSizeTextureView) findViewById(R.id.txv_preview);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewView.getLayoutParams();
		int maxWidth = getWindowManager().getDefaultDisplay().getWidth();
		int maxHeight = getWindowManager().getDefaultDisplay().getHeight();
		// rate is preview height over preview width; for example, 720 / 1280 = 0.5625.
		float rate = (float) previewHeight / (float) previewWidth;

		// scale the preview to cover the screen and center it
		if ((float) maxWidth / (float) maxHeight <= rate) {
			previewView.setFixedSize((int) ((float) maxHeight * rate), maxHeight);
			int x = (int) ((float) maxHeight * rate) - maxWidth;
			params.leftMargin = (-x) / 2;
		} else {
			previewView.setFixedSize(maxWidth, (int) ((float) maxWidth / rate));
			int y = (int) ((float) maxWidth / rate) - maxHeight;
			params.topMargin = (-y) / 2;
		}
		previewView.setLayoutParams(params);

	}

	public void stopPreview() {
		cameraHolder.releaseCamera();
	}

	public void switchCamera() {
		cameraHolder.switchCamera();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true tells the TextureView it may release the SurfaceTexture itself once the
		// camera has let go of it.
		cameraHolder.releaseCamera();
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}


	/**
	 * Serves the two fragments created in onCreate, returning the same instances each time rather
	 * than building new ones.
	 */
	private class PreviewPagerAdapter extends FragmentPagerAdapter {

		public PreviewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}

        @Override
        public Fragment getItem(int position) {
           Fragment f = null;

           switch (position) {
           case  0:
        	   f = definitionFragment;
           break;
           case 1:
        	   f = rtmpFragment;
        	   break;
           // Any index other than 0 or 1 falls back to the definition fragment.
           default:
        	   f = definitionFragment;
        	   break;
           }

            return f;
        }

	}

	/**
	 * Shows the chosen definition in the definition fragment and saves it under
	 * definition_setting_broadcast in the zytv_user_data preferences.
	 */
	public void setDefinition(int definition){
		definitionFragment.setDefinition(definition);
		//put definition info
		PrefsHelper.putInt(ZYTVSettingBroadcastingActivity.this, "zytv_user_data", "definition_setting_broadcast", definition);
	}

	/**
	 * Same pattern as setDefinition, for the RTMP URL saved under rtmp_setting_broadcast.
	 */
	public void setRtmpUrl(String rtmpUrl) {
		definitionFragment.setRtmpUrl(rtmpUrl);
		//put rtmp info
		PrefsHelper.putString(ZYTVSettingBroadcastingActivity.this, "zytv_user_data", "rtmp_setting_broadcast", rtmpUrl);

	}

	/**
	 * Passes the URL to the definition fragment as its cover URL; unlike the two setters above,
	 * nothing is saved to preferences.
	 */
	public void setTitleText(String url) {
		definitionFragment.setCoverUrl(url);
	}

	@Override
	public void onBackPressed() {
		// Back on the RTMP page returns to page 0; on page 0 the activity closes only when
		// collapsePanels returns false.
		if(currentPage == 1){
			currentPage = 0;
			pager.setCurrentItem(currentPage);
		}else{
			if (!definitionFragment.collapsePanels()) {
				super.onBackPressed();
			}

		}
	}
}
