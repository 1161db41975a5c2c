/*
 * Applies a thanks result on the UI thread. Code 0 resets the activity's acknowledgment count to
 * zero, hides the acknowledgment text and shows the success string. Any other code shows the
 * message that came with the result.
 */
package com.landeza.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landeza.R;

class PortraitThanksResultRunnable implements Runnable {
	final ThanksCallback callback;
	final int code;
	final String message;

	PortraitThanksResultRunnable(ThanksCallback callback, int ret, String msg) {
		this.callback = callback;
		this.code = ret;
		this.message = msg;
	}

	public void run() {
		if (code == 0) {
			Log.i("TAG", "## thanks ret " + code);
			// These fields are read and written on the UI thread, which is why ThanksCallback
			// posts this runnable there.
			callback.activity.acknowledgmentCount = 0;
			callback.activity.acknowledgmentsText.setVisibility(View.GONE);
			Toast.makeText(callback.activity,
					callback.activity.getString(R.string.thanks_send_success),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
