/*
 * Applies a thanks result on the UI thread. On code 0 it zeroes the activity's thanksCount, hides
 * the thanks notification text and button, and shows the success toast. Any other code shows the
 * returned result text as the toast.
 */
package com.landeza.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landeza.R;

class LandscapeThanksResultRunnable implements Runnable {

	final ThanksResultCallback owner;
	final int code;
	final String result;

	LandscapeThanksResultRunnable(ThanksResultCallback owner, int code, String result) {
		this.owner = owner;
		this.code = code;
		this.result = result;
	}

	@Override
	public void run() {
		if (code == 0) {
			Log.i("TAG", "## thanks ret " + code);
			owner.activity.thanksCount = 0;
			owner.activity.thanksNotificationText.setVisibility(View.GONE);
			owner.activity.thanksButton.setVisibility(View.GONE);
			Toast.makeText(owner.activity, owner.activity.getString(R.string.thanks_send_success), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(owner.activity, result, Toast.LENGTH_SHORT).show();
		}

	}

}
