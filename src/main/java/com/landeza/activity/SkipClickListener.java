/*
 * Handles two buttons of the tip dialog, telling them apart by view id; any other view is ignored.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

import com.landeza.R;

/**
 * Tip dialog buttons: "跳过" asks for confirmation, "关注" opens the favourite team picker.
 */
class SkipClickListener implements View.OnClickListener {

	final YingchaoActivity activity;

	SkipClickListener(YingchaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_skip) {
			activity.showSkipDialog();
		} else if (v.getId() == R.id.btn_follow) {
			Intent intent = new Intent(activity, YingchaoChoiceFollowActivity.class);
			// Opens the picker in single favourite team mode, which TeamItemClickListener handles
			// by replacing loveTeam rather than toggling.
			intent.putExtra(YingchaoChoiceFollowActivity.KEY_TYPE, YingchaoChoiceFollowActivity.TYPE_LOVE_TEAM);
			activity.startActivity(intent);
		}
	}
}
