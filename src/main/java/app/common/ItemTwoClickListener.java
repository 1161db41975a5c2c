package app.common;

import android.view.View;

final class ItemTwoClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Negative button of the confirm dialog.
        ToastUtil.confirmCallback.onNegative();
        ToastUtil.dismissDialog();
    }

}
