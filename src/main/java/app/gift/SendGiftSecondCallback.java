/*
 * Finishes a prop use started by LandscapeSendGiftClickListener. Before it looks at the outcome,
 * it clears the selection when the used count equals the prop's total; this resets the image,
 * greys the send button and zeroes the count. Then it shows a success toast or errMsg, and in
 * either case refetches the account info.
 */
package app.gift;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

class SendGiftSecondCallback implements GiftWindow.UsePropCallback {

    final LandscapeSendGiftClickListener owner;

    SendGiftSecondCallback(LandscapeSendGiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUsePropResult(boolean success, String errMsg) {
        // This runs whether or not the call succeeded. With a total of 2 and 2 selected, the
        // selection is cleared even on failure. landscapePropIndex must still index propList here.
        if (GiftWindow.propList.get(this.owner.owner.landscapePropIndex).getTotal() == this.owner.owner.landscapeSelectedNum) {
            ImageLoader.getInstance().displayImage("", this.owner.owner.landscapeCurrentGiftImg, this.owner.owner.imageOptions);
            this.owner.owner.landscapeSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);
            this.owner.owner.landscapePropIndex = -1;
            this.owner.owner.landscapeSelectedNum = 0;
            this.owner.owner.landscapeNumText.setText("0");
        }
        // Both outcomes refetch the account info, since no balance comes back with a prop result.
        if (success) {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "赠送礼物成功,感谢您对主播的支持!");
            AccountManager.getInstance().fetchAccountInfo();
            return;
        }
        ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), errMsg);
        AccountManager.getInstance().fetchAccountInfo();
    }

}
