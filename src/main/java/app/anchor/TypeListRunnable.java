/*
 * Applies a category list on the UI thread. A non-empty list becomes typeList and feeds the
 * adapter. A null or empty list calls loadTypes again until retryCount reaches 3, after which
 * progress is hidden and a network-error toast is shown.
 */
package app.anchor;

import android.view.View;

import app.common.ToastUtil;

import java.util.List;

class TypeListRunnable implements Runnable {


    final TypeListCallback callback;


    final List list;

    TypeListRunnable(TypeListCallback callback, List list) {

        this.callback = callback;

        this.list = list;
    }

    @Override
    public void run() {
        if (callback.fragment.getActivity() == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            callback.fragment.activity.setProgressVisibility(View.GONE);
            callback.fragment.typeList = list;
            callback.fragment.adapter.setTypes(callback.fragment.typeList);
        } else {
            // Retry loading the categories a limited number of times
            if (callback.fragment.retryCount < 3) {
                // With retryCount starting at 0, a reply that stays empty leads to one first fetch
                // plus three retries, and the fourth empty result shows the toast.
                callback.fragment.retryCount++;
                callback.fragment.loadTypes();
            } else {
                callback.fragment.activity.setProgressVisibility(View.GONE);
                ToastUtil.showToast(
                        callback.fragment.getActivity(),
                        "网络连接错误,请稍后重试");
            }
        }
    }
}
