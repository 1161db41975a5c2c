package app.anchor;

import app.common.PopupUtils;

/**
 * Pressing the dialog's single button triggers no further action.
 */
class DefaultDoneCallback implements PopupUtils.SingleButtonCallback {
	 final SettingBroadcastFragment owner;

	DefaultDoneCallback(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClick() {
	}
}
