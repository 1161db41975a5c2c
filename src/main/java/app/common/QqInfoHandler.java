/*
 * Turns the QQ user-info reply posted by TencentMessageListener into a third-party login. For
 * message what 0 it reads nickname and figureurl_qq_2 and starts AccountManager's
 * ThirdPartyLoginThread with tencent.g() as the id; a missing field reports failure through
 * thirdPartyCallback.
 */
package app.common;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Tencent user info message handler
 */
class QqInfoHandler extends Handler {

    final AccountManager accountManager;

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            JSONObject jsobject = (JSONObject) message.obj;
            try {
                String nickName = jsobject.getString("nickname");
                String figureUrl = jsobject.getString("figureurl_qq_2");
                accountManager.new ThirdPartyLoginThread(
                        AccountManager.tencent.g(), "", nickName, figureUrl, ""
                ).start();
            } catch (Exception e) {
                accountManager.thirdPartyCallback.onResult(false, "");
            }
        }
    }

    QqInfoHandler(AccountManager accountManager) {
        super();
        this.accountManager = accountManager;
    }
}
