package app.anchor;

import app.common.PopupUtils;

/**
 * Pressing this dialog's single button also triggers no further action.
 */
class DefaultDoneCallbackAlt implements PopupUtils.SingleButtonCallback {
	 final SettingBroadcastFragment owner;

	DefaultDoneCallbackAlt(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClick() {
	}
}
