/*
 * A single-button callback whose click does nothing; it only keeps the owning fragment.
 */
package app.anchor;

import app.common.ToastUtil;

class DefaultDoneCallback implements ToastUtil.SingleButtonCallback {
	 final SettingBroadcastFragment owner;

	DefaultDoneCallback(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClick() {
	}
}
