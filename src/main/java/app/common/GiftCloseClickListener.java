/*
 * Click handler that dismisses the gift popup window held in ToastUtil's static field.
 */
package app.common;

import android.view.View;

final class GiftCloseClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        ToastUtil.giftWindow.dismiss();

    }

}
