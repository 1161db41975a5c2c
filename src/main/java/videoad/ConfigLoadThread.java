/*
 * Loads a config in the background. It parses the config into the owner and syncs video files only
 * if parsing succeeded, then clears owner.loadThread so that loadConfig can start another load.
 */
package videoad;

import org.json.JSONObject;

class ConfigLoadThread extends Thread
{
	final VideoAdCache owner;
	final JSONObject config;

	ConfigLoadThread(VideoAdCache owner, JSONObject jsonArray)
	{
		super();
		this.owner = owner;
		this.config = jsonArray;
	}

	@Override
	public void run()
	{
		if (this.owner.parseConfig(this.config))
		{
			this.owner.syncVideos();
		}
		synchronized (this.owner.threadLock)
		{
			this.owner.loadThread = null;
		}
	}

}
