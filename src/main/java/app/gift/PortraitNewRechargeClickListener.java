/*
 * Handles the portrait recharge button. A logged-in user is sent to the wallet screen with cid
 * passed as the "cid" extra. Anyone else gets a login prompt anchored at anchorView, whose buttons
 * are handled by LoginRedirectListener. The gift popup is dismissed first in both branches.
 */
package app.gift;

import android.content.Intent;
import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

import com.landeza.activity.MyWalletActivity;

class PortraitNewRechargeClickListener implements android.view.View.OnClickListener {
    final GiftWindow window;
    final String cid;
    final View anchorView;

    //跳转到充值页面 .
    @Override
    public void onClick(View view) {
        if (AccountManager.getInstance().isLoggedIn()) {
            window.giftPopup.dismiss();
            Intent intent = new Intent(window.context, MyWalletActivity.class);
            intent.putExtra("cid", cid);
            window.context.startActivity(intent);
        } else {
            window.giftPopup.dismiss();
            ToastUtil.showLoginWindow(window.context, anchorView,
                    "充值需要先登录哦..", "取消", "登录",
                    new LoginRedirectListener(this));
        }
    }

    /**
     * cid and the anchor view are fixed at construction and reused on every click.
     */
    PortraitNewRechargeClickListener(GiftWindow giftWindow, String cid, View view) {
        window = giftWindow;
        this.cid = cid;
        anchorView = view;
    }
}
