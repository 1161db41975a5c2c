/*
 * Another single-button callback with an empty click handler, holding a reference to the owning
 * fragment.
 */
package app.anchor;

import app.common.ToastUtil;

class DefaultDoneCallbackAlt implements ToastUtil.SingleButtonCallback {
	 final SettingBroadcastFragment owner;

	DefaultDoneCallbackAlt(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClick() {
	}
}
