// Stand-in for the Tencent QQ SDK (com.tencent.tauth): IUiListener, the callback of login and user-info calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
