/*
 * Dialog callback for starting a broadcast on a slow network. Confirming starts portrait for
 * action 1 and landscape for any other value, and declining does nothing.
 */
package app.anchor;

import app.common.ToastUtil;

class BroadcastStartCallback implements ToastUtil.ConfirmDialogCallback {

	final SettingBroadcastFragment owner;
	final int action;

	BroadcastStartCallback(SettingBroadcastFragment owner, int action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onPositive() {
		if (action == 1) { // 竖屏
			owner.startPortrait();
		} else {
			owner.startLandscape();
		}
	}

	@Override
	public void onNegative() {
	}

}
