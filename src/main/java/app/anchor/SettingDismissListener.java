/*
 * When the dialog is dismissed, writes false for the key gesture_tag_need_show_setting_broadcast
 * in the zytv_user_data preferences, using the owner's activity.
 */
package app.anchor;

import android.content.DialogInterface;

import app.common.PrefsHelper;

class SettingDismissListener implements DialogInterface.OnDismissListener {
	 final SettingBroadcastFragment owner;

	SettingDismissListener(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		PrefsHelper.putBoolean(owner.getActivity(),
				"zytv_user_data", "gesture_tag_need_show_setting_broadcast", false);
	}
}
