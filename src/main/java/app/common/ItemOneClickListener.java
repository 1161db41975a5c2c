package app.common;

import android.view.View;

final class ItemOneClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Positive button of the confirm dialog.
        ToastUtil.confirmCallback.onPositive();
        ToastUtil.dismissDialog();
    }

}
