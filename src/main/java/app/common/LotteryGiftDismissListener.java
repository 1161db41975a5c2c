package app.common;

import android.widget.PopupWindow;

final class LotteryGiftDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        // Reports the close of the most recently shown gift window to its caller.
        ToastUtil.giftDismissCallback.onLotteryGiftWindowDismiss();
    }

}
