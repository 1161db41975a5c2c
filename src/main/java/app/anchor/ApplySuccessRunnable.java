/*
 * Runs on the UI thread after the ID photos upload: it hides the progress indicator, clears the
 * upload flag and reports action 2 to the listener if there is one.
 */
package app.anchor;

import android.view.View;

class ApplySuccessRunnable implements Runnable {
	final PersonDataUploadCallback outer;

	ApplySuccessRunnable(PersonDataUploadCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.fragment.activity.setProgressVisibility(View.GONE);
		outer.fragment.uploading = false;
		if (outer.fragment.listener != null) {
			outer.fragment.listener.onSettingAction(2);
		}
	}
}
