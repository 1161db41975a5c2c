/*
 * UI-thread task for an upload that finished with a file count other than one. Like the
 * empty-result task, it closes the dialog, shows a failure toast and restores the account cover.
 */
package app.anchor;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.common.AccountManager;
import app.common.ToastUtil;

class UploadErrorTask implements Runnable {

    final BroadcastSettingUploadCallback parent;

    UploadErrorTask(BroadcastSettingUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.uploadDialog.dismiss();
        ToastUtil.showToast(parent.fragment.getActivity(), "封面图片上传失败,请重试");
        ImageLoader.getInstance().displayImage(AccountManager.getInstance().getCoverUrl(), parent.fragment.coverView, parent.fragment.coverOptions);
    }
}
