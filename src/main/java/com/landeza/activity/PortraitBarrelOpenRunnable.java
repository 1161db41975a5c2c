/*
 * Handles a barrel-open result on the UI thread. Codes 0 and 324 are logged and lead to
 * loadWineTask, and any other code shows a short failure toast that includes the code.
 */
package com.landeza.activity;

import android.util.Log;
import android.widget.Toast;

class PortraitBarrelOpenRunnable implements Runnable {
	final PortraitBarrelOpenCallback callback;
	final int code;

	PortraitBarrelOpenRunnable(PortraitBarrelOpenCallback callback, int ret) {
		this.callback = callback;
		this.code = ret;
	}

	public void run() {

		if (code != 0 && code != 324) {
			Toast.makeText(callback.activity, "open barrel fail " + code, Toast.LENGTH_SHORT).show();
		} else {
			Log.i("TAG", "## open barrel ret " + code);
			callback.activity.loadWineTask();
		}
	}
}
