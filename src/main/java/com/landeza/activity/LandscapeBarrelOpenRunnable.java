/*
 * Handles the barrel-open result on the UI thread. A count of 0 or 324 is treated as success: it
 * logs, re-requests broadcast info, then toggles the overlay. Any other count shows a failure
 * toast.
 */
package com.landeza.activity;

import android.util.Log;
import android.widget.Toast;

class LandscapeBarrelOpenRunnable implements Runnable {

	final LandscapeBarrelOpenCallback owner;
	final int count;

	LandscapeBarrelOpenRunnable(LandscapeBarrelOpenCallback owner, int count) {
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		if (count == 0 || count == 324) {
			Log.i("TAG", "## open barrel ret " + count);
			owner.activity.requestBroadcastInfo();
			owner.activity.toggleOverlay();
		} else {
			Toast.makeText(owner.activity, "open barrel fail " + count, Toast.LENGTH_SHORT).show();
		}

	}

}
