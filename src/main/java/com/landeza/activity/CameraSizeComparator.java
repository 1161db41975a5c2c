/*
 * Orders camera sizes by pixel area, so sorting a list with it puts the smallest preview size
 * first.
 */
package com.landeza.activity;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator<Camera.Size> {
	final ZYTVSettingBroadcastingActivity.CameraPreview owner;
	CameraSizeComparator(ZYTVSettingBroadcastingActivity.CameraPreview owner) {
		this.owner = owner;
	}
	
	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		return compareSizes(lhs, rhs);
	}
	
	/**
	 * Compares width times height. For example, 640x480 (307200) against 800x400 (320000) gives
	 * -1, and 1280x720 against 720x1280 gives 0 because the areas match.
	 */
	public int compareSizes(Camera.Size a, Camera.Size b) {
	    boolean flag = a.width * a.height > b.width * b.height;
	    return ((flag) ? 1 : (a.width * a.height < b.width * b.height ? -1 : 0));
	}

}
