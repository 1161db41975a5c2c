/*
 * Updates the ad's remaining-seconds label and re-posts itself every half second until less than
 * one second is left.
 */
package videoad;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler
{
	final VideoAdView view;

	CountdownHandler(VideoAdView view)
	{
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case VideoAdView.MSG_COUNTDOWN:
		{
			// Integer division rounds down: a duration of 15000 ms at position 3200 ms gives 11800
			// / 1000 = 11.
			int pos = (this.view.duration - this.view.videoView.getCurrentPosition()) / 1000;
			this.view.countdownText.setText("" + pos + "");
			if (pos >= 1)
				this.view.timerHandler.sendEmptyMessageDelayed(VideoAdView.MSG_COUNTDOWN, 500L);
		}
			break;
		}
	}
}
