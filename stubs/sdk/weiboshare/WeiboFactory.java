// Stand-in for the Sina Weibo SDK's WeiboShareSDK: createShareApi (createWeiboAPI) makes the local share API.
package weiboshare;

import android.content.Context;

public class WeiboFactory {

    public static GiftWindow createShareApi(Context context, String appKey) {
        return new GiftWindow();
    }
}
