/*
 * After a reminder booking is cancelled, shows a toast and resets the fragment's remind button
 * label to the booking text.
 */
package app.anchor;

import app.common.ToastUtil;
import app.remind.RemindManager;

/**
 * 取消预约回调。
 */
class BookingCancelListener implements RemindManager.CancelCallback {
	final PlaybillFragment.RemindClickListener listener;

	BookingCancelListener(PlaybillFragment.RemindClickListener remindClickListener) {
		listener = remindClickListener;
	}

	public void onCancel() {
		ToastUtil.showToast(listener.fragment.getActivity(), "取消预约");
		listener.fragment.remindButton.setText("预约");
	}
}
