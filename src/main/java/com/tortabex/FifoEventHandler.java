package com.tortabex;

import android.os.Handler;

/**
 * Relay for the player library's FIFO events: the player in front installs its handler here on
 * every resume, and FifoController posts its events to it.
 */
public class FifoEventHandler {

	private static FifoEventHandler mInstance = null;

	public Handler fifoHandler = null;

	public static synchronized FifoEventHandler getInstance() {
		if (mInstance == null) {
			mInstance = new FifoEventHandler();
		}
		return mInstance;
	}
}
