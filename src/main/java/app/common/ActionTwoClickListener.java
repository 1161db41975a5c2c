package app.common;

import android.view.View;

final class ActionTwoClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Cancel button of the market dialog.
        ToastUtil.marketCallback.onCancel();
        ToastUtil.dismissDialog();
    }

}
