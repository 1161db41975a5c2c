/*
 * Posted to the UI thread so the fragment's onProjectsLoaded runs there, reached through the
 * callback's owner.
 */
package app.anchor;

class ChannelListRefresher implements Runnable {

	final ChannelListCallback callback;

	ChannelListRefresher(ChannelListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.owner.onProjectsLoaded();
	}

}
