/*
 * Runs its work on the UI thread because it touches views.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.CreditService;

import java.util.List;

import model.TeamModel;

/**
 * Shows all teams with the given ones marked, or the empty text when the load failed.
 */
class TeamsLoadedCallback implements CreditService.TeamCallback {

	final YingchaoChoiceFollowActivity activity;
	final List<TeamModel> checkedTeams;

	TeamsLoadedCallback(YingchaoChoiceFollowActivity activity, List<TeamModel> checkedTeams) {
		this.activity = activity;
		this.checkedTeams = checkedTeams;
	}

	@Override
	public void onResult(final List<TeamModel> teams) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null list is treated as a failed load: the loading view is hidden and the
				// empty view shown.
				if (teams == null) {
					activity.loadingView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
				} else {
					// allTeams is set before showTeams, so the marking runs against the new list.
					activity.allTeams = teams;
					activity.showTeams(checkedTeams);
				}
			}
		});
	}
}
