/*
 * Handles a prompt raised while sending a gift. Here the positive button does nothing, and the
 * negative button copies a fixed number string to the system clipboard and confirms with a toast.
 */
package app.gift;

import android.content.ClipboardManager;
import android.content.Context;

import app.common.ToastUtil;

class QqCopyCallback implements ToastUtil.LoginWindowCallback {

    final GiftWindow.SendGiftTask parent;

    QqCopyCallback(GiftWindow.SendGiftTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveButtonClick() {

    }

    @Override
    public void onNegativeButtonClick() {
        ClipboardManager clipboardManager = (ClipboardManager) parent.outer.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText("123456789");
        ToastUtil.showToast(parent.outer.context, "QQ号码已复制到剪切板");
    }
}
