// Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest: a share request (transaction id and the WeiboMultiMessage).
package weiboshare;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboRequest {
    public String transaction;
    public WeiboMultiMessage message;
}
