package com.landeza.activity;

import com.landeza.CreditService;

import java.util.ArrayList;
import java.util.List;

import fragment.FollowFragment;
import model.TeamModel;

/**
 * Hands the followed (checked) teams to the follow page and shows the first one's icon on the
 * follow tab. A failed load changes nothing.
 */
class TeamLoadCallback implements CreditService.TeamCallback {

	final YingchaoActivity activity;

	TeamLoadCallback(YingchaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final List<TeamModel> teams) {
		if (teams == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				List<TeamModel> followed = new ArrayList<TeamModel>();
				for (TeamModel team : teams) {
					if (team.checked) {
						followed.add(team);
					}
				}
				((FollowFragment) activity.followFragment).setFollowedTeams(followed);
				if (followed.isEmpty()) {
					activity.resetFollow();
				} else {
					activity.showFollowedTeam(followed.get(0).iconUrl);
				}
			}
		});
	}
}
