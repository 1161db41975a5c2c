/*
 * UI-thread task for a successful cover upload. It passes the first parsed result to the host
 * activity's setTitleText, closes the progress dialog and shows a success toast.
 */
package app.anchor;

import java.util.List;

import app.common.ToastUtil;

class UploadSuccessTask implements Runnable {
    final BroadcastSettingUploadCallback parent;
    final List array;
    UploadSuccessTask(BroadcastSettingUploadCallback parent, List array) {
        this.parent = parent;
        this.array = array;
    }

    @Override public void run() {
        // get(0) cannot fail here, because the callback posts this task only for a non-empty list.
        parent.fragment.activity.setTitleText((String) array.get(0));
        parent.fragment.uploadDialog.dismiss();
        ToastUtil.showToast(parent.fragment.getActivity(), "封面图片上传成功");
    }
}
