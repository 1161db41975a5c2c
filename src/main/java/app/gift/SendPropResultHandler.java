/*
 * Receives the result of using a prop from the portrait send button. It may clear the current
 * selection, then shows a toast with the outcome and has AccountManager fetch account info again.
 */
package app.gift;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

class SendPropResultHandler implements GiftWindow.UsePropCallback {

    final PortraitSendGiftClickListener parent;

    SendPropResultHandler(PortraitSendGiftClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUsePropResult(boolean success, String message) {
        // When the count sent equals the prop's whole total, the selection is cleared and the send
        // button disabled: with a total of 2, a count of 2 clears it and a count of 1 keeps it.
        // This check runs before success is read, so it applies on failure too.
        if (GiftWindow.propList.get(parent.host.portraitPropIndex).getTotal() == parent.host.portraitSelectedNum) {
            ImageLoader.getInstance().displayImage("", parent.host.portraitCurrentGiftImg, parent.host.imageOptions);
            //send_button_background
            parent.host.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);
            parent.host.portraitPropIndex = -1;
            parent.host.portraitSelectedNum = 0;
            parent.host.portraitNumText.setText("0");
        }
        if (success) {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "赠送礼物成功,感谢您对主播的支持!");
        } else {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), message);
        }
        //更新当前背包数据
        AccountManager.getInstance().fetchAccountInfo();
    }
}
