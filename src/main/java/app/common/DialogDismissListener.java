/*
 * Forwards the batch gift popup's dismissal to ToastUtil's stored batchGiftCallback.
 */
package app.common;

import android.widget.PopupWindow;

final class DialogDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        ToastUtil.batchGiftCallback.onDismiss();
    }

}
