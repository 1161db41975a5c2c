package app.anchor;

import android.app.Activity;

import com.landeza.assistant.LiveApiClient;

/**
 * Posts the result to the UI thread. A result that arrives after the fragment is detached is dropped.
 */
class SubmitCallback implements LiveApiClient.TaskResultCallback {


    final SelfIntroFragment fragment;

    SubmitCallback(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, String message) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SubmitResultRunnable(this, resultCode, message));
    }
}
