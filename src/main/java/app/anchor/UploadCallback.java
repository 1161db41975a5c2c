package app.anchor;

import java.util.List;

import app.common.FileUploader;

/**
 * Results are posted to the UI thread. If the fragment has no activity by then, the result is
 * dropped.
 */
class UploadCallback implements FileUploader.UploadListener {
    final BroadcastSettingFragment fragment;

    UploadCallback(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override public void onUploadFinished(int fileCount, final String result) {

        // Only a single-file upload with a non-empty parsed result counts as success. An empty
        // result or any other count reverts the cover.
        if (fileCount == 1) {
            List array = FileUploader.parseUploadResult(result);
            if (array.size() > 0) {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new UploadSuccessTask(this, array));
                }
            } else {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new UploadEmptyResultTask(this));
                }
            }
        } else {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new UploadErrorTask(this));
            }
        }
    }

    @Override public void onUploadCancelled(int fileCount) {

    }
}
