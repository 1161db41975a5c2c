/*
 * Applies a registration result on the UI thread. It always toasts the returned message. On
 * success it sets result code 90908 and finishes the register activity. On failure it starts a new
 * CaptchaLoadTask.
 */
package com.landeza.activity;

import android.content.Intent;

import app.common.ToastUtil;

class RegisterResultRunnable implements Runnable {
	final RegisterCallback owner;
	final String data;
	final boolean state;
	RegisterResultRunnable(RegisterCallback owner, String data, boolean state) {
		this.owner = owner;
		this.data = data;
		this.state = state;
	}
	@Override
	public void run() {
		ToastUtil.showToast(owner.owner.activity.getApplicationContext(), data);
		if(state) {
			Intent intent = new Intent();
			owner.owner.activity.setResult(90908,intent);
			owner.owner.activity.finish();
		} else {
			owner.owner.activity.new CaptchaLoadTask().execute();
		}
			
	}

}
