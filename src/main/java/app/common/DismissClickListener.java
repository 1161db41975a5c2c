package app.common;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Closes the batch gift window; its dismiss listener then notifies the caller.
        ToastUtil.batchGiftWindow.dismiss();
    }

}
