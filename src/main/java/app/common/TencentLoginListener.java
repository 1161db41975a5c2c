package app.common;

import org.json.JSONObject;

/**
 * QQ login result: stores the returned token and openid on the shared Tencent instance, then
 * fetches the QQ profile, which continues the third-party login.
 */
class TencentLoginListener extends AccountManager.BaseTencentListener {

    final AccountManager accountManager;

    TencentLoginListener(AccountManager accountmanager) {
        accountmanager.super();
        accountManager = accountmanager;
    }

    @Override
    protected void onJsonSuccess(JSONObject jsonobject) {
        AccountManager.saveTokenFromJson(jsonobject);
        accountManager.fetchTencentUserInfo();
    }
}
