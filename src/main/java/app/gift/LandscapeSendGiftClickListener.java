/*
 * Handles the landscape send button by checking, in order, that an item is selected, that the user
 * is signed in and that the count is not zero. In entry mode 0 it sends the chosen giftList entry
 * through sendGift, with SendGiftFirstCallback handling the result. In any other mode it spends
 * the chosen propList item through usePropItem, with SendGiftSecondCallback handling the result. A
 * guest instead gets the popup closed and a login prompt.
 */
package app.gift;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class LandscapeSendGiftClickListener implements View.OnClickListener {

	final GiftWindow owner;
	final String cid;
	final String title;
	final View anchor;

	LandscapeSendGiftClickListener(GiftWindow owner, String cid, String title, View anchor) {
		this.owner = owner;
		this.cid = cid;
		this.title = title;
		this.anchor = anchor;
	}

	@Override
	public void onClick(View v) {
		if (owner.landscapePropIndex == -1) {
			ToastUtil.showToast(owner.context, "请选择礼物");
		} else if (AccountManager.getInstance().isLoggedIn()) {
			if (owner.landscapeSelectedNum == 0) {
				ToastUtil.showToast(owner.context, "请输入礼物个数");
			} else if (owner.landscapeNumEntryMode == 0) {
				owner.sendGift(AccountManager.getInstance().getAccountName(), this.cid,
						owner.giftList.get(owner.landscapePropIndex).getId(), this.title,
						owner.giftList.get(owner.landscapePropIndex).isDiscount(),
						owner.landscapeSelectedNum, new SendGiftFirstCallback(this));
			} else {
				owner.usePropItem(AccountManager.getInstance().getAccountName(), this.cid,
						GiftWindow.propList.get(owner.landscapePropIndex).getPropId(),
						owner.landscapeSelectedNum, new SendGiftSecondCallback(this));
			}
		} else {
			owner.giftPopup.dismiss();
			ToastUtil.showLoginWindow(owner.context, this.anchor, "送礼物需要先登录哦..", "取消", "登录", new LandscapeSendGiftLoginCallback(this));
		}
	}

}
