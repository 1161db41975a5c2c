// Stand-in for the Sina Weibo SDK's IWeiboShareAPI: no Weibo app is needed; sendRequest accepts the share and answers errCode 0 by an Intent (FLAG_ACTIVITY_SINGLE_TOP) back to the calling activity, whose onNewIntent hands it to handleIntent, which turns it into a BaseResponse for the Response.
package weiboshare;

import android.app.Activity;
import android.content.Intent;

public class IWeiboShareAPI {

    private static final String ERRCODE = "_weibo_resp_errcode";

    IWeiboShareAPI() {
    }

    public boolean registerApp() {
        return true;
    }

    public boolean isWeiboAppInstalled() {
        return true;
    }

    public int getWeiboAppSupportAPI() {
        return 10351;
    }

    public boolean sendRequest(Activity activity, WeiboRequest request) {
        Intent intent = new Intent(activity, activity.getClass()).putExtra(ERRCODE, 0);
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return true;
    }

    public boolean handleIntent(Intent intent, WeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra(ERRCODE)) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra(ERRCODE, 0);
        handler.onResponse(response);
        return true;
    }
}
