/*
 * Handles the landscape recharge button. The popup is closed in both branches. A signed-in user is
 * then sent to the wallet screen with cid attached. A guest gets a login prompt anchored to the
 * given view instead.
 */
package app.gift;

import android.content.Intent;
import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;
import com.landeza.activity.MyWalletActivity;

class LandscapeRechargeClickListener implements View.OnClickListener {

    final GiftWindow owner;
    /**
     * Passed on unchanged as the "cid" extra of the wallet intent.
     */
    final String cid;
    /**
     * View the login prompt is anchored to when the user is not signed in.
     */
    final View anchor;

    LandscapeRechargeClickListener(GiftWindow owner, String cid, View anchor) {
        this.owner = owner;
        this.cid = cid;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getInstance().isLoggedIn()) {
            owner.giftPopup.dismiss();
            Intent intent = new Intent(this.owner.context, MyWalletActivity.class);
            intent.putExtra("cid", cid);
            this.owner.context.startActivity(intent);
        } else {
            owner.giftPopup.dismiss();
            // If the prompt is accepted, LandscapeRechargeLoginCallback opens only the login
            // screen, not the wallet.
            ToastUtil.showLoginWindow(owner.context, anchor, "充值需要先登录哦..", "取消", "登录", new LandscapeRechargeLoginCallback(this));
        }
    }
    
}
