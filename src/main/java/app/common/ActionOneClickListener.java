package app.common;

import android.view.View;

final class ActionOneClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Feedback button of the market dialog.
        ToastUtil.marketCallback.onFeedback();
        ToastUtil.dismissDialog();
    }

}
