package app.anchor;

import app.common.FileUploader;

import java.util.List;

/**
 * Handles the upload outcome. All UI work is posted to the main thread.
 */
class UploadCallback2 implements FileUploader.UploadListener {
	final PersonDataFragment fragment;

	UploadCallback2(PersonDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUploadResult(int progress, String response) {
		// Progress 1 means the upload finished. Any other value is handled as an error.
		if (progress == 1) {
			List<String> images = FileUploader.parseUrls(response);
			// Once the fragment is detached, the result is dropped.
			if (fragment.getActivity() == null) {
				return;
			}
			// Continues only with at least three URLs. Fewer counts as a failure.
			if (images.size() > 0 && images.size() > 2) {
				fragment.activity.fillFormFields(images);
				fragment.getActivity().runOnUiThread(new ApplySuccessRunnable(this));
			} else {
				fragment.getActivity().runOnUiThread(new ResetImagesOnFailure(this));
			}
		} else {
			if (fragment.getActivity() != null) {
				fragment.getActivity().runOnUiThread(new ResetImagesOnError(this));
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
