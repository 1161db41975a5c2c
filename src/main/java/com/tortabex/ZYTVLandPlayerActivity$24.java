package com.tortabex;

import java.util.TimerTask;

/**
 * Timer tick that forwards to the handler as message CHECK_PLAYER_DATA.
 */
class ZYTVLandPlayerActivity$24 extends TimerTask {
	
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$24(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		// Skips the tick once the handler is gone.
		if(activity.mCustomhandler != null)
		{
			activity.mCustomhandler.sendEmptyMessage(ZYTVLandPlayerActivity.CHECK_PLAYER_DATA);
		}
	}
}
