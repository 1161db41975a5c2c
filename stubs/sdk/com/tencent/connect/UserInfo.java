// Stand-in for the Tencent QQ SDK (com.tencent.connect): UserInfo(Context, QQToken).getUserInfo(IUiListener) answers from the local session, with no server: JSON {ret 0, nickname "QQ"+first 6 chars of the openid, figureurl_qq_2 ""} on the main looper, or onError when not signed in.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final boolean valid = token.isSessionValid();
        final JSONObject result = new JSONObject();
        try {
            if (valid) {
                result.put("ret", 0).put("nickname", "QQ" + token.getOpenId().substring(0, 6)).put("figureurl_qq_2", "");
            }
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    listener.onComplete(result);
                } else {
                    listener.onError(new UiError(-1, "not signed in", null));
                }
            }
        });
    }
}
