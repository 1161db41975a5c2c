/*
 * After a reminder is booked, shows a success toast and switches the fragment's remind button
 * label to the cancel-booking text.
 */
package app.anchor;

import app.common.ToastUtil;
import app.remind.RemindManager;

/**
 * 成功预约回调。
 */
class BookingSuccessListener implements RemindManager.SuccessCallback {
	final PlaybillFragment.RemindClickListener listener;

	BookingSuccessListener(PlaybillFragment.RemindClickListener remindClickListener) {
		listener = remindClickListener;
	}

	public void onSuccess() {
		ToastUtil.showToast(listener.fragment.getActivity(), "预约成功");
		listener.fragment.remindButton.setText("取消预约");
	}
}
