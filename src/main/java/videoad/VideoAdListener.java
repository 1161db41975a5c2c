/*
 * Callbacks a video ad view raises on a click, completion, failure or interruption.
 */
package videoad;

public interface VideoAdListener
{

	public void onVideoClicked();

	public void onVideoPlayComplete();

	public void onVideoPlayFail();

	public void onVideoPlayInterrupt();
}
