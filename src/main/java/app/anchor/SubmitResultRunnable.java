/*
 * Applies the submission result on the UI thread and hides progress in every case. Code 0 shows a
 * success toast, sets the stored apply status to "2" and closes the host activity. Any other code
 * shows the returned message as a toast.
 */
package app.anchor;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class SubmitResultRunnable implements Runnable {


    final SubmitCallback callback;


    final int resultCode;

    final String message;

    SubmitResultRunnable(SubmitCallback callback, int resultCode, String message) {

        this.callback = callback;

        this.resultCode = resultCode;

        this.message = message;
    }

    @Override
    public void run() {
        // Checked again here because the fragment may detach between posting and running, and
        // every later step uses its activity.
        if (callback.fragment.getActivity() == null) {
            return;
        }
        callback.fragment.activity.setProgressVisibility(View.GONE);
        if (this.resultCode == 0) {
            ToastUtil.showToast(
                    callback.fragment.getActivity(),
                    "提交成功,工作人员将尽快完成审核,并及时告知您!");
            AccountManager.getInstance().setApplyStatus("2");
            callback.fragment.getActivity().finish();
        } else {
            ToastUtil.showToast(
                    callback.fragment.getActivity(),
                    this.message);
        }
    }
}
