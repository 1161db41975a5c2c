// Stand-in for the Sina Weibo SDK's WeiboAuthListener: the answer of WeiboSsoAuth.authorize (onComplete with the token Bundle, onError, onCancel).
package app.weibo;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthCallback {
    void onComplete(Bundle values);

    void onError(WeiboException e);

    void onCancel();
}
