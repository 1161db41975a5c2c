/*
 * Cleans up when the landscape gift popup closes. It reports the popup as hidden, clears
 * landscapeInitialized and unregisters the two broadcast receivers only if they were created. It
 * then drops the prop adapter and replaces the lucky-tip queue with an empty list.
 */
package app.gift;

import android.widget.PopupWindow;

import java.util.ArrayList;

class LandscapePopupDismissListener implements PopupWindow.OnDismissListener {

    final GiftWindow host;

    LandscapePopupDismissListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        host.showStateListener.onShowStateChanged(false);
        //横屏窗口关闭时重置标志位。
        host.landscapeInitialized = false;
        if (host.accountReceiverLandscape != null) {
            host.context.unregisterReceiver(host.accountReceiverLandscape);
        }
        if (host.chatReceiverLandscape != null) {
            host.context.unregisterReceiver(host.chatReceiverLandscape);
        }
        //清空数据
        host.landscapePropAdapter = null;
        host.luckyTipQueue = new ArrayList<>();
    }
}
