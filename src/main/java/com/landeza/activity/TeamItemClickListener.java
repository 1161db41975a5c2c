/*
 * Handles taps on the team grid.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the favourite team, or toggles a followed team, and redraws the grid.
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {

	final YingchaoChoiceFollowActivity activity;

	TeamItemClickListener(YingchaoChoiceFollowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In favourite mode each tap replaces the single loveTeam; otherwise it flips the team's
		// checked flag, so several teams can be followed.
		if (activity.type == YingchaoChoiceFollowActivity.TYPE_LOVE_TEAM) {
			activity.loveTeam = activity.teams.get(position);
		} else {
			activity.teams.get(position).checked = !activity.teams.get(position).checked;
		}
		// The adapter reads loveTeam and checked when drawing, so the grid is refreshed after
		// either change.
		activity.adapter.notifyDataSetChanged();
	}
}
