// Stand-in for the Sina Weibo SDK's BaseResponse: the answer of a share (errCode 0 = sent, 1 = cancelled, 2 = failed).
package weiboshare;

public class BaseResponse {
    public int errCode;
}
