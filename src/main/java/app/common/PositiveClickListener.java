package app.common;

import android.view.View;

final class PositiveClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Some callers pass no callback; the window still closes.
        ToastUtil.loginWindow.dismiss();
        if (ToastUtil.loginCallback != null) {
            ToastUtil.loginCallback.onPositiveButtonClick();
        }
    }

}
