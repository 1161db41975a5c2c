package app.anchor;

import com.landeza.assistant.LiveApiClient;

import java.util.List;

/**
 * Hands the loaded list to TypeListRunnable on the UI thread. The fragment must still be attached
 * when the callback fires.
 */
class TypeListCallback implements LiveApiClient.CategoryListCallback {


    final SelfIntroFragment fragment;

    TypeListCallback(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List list) {
        fragment.getActivity().runOnUiThread(new TypeListRunnable(this, list));
    }
}
