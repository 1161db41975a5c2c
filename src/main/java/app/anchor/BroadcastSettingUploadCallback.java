/*
 * Receives the cover upload result from FileUploader and turns it into one of three UI-thread
 * tasks: success with the parsed list, an empty result, or an error. Progress and cancel events
 * are ignored.
 */
package app.anchor;

import android.app.Activity;

import java.util.List;

import app.common.FileUploader;

class BroadcastSettingUploadCallback implements FileUploader.UploadListener {
    final BroadcastSettingFragment fragment;

    BroadcastSettingUploadCallback(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override public void onUploadFinished(int fileCount, final String result) {
        Activity activity = fragment.getActivity();

        // Only a single-file result is parsed, and any other count goes to the error task. No task
        // is posted if the fragment has no activity.
        if (fileCount == 1) {
            List array = FileUploader.parseUploadResult(result);
            if (array.size() > 0) {
                if (activity != null) {
                    activity.runOnUiThread(new UploadSuccessTask(this, array));
                }
            } else {
                if (activity != null) {
                    activity.runOnUiThread(new UploadEmptyResultTask(this));
                }
            }
        } else {
            if (activity != null) {
                activity.runOnUiThread(new UploadErrorTask(this));
            }
        }
    }

    @Override public void onUploadCancelled(int fileCount) {

    }
}
