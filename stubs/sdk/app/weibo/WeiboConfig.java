// Stand-in for the Sina Weibo SDK's AuthInfo: the app key, redirect URL and scope of a sign-in; the local sign-in reads none of them.
package app.weibo;

import android.content.Context;

public class WeiboConfig {

    public WeiboConfig(Context context, String appKey, String redirectUrl, String scope) {
    }
}
