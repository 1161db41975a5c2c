/*
 * Click handler that reports a cancel to the stored market dialog callback, then closes the shared
 * dialog.
 */
package app.common;

import android.view.View;

final class AppraiseClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        ToastUtil.marketCallback.onCancel();
        ToastUtil.dismissDialog();

    }

}
