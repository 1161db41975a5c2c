/*
 * Opens recharge from the portrait gift popup, dismissing the popup first in both cases. A
 * logged-in user goes to the wallet screen with cid passed as an extra. Otherwise a login prompt
 * is shown on the anchor view, and its positive button leads to login.
 */
package app.gift;

import android.content.Intent;
import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;
import com.landeza.activity.MyWalletActivity;

class PortraitRechargeClickListener implements View.OnClickListener {

    /*充值点击事件监听器。*/
    final GiftWindow host;
    final String cid;
    final View anchor;

    PortraitRechargeClickListener(GiftWindow host, String cid, View controlPalette) {
        this.host = host;
        this.cid = cid;
        this.anchor = controlPalette;
    }

    @Override
    public void onClick(View view) {
        if (AccountManager.getInstance().isLoggedIn()) {
            host.giftPopup.dismiss();
            Intent intent = new Intent(host.context, MyWalletActivity.class);
            intent.putExtra("cid", cid);
            host.context.startActivity(intent);
        } else {
            host.giftPopup.dismiss();
            ToastUtil.showLoginWindow(host.context, anchor, "充值需要先登录哦..", "取消", "登录", new PortraitRechargeLoginCallback(this));
        }
    }
}
