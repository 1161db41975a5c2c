/*
 * Callback run after a reminder is cancelled. It refreshes the reminders list and then shows a
 * cancellation toast.
 */
package com.landeza.activity;

import app.remind.RemindManager;
import app.common.ToastUtil;

class RemindsCancelCallback implements RemindManager.CancelCallback {
	final ZYTVRemindsProgramsActivity.ProgramClickListener owner;
	RemindsCancelCallback(ZYTVRemindsProgramsActivity.ProgramClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onCancel() {
		owner.activity.refreshList();
		ToastUtil.showToast(owner.activity, "已取消预约");
	}
	
}
