// Stand-in for the Sina Weibo SDK's WeiboShareSDK: createShareApi (createWeiboAPI) makes the local share API.
package weiboshare;

import android.content.Context;

public class WeiboFactory {

    public static IWeiboShareAPI createShareApi(Context context, String appKey) {
        return new IWeiboShareAPI();
    }
}
