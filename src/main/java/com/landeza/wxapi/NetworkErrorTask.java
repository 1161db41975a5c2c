/*
 * Posted by AuthThread when any step of the code exchange throws; shows a fixed error toast and
 * closes the entry activity.
 */
package com.landeza.wxapi;

import app.common.ToastUtil;

class NetworkErrorTask implements Runnable {
	
	final WXEntryActivity.AuthThread owner;

	NetworkErrorTask(WXEntryActivity.AuthThread thread) {
		owner = thread;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.activity.getApplicationContext(), "连接到微信遇到问题,请稍后再试..");
		owner.activity.finish();
	}
}
