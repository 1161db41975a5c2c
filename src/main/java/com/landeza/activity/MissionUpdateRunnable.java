/*
 * Applies one CaskInfo to the broadcasting activity on the UI thread. It records the barrel name,
 * sets barrelOpened only for status running, and shows current/total progress. On success it picks
 * a localized barrel name by cask id and hides the mission bar. While the mission is running,
 * flagV limits it to a single MissionCountdownTimer. The mission bar is shown only while the
 * overlay control panel is gone, and a null mission just sets the brown barrel name.
 */
package com.landeza.activity;

import android.util.Log;
import android.view.View;

import com.landeza.R;
import com.landeza.assistant.CaskInfo;

class MissionUpdateRunnable implements Runnable {
	
	final MissionStatusListener listener;
	final CaskInfo mission;

	MissionUpdateRunnable(MissionStatusListener listener, CaskInfo mission) {
		this.listener = listener;
		this.mission = mission;
	}

	@Override
	public void run() {
		if (mission != null) {
			listener. activity.barrelName = mission.getCaskName();
			listener. activity.barrelOpened = "running".equals(mission.getStatus());
			String missionStatusStr = mission.getCurrentNumber() + "/" + mission.getTotalNumber();
			listener. activity.missionProgressText.setText(missionStatusStr);

			Log.i("TAG", "## current barrel mission " 
					+ mission.getCaskName() + " " + mission.getTotalNumber());

			// Mission is completed.
			if ("success".equals(mission.getStatus())) {
				if("tong".equals(mission.getCaskId())){
					listener. activity.barrelName = listener. activity.getString(R.string.barrel_name_silver);
				}else if("yin".equals(mission.getCaskId())){
					listener. activity.barrelName = listener. activity.getString(R.string.barrel_name_gold);
				}else{
					listener. activity.barrelName = listener. activity.getString(R.string.barrel_name_brown);
				}
				listener. activity.missionStatusBar.setVisibility(View.GONE);
				listener. activity.barrelOpened = false;
				listener. activity.flagV = false;
			}

			if (listener. activity.barrelOpened && !listener. activity.flagV) {
				// The countdown length is the end time minus the server time, passed as
				// milliseconds. For example, etime 60000 and serverTime 45000 give a 15000 ms
				// countdown that ticks every 1000 ms.
				long duration = mission.getEtime() - mission.getServerTime();
				MissionCountdownTimer timer = new MissionCountdownTimer(this, duration, 1000);
				timer.start();
				listener. activity.flagV = true;
			}

			// Display mission box only when the mask is invisible.
			if (listener. activity.barrelOpened && 
					listener.  activity.overlayControlPanel.getVisibility() == View.GONE) {
				listener. activity.missionStatusBar.setVisibility(View.VISIBLE);
			}

		} else {
			listener. activity.barrelName = listener.activity.getString(R.string.barrel_name_brown);
		}
	}
}
