// Stand-in for the Sina Weibo SDK's IWeiboHandler: its Response receives the answer of a share.
package weiboshare;

public interface WeiboHandler {

    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
