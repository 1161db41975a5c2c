/*
 * Runnable that calls updateStartButton on the owning fragment each time it runs.
 */
package app.anchor;

class RefreshRunnable implements Runnable {
	final SettingBroadcastFragment owner;

	RefreshRunnable(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.updateStartButton();
	}
}
