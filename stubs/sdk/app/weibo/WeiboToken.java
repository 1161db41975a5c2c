// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: uid, access token and expiry time (ms since the epoch); fromBundle reads uid / access_token / expires_in (seconds from now) as the sign-in answers them.
package app.weibo;

import android.os.Bundle;
import android.text.TextUtils;

public class WeiboToken {
    private String uid = "";
    private String accessToken = "";
    private long expiresIn = 0;

    public static WeiboToken fromBundle(Bundle bundle) {
        WeiboToken token = new WeiboToken();
        token.setUid(bundle.getString("uid", ""));
        token.setAccessToken(bundle.getString("access_token", ""));
        String expires = bundle.getString("expires_in");
        if (!TextUtils.isEmpty(expires) && !"0".equals(expires)) {
            token.setExpiresIn(System.currentTimeMillis() + Long.parseLong(expires) * 1000);
        }
        return token;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && expiresIn != 0 && System.currentTimeMillis() < expiresIn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
