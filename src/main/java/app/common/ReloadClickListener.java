package app.common;

import android.view.View;

final class ReloadClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The callback may be null (a plain notice); the dialog closes either way.
        if (ToastUtil.singleButtonCallback != null) {
            ToastUtil.singleButtonCallback.onButtonClick();
        }
        ToastUtil.dismissSingleButtonDialog();
    }

}
