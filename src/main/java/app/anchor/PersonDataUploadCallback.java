/*
 * Receives the ID photo upload result and picks the runnable to post on the UI thread. Success
 * needs progress 1 and more than two parsed URLs; every other outcome resets the photo previews.
 */
package app.anchor;

import android.app.Activity;

import app.common.FileUploader;

import java.util.List;

class PersonDataUploadCallback implements FileUploader.UploadListener {
	final PersonDataFragment fragment;

	PersonDataUploadCallback(PersonDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUploadResult(int progress, String response) {
		Activity activity = fragment.getActivity();
		// Progress other than 1 posts ResetImagesOnError. Progress 1 with, say, two URLs back
		// posts ResetImagesOnFailure instead.
		if (progress == 1) {
			List<String> images = FileUploader.parseUrls(response);
			if (activity == null) {
				return;
			}
			if (images.size() > 0 && images.size() > 2) {
				// fillFormFields runs on whichever thread delivers this callback, before the
				// success runnable is posted.
				fragment.activity.fillFormFields(images);
				activity.runOnUiThread(new ApplySuccessRunnable(this));
			} else {
				activity.runOnUiThread(new ResetImagesOnFailure(this));
			}
		} else {
			if (activity != null) {
				activity.runOnUiThread(new ResetImagesOnError(this));
			}
		}
	}

	@Override
	public void onProgress(int step) {

	}

	@Override
	public void onStep(int step) {

	}

}
