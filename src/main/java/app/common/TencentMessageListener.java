/*
 * Forwards a completed Tencent user-info request to AccountManager's handler as a message with
 * what 0, so QqInfoHandler processes it on the handler's thread; errors and cancellations are
 * ignored.
 */
package app.common;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class TencentMessageListener implements IUiListener {

    final AccountManager accountManager;

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onComplete(Object object) {
        Message message = new Message();
        message.obj = object;
        message.what = 0;
        accountManager.handler.sendMessage(message);
    }

    @Override
    public void onCancel() {
    }

    TencentMessageListener(AccountManager accountmanager) {
        super();
        accountManager = accountmanager;
    }
}
