package app.anchor;

import android.app.Activity;

import com.landeza.assistant.LiveApiClient;

import java.util.List;

/**
 * Hands the loaded list to TypeListRunnable on the UI thread. If the fragment is no longer attached
 * when the callback fires, the list is dropped.
 */
class TypeListCallback implements LiveApiClient.CategoryListCallback {


    final SelfIntroFragment fragment;

    TypeListCallback(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List list) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TypeListRunnable(this, list));
    }
}
