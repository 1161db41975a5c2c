/*
 * Reports a hongbao send result on the UI thread. Code 0 shows the success toast, dismisses the
 * activity's hongbaoPopup and sets it to null; any other code shows a toast with the code and the
 * result text.
 */
package com.landeza.activity;

import android.widget.Toast;

import com.landeza.R;

class HongbaoSendRunnable implements Runnable {

	final HongbaoSendCallback owner;
	final int code;
	final String result;

	HongbaoSendRunnable(HongbaoSendCallback owner, int code, String result) {
		this.owner = owner;
		this.code = code;
		this.result = result;
	}

	@Override
	public void run() {
		if (code == 0) {
			Toast.makeText(owner.activity, owner.activity.getString(R.string.hongbao_send_success), Toast.LENGTH_SHORT)
					.show();
			owner.activity.hongbaoPopup.dismiss();
			owner.activity.hongbaoPopup = null;
		} else {
			Toast.makeText(owner.activity, "error:" + code + " " + result, Toast.LENGTH_SHORT).show();
		}

	}

}
