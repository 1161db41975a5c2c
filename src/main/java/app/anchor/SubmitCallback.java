package app.anchor;

import com.landeza.assistant.LiveApiClient;

/**
 * Posts the result to the UI thread. getActivity must be non-null when the result arrives.
 */
class SubmitCallback implements LiveApiClient.TaskResultCallback {


    final SelfIntroFragment fragment;

    SubmitCallback(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, String message) {
        fragment.getActivity().runOnUiThread(new SubmitResultRunnable(this, resultCode, message));
    }
}
